/*
 * Every iterator() call returns the same wrapped iterator, so its items can be walked only once.
 */
package app.rx.iterables;

import java.util.Iterator;

public final class IteratorWrapper
        implements ItemSequence {

    public final Iterator iterator;

    public IteratorWrapper(Iterator iterator) {
        this.iterator = iterator;
    }


    @Override
    public Iterator iterator() {
        return iterator;
    }
}
