/*
 * A shared singleton that always reports itself as disposed; disposing it does nothing.
 */
package app.disposables;

import disposable.Disposable;

public  enum DisposedDisposable implements Disposable {
    INSTANCE;
    @Override
    public void dispose() {
    }

    @Override
    public boolean isDisposed() {
        return true;
    }

}
