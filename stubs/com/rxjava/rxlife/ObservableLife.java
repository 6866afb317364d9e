// Stand-in for RxLife's lifecycle-bound Observable: delivers on the main thread and disposes when
// the owner is destroyed.
package com.rxjava.rxlife;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Observer;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.concurrent.atomic.AtomicReference;

public class ObservableLife<T> {

    private static final Scheduler MAIN = Schedulers.from(
            runnable -> new Handler(Looper.getMainLooper()).post(runnable));

    private final Observable<T> upstream;
    private final LifecycleOwner owner;

    ObservableLife(Observable<T> upstream, LifecycleOwner owner) {
        this.upstream = upstream;
        this.owner = owner;
    }

    /** Subscribes the observer; it gets its events on the main thread until the owner is destroyed. */
    public void subscribe(Observer<? super T> observer) {
        // Only this Observer form exists in the stub, unlike RxLife, whose ObservableLife also
        // takes Consumer callbacks and returns a Disposable.
        upstream.observeOn(MAIN).subscribe(new LifeObserver<T>(owner, observer));
    }

    private static final class LifeObserver<T> implements Observer<T>, Disposable, LifecycleEventObserver {

        private final LifecycleOwner owner;
        private final Observer<? super T> downstream;
        private final AtomicReference<Disposable> upstream = new AtomicReference<>();
        private volatile boolean disposed;

        LifeObserver(LifecycleOwner owner, Observer<? super T> downstream) {
            this.owner = owner;
            this.downstream = downstream;
        }

        @Override
        public void onSubscribe(@NonNull Disposable d) {
            upstream.set(d);
            if (disposed) {
                d.dispose();
            }
            onMain(() -> {
                if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
                    dispose();
                } else if (!disposed) {
                    owner.getLifecycle().addObserver(this);
                }
            });
            downstream.onSubscribe(this);
        }

        @Override
        public void onNext(@NonNull T t) {
            if (!disposed) {
                downstream.onNext(t);
            }
        }

        @Override
        public void onError(@NonNull Throwable e) {
            if (!disposed) {
                stopWatching();
                downstream.onError(e);
            }
        }

        @Override
        public void onComplete() {
            if (!disposed) {
                stopWatching();
                downstream.onComplete();
            }
        }

        @Override
        public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
            if (event == Lifecycle.Event.ON_DESTROY) {
                dispose();
                // An observer that is itself a Disposable (e.g. DisposableObserver) reports disposed too.
                if (downstream instanceof Disposable) {
                    ((Disposable) downstream).dispose();
                }
            }
        }

        @Override
        public void dispose() {
            if (disposed) {
                return;
            }
            disposed = true;
            Disposable d = upstream.get();
            if (d != null) {
                d.dispose();
            }
            stopWatching();
        }

        @Override
        public boolean isDisposed() {
            return disposed;
        }

        private void stopWatching() {
            onMain(() -> owner.getLifecycle().removeObserver(this));
        }

        private static void onMain(Runnable action) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                action.run();
            } else {
                new Handler(Looper.getMainLooper()).post(action);
            }
        }
    }
}
