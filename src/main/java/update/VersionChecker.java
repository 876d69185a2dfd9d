/*
 * Decides whether the installed app is current by reading its versionName from the PackageManager,
 * then walking it and the store version part by part and stopping at the first part that differs.
 */
package update;

import android.content.pm.PackageManager;

import com.telvafen.audioguide.QwixiApp;

/**
 * Compares a store version with the installed versionName, part by part as numbers ("1.4.22" is
 * older than "1.5"); a missing part counts as 0.
 */
public class VersionChecker {

    public boolean isUpToDate(String latestVersion) {
        // Equal versions pass. For example, "2.0" against "2" compares 2 with 2, then 0 with the
        // missing part, which also counts as 0.
        return compare(installedVersion(), latestVersion) >= 0;
    }

    public boolean isVersionActual(String latestVersion) {
        return isUpToDate(latestVersion);
    }

    private String installedVersion() {
        QwixiApp app = QwixiApp.getInstance();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An unknown package reads as "", which is a single part that parses to 0.
            return "";
        }
    }

    private static int compare(String a, String b) {
        String[] x = a.trim().split("\\.");
        String[] y = b.trim().split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) return d;
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        if (i >= parts.length) return 0;
        try {
            // Only leading digits count: "22-beta" gives 22, while "rc1" becomes empty, throws,
            // and gives 0.
            return Integer.parseInt(parts[i].replaceAll("\\D.*", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
