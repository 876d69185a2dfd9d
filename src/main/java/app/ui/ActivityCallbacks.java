/*
 * Lets code ask its host to show and later dismiss a loading dialog.
 */
package app.ui;

public interface ActivityCallbacks {

    void showLoadingDialog();

    void dismissLoadingDialog();
}
