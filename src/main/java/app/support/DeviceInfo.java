/*
 * Builds one line that describes the device and the app, in the form "<android id>; <manufacturer>
 * <model>; Android <release>; <app version>", with the app version fixed in the code.
 */
package app.support;

import android.os.Build;
import android.provider.Settings;

import com.telvafen.audioguide.QwixiApp;

public class DeviceInfo {

    public static String describeDevice(){
        String androidId = Settings.Secure.getString(QwixiApp.getInstance().getContentResolver(),
                Settings.Secure.ANDROID_ID);
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        String sdkVersion = Build.VERSION.RELEASE;
        String appVersion = "1.4.22";
        return String.format("%s; %s %s; Android %s; %s", androidId, manufacturer, model, sdkVersion, appVersion);
    }
}
