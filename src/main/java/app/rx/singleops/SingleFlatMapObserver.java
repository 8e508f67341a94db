/*
 * Links a single result to a follow-up stream. onSuccess maps the value to a source and subscribes
 * this object to it; after that, onNext, onError and onComplete pass straight downstream. The
 * AtomicReference it extends holds the current upstream handle, so dispose() stops whichever of
 * the two is active.
 */
package app.rx.singleops;

import java.util.concurrent.atomic.AtomicReference;

import disposables.DisposableHandle;

import disposal.DisposableRefs;

import errors.ErrorUtils;

import functions.Mapper;

import reactive.ObservableStream;
import reactive.SingleResultObserver;
import reactive.StreamObserver;
import reactive.StreamSource;

import validation.ObjectChecks;

public final class SingleFlatMapObserver extends AtomicReference<DisposableHandle>
        implements StreamObserver, SingleResultObserver, DisposableHandle {

    public final StreamObserver downstream;

    public final Mapper mapper;

    public SingleFlatMapObserver(StreamObserver actual, Mapper mapper) {
        this.downstream = actual;
        this.mapper = mapper;
    }

    @Override
    public void onComplete() {
        downstream.onComplete();
    }

    @Override
    public void onSubscribe(DisposableHandle d) {
        // Both the single source and the mapped stream subscribe this object, so this is reached
        // once for each of them; the mapped stream's handle replaces the spent source's.
        DisposableRefs.replace(this, d);
    }

    @Override
    public void onNext(Object t) {
        downstream.onNext(t);
    }

    @Override
    public void dispose() {
        DisposableRefs.dispose(this);
    }

    @Override
    public void onError(Throwable e) {
        downstream.onError(e);
    }

    @Override
    public void onSuccess(Object s) {
        StreamSource at;
        try {
            // A null or throwing mapper sends onError downstream instead of subscribing.
            // throwIfFatal rethrows errors it treats as fatal rather than delivering them.
            Object apply = mapper.apply(s);
            ObjectChecks.requireNonNull(apply, "The mapper returned a null Publisher");
            at = (StreamSource) apply;
        } catch (Throwable e) {
            ErrorUtils.throwIfFatal(e);
            downstream.onError(e);
            return;
        }

        ((ObservableStream) at).subscribe(this);
    }
}
