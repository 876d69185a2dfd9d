package app.disposables;

import disposable.Disposable;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds at most one disposable at a time. DisposedDisposable.INSTANCE marks the terminal state:
 * once it is stored, replace never overwrites it, so the container stays disposed.
 */
public final class ReplaceableDisposable extends AtomicReference<Disposable> implements Disposable {

    private static final long serialVersionUID = 995205034283130269L;

    /**
     * Swaps in the given disposable and disposes the previous one. If this container is already
     * disposed, the given disposable is disposed instead and {@code false} is returned.
     */
    public boolean replace(Disposable d) {
        // Retries when another thread changed the value between get and compareAndSet.
        for (; ; ) {
            Disposable current = get();
            if (current == DisposedDisposable.INSTANCE) {
                if (d != null) {
                    d.dispose();
                }
                return false;
            }
            // The previous value is disposed only after this thread's swap wins, so each displaced
            // disposable is disposed once; a null previous value is skipped.
            if (compareAndSet(current, d)) {
                if (current != null) {
                    current.dispose();
                }
                return true;
            }
        }
    }

    @Override
    public boolean isDisposed() {
        return get() == DisposedDisposable.INSTANCE;
    }

    @Override
    public void dispose() {
        Disposable current = get();
        DisposedDisposable d = DisposedDisposable.INSTANCE;
        // The plain read skips the write when already disposed. getAndSet lets only one concurrent
        // caller receive the live value, so it is disposed exactly once.
        if (current != d) {
            current = getAndSet(d);

            if (current != d) {
                if (current != null) {
                    current.dispose();
                }
            }
        }
    }
}
