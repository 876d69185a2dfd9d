package update;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Asks the store listing for the latest published version on a worker thread and reports it on
 * the main thread; no answer from the store is an error.
 */
public class UpdateChecker {

    public interface UpdateCheckCallback {
        void onSuccess(String latestVersion);

        void onError();
    }

    public void check(Activity activity, UpdateCheckCallback callback) {
        checkLatestVersion(activity, callback);
    }

    public void checkLatestVersion(Context context, UpdateCheckCallback callback) {
        String packageName = context.getPackageName();
        Handler handler = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            String latestVersion = StoreListing.getLatestVersion(packageName);
            handler.post(() -> {
                if (latestVersion == null) {
                    callback.onError();
                } else {
                    callback.onSuccess(latestVersion);
                }
            });
        }).start();
    }
}
