/*
 * Asynchronous access to a Firebase installation id and its auth token, which can be
 * force-refreshed.
 */
package installations;

import com.google.android.gms.tasks.Task;
import com.google.firebase.installations.InstallationTokenResult;

public interface InstallationsApi {
    Task<String> getId();

    Task<InstallationTokenResult> getToken(boolean forceRefresh);
}
