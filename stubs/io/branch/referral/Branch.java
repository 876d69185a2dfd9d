// Stand-in for Branch deep links (resolved by Branch's servers): a session opens with the link data in linkParams once, else with no link.
package io.branch.referral;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

public class Branch {
    public static JSONObject linkParams;

    private static Branch instance;

    public static Branch getAutoInstance(Context context) {
        if (instance == null) {
            instance = new Branch();
        }
        return instance;
    }

    public static Branch getInstance() {
        return instance;
    }

    public boolean initSession(BranchReferralInitListener callback, Uri data, Activity activity) {
        JSONObject params = linkParams != null ? linkParams : new JSONObject();
        linkParams = null;
        new Handler(Looper.getMainLooper()).post(() -> callback.onInitFinished(params, null));
        return true;
    }

    public interface BranchReferralInitListener {
        void onInitFinished(JSONObject referringParams, BranchError error);
    }
}
