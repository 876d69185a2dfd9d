/*
 * Contract for releasing a resource and asking whether it is already released.
 */
package disposable;

public interface Disposable {

    void dispose();

    boolean isDisposed();
}
