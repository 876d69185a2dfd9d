/*
 * Checks connectivity together with a network value stored in TourPreferences. No active network
 * counts as unusable, and so does a mobile connection while the stored value is 1.
 */
package app.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.telvafen.audioguide.api.eventBus.NoConnectionEvent;
import com.telvafen.audioguide.api.eventBus.RxBus;

public class NetworkUtils {

    public static int getNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // -1 marks that there is no active network; both methods below compare against it.
        return networkInfo != null ? networkInfo.getType() : -1;
    }


    public static boolean isNetworkUsable(Context context) {
        int connectionType = getNetworkType(context);
        long timestamp = TourPreferences.getInstanceWithContext(context).getNetworkTimestamp();

        if (connectionType == -1)
            return false;

        if (timestamp == 1 && connectionType == ConnectivityManager.TYPE_MOBILE)
            return false;

        return true;
    }


    /** @return is connected */
    public static boolean notifyNoConnection(Context context){
        // Applies the same rules as isNetworkUsable, but when the network is unusable it posts a
        // NoConnectionEvent on RxBus and returns false; it reads preferences through getInstance()
        // rather than the context variant.
        int connectionType = getNetworkType(context);
        long timestamp = TourPreferences.getInstance().getNetworkTimestamp();

        if (connectionType == -1)
            RxBus.getInstance().send(new NoConnectionEvent());
        else if (timestamp == 1 && connectionType == ConnectivityManager.TYPE_MOBILE)
            RxBus.getInstance().send(new NoConnectionEvent());
        else
            return true;

        return false;
    }
}
