/*
 * Pairs a source sequence with a mapper, storing both under their wider interface types. Each
 * iterator() call passes this object, with its source and mapper fields, to a new v1_2.
 */
package app.rx.iterables;

import androidx.datastore.preferences.protobuf.v1_2;

import java.util.Iterator;

import lambdas.OneArgFunction;

import mapping.ElementMapper;

import sequences.SourceSequence;

public final class MappedIterable
        implements ItemSequence {
    public final ItemSequence source;
    public final OneArgFunction mapper;

    public MappedIterable(SourceSequence source, ElementMapper mapper) {
        this.source = source;
        this.mapper = mapper;
    }

    @Override
    public Iterator iterator() {
        return new v1_2(this);
    }
}
