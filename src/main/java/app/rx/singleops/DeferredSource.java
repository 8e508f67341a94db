/*
 * Builds an observable whose subscription work depends on kind. Kind 0 subscribes the value, a
 * SingleTask, through a SingleFlatMapObserver that maps its success into a second stream. Any
 * other kind applies the mapper to the value when an observer subscribes and forwards the
 * resulting source; a source that is also Callable is called directly instead of subscribed. On
 * every path the observer gets onSubscribe before any other signal.
 */
package app.rx.singleops;

import java.util.concurrent.Callable;

import disposal.EmptyHandle;

import errors.ErrorUtils;

import functions.Mapper;

import operators.ScalarEmitter;

import reactive.ObservableStream;
import reactive.SingleTask;
import reactive.StreamObserver;
import reactive.StreamSource;

import validation.ObjectChecks;

public final class DeferredSource extends ObservableStream {

    public final Object value;
    public final Mapper mapper;
    public final int kind;

    public DeferredSource(Object value, Mapper mapper, int kind) {
        this.kind = kind;
        this.value = value;
        this.mapper = mapper;
    }

    @Override
    public void subscribeActual(StreamObserver observer) {
        switch (kind) {
            case 0: {
                SingleFlatMapObserver parent = new SingleFlatMapObserver(observer, mapper);
                // The observer gets the parent handle before the single is subscribed, so it can
                // dispose the chain from the start.
                observer.onSubscribe(parent);
                ((SingleTask) value).subscribe(parent);
                break;
            }
            default: {
                Mapper mapper = this.mapper;
                EmptyHandle empty = EmptyHandle.INSTANCE;

                StreamSource o;
                try {
                    Object apply = mapper.apply(value);
                    // A null or throwing mapper ends the subscription with an empty handle
                    // followed by onError.
                    ObjectChecks.requireNonNull(apply, "The mapper returned a null ObservableSource");
                    o = (StreamSource) apply;
                } catch (Throwable ex) {
                    observer.onSubscribe(empty);
                    observer.onError(ex);
                    return;
                }

                if (o instanceof Callable) {
                    Object call;

                    try {
                        // A Callable source is called rather than subscribed: a null result
                        // completes at once, and any other value is emitted through a
                        // ScalarEmitter.
                        call = ((Callable<?>) o).call();
                    } catch (Throwable ex) {
                        ErrorUtils.throwIfFatal(ex);
                        observer.onSubscribe(empty);
                        observer.onError(ex);
                        return;
                    }

                    if (call == null) {
                        observer.onSubscribe(empty);
                        observer.onComplete();
                    } else {
                        ScalarEmitter sd = new ScalarEmitter(observer, call);
                        observer.onSubscribe(sd);
                        sd.run();
                    }
                } else {
                    ((ObservableStream) o).subscribe(observer);
                }
            }
        }
    }
}
