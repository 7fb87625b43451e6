/*
 * Observable built from a source, a seed supplier and a reducer; each M1 call takes a fresh seed
 * from the supplier and subscribes the source with an s42.a made from the observer, the reducer
 * and that seed.
 */
package unnamed;

import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;

import java.util.Objects;

public final class ScanWithSeedObservable<T, R> extends kh6<R> {
    public final rs<R, ? super T, R> reducer;
    public final ot6<R> seedSupplier;
    public final ni5<T> source;

    public ScanWithSeedObservable(ni5<T> source, ot6<R> seedSupplier, rs<R, ? super T, R> reducer) {
        this.source = source;
        this.seedSupplier = seedSupplier;
        this.reducer = reducer;
    }

    @Override
    public void M1(rj6<? super R> observer) {
        R r;
        // A throwing or null-returning supplier reports the error to the observer, and the source
        // is then never subscribed.
        try {
            r = this.seedSupplier.get();
            Objects.requireNonNull(r, "The seedSupplier returned a null value");
        } catch (Throwable th) {
            vn1.b(th);
            EmptyDisposable.error(th, observer);
            return;
        }
        this.source.c(new s42.a<>(observer, this.reducer, r));
    }
}
