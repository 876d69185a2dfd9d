/*
 * Lets a bottom bar pass a text message up to its host.
 */
package bottombar;

public interface BottomBarCallback {
    void notifyHostMessage(String message);
}
