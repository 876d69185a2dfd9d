/*
 * Robolectric tests of the app's update check, with the store version supplied through the system
 * property `audioguide.store.version` before the main activity starts. A newer version must post
 * notification 501 and make the settings update row open a store link. Version 1.4.22 must post no
 * notification and show the latest-version text.
 */
package update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.activity.MainActivityNew;
import com.telvafen.audioguide.ui.fragment.AccountSteps;
import com.telvafen.audioguide.ui.fragment.SettingsFragment;

import org.junit.After;
import org.junit.Test;
import org.robolectric.annotation.Config;

@Config(qualifiers = "w360dp-h2400dp")
public class AccountTest extends AccountSteps {

    @After
    public void noStoreVersion() {
        // System properties are JVM-wide, so the value is cleared to keep it out of later tests.
        System.clearProperty("audioguide.store.version");
    }

    private static NotificationManager notifications() {
        return (NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    private static TextView updateRow(MainActivityNew main) {
        // Opens tab 4 and expects a SettingsFragment there. The wait then lets the row's text
        // appear before the caller reads it.
        tab(main, 4, SettingsFragment.class);
        TextView row = find(main, R.id.tvUpdate);
        waitFor(() -> row.getText().length() > 0);
        return row;
    }

    @Test
    public void aNewerStoreVersionPostsTheUpdateNotification() {
        System.setProperty("audioguide.store.version", "1.5.0");
        MainActivityNew main = main();
        // Waits for notification 501 before opening settings, so the row is read after the check
        // has already reported a newer version.
        waitFor(() -> shadowOf(notifications()).getNotification(501) != null);

        TextView row = updateRow(main);
        assertEquals("A new version is available. Update", row.getText().toString());
        row.performClick();
        // Clicking the row must start an ACTION_VIEW intent, which is the store link.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertNotNull(store);
        assertEquals(Intent.ACTION_VIEW, store.getAction());
    }

    @Test
    public void anEqualStoreVersionPostsNothing() {
        System.setProperty("audioguide.store.version", "1.4.22");
        MainActivityNew main = main();
        TextView row = updateRow(main);
        assertEquals("You have the latest version", row.getText().toString());
        // Settles pending work before asserting that nothing was posted, so a notification that
        // arrives late would still fail the test.
        settle();
        assertNull(shadowOf(notifications()).getNotification(501));
    }
}
