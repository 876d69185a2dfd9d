/*
 * Checks and requests Android runtime permissions for activities and fragments. Check methods
 * return true only when every named permission is granted, and stop at the first one that is not.
 * Request methods first drop the permissions already granted and prompt only for the rest, so a
 * request where all are granted shows nothing and produces no result callback. Location requests
 * ask for fine and coarse location together, and notification handling depends on the platform
 * level.
 */
package app.support;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.util.LinkedList;
import java.util.List;

public class PermissionHelper
{
    /**
     * Passes the caller's request code through, so the fragment's permission result callback
     * receives that same code.
     */
    public static void requestFragmentPermissions(Fragment fragment, int requestCode,  String...permissions)
    {
        requestMissingFragmentPermissions(fragment,  requestCode, permissions);
    }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 (TIRAMISU); below that there is
     * nothing to grant, so the method reports true.
     */
    public static boolean hasNotificationPermission(Context context)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            return ContextCompat.checkSelfPermission(context, "android.permission.POST_NOTIFICATIONS") == PackageManager.PERMISSION_GRANTED;
        }
        else
        {
            return true;
        }
    }

    /**
     * Both fine and coarse location must be granted; coarse alone gives false.
     */
    public static boolean hasLocationPermission(Context context)
    {
        return hasAllPermissions(context, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /**
     * With an empty argument list the flag stays true, so calling with no permissions returns
     * true.
     */
    public static boolean hasAllPermissions(Context context, String ... permissions)
    {
        boolean hasAllPermissions = true;
        for (String permission : permissions)
        {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
            {
                hasAllPermissions = false;
                break;
            }
        }

        return hasAllPermissions;
    }

    /**
     * Same check as hasAllPermissions but through the fragment's context, which exists only while
     * the fragment is attached.
     */
    public static boolean hasFragmentPermissions(Fragment fragment, String... permissions)
    {
        boolean hasAllPermissions = true;
        for (String permission : permissions)
        {
            if (ContextCompat.checkSelfPermission(fragment.getContext(), permission) != PackageManager.PERMISSION_GRANTED)
            {
                hasAllPermissions = false;
                break;
            }
        }

        return hasAllPermissions;
    }

    public static void requestLocationPermissions(Activity activity)
    {
        // Request code 22 is what the activity's permission result callback receives for this
        // prompt.
        requestMissingPermissions(activity, 22, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void requestFragmentLocationPermissions(Fragment fragment)
    {
        requestMissingFragmentPermissions(fragment, 22, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    public static void requestNotificationPermission(Activity activity)
    {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        {
            // Asks even if the permission is already granted; below API 33 nothing is requested
            // and no callback arrives.
            activity.requestPermissions(new String[]{Manifest.permission.POST_NOTIFICATIONS}, 1012);
        }
    }

    private static void requestMissingPermissions(Activity activity, int requestCode, String ... permissions)
    {
        List<String> missingPermissions = new LinkedList<>();
        for (String permission: permissions)
        {
            if (ContextCompat.checkSelfPermission(activity.getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED)
            {
                missingPermissions.add(permission);
            }
        }

        // Returning here means no dialog and no result callback, so callers cannot wait on the
        // callback when everything is already granted.
        if (missingPermissions.isEmpty())
        {
            return;
        }

        ActivityCompat.requestPermissions(activity, missingPermissions.toArray(new String[missingPermissions.size()]), requestCode);
    }

    private static void requestMissingFragmentPermissions(Fragment fragment, int requestCode, String ... permissions)
    {
        List<String> missingPermissions = new LinkedList<>();
        for (String permission: permissions)
        {
            if (ContextCompat.checkSelfPermission(fragment.getContext().getApplicationContext(), permission) != PackageManager.PERMISSION_GRANTED)
            {
                missingPermissions.add(permission);
            }
        }

        if (missingPermissions.isEmpty())
        {
            return;
        }

        // Uses the fragment's own request so the result is delivered to the fragment's callback
        // with this request code.
        fragment.requestPermissions(missingPermissions.toArray(new String[missingPermissions.size()]), requestCode);
    }

}
