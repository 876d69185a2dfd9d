// Stand-in for NoPermission's PermissionHelper (not served by any registry): holds the activity and answers permission results; no request of its own is ever made by the app, so a result finds none pending.
package permissions;

import android.app.Activity;

public class PermissionDelegate {
    private final Activity activity;

    public PermissionDelegate(Activity activity) {
        this.activity = activity;
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }
}
