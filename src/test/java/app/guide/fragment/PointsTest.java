/*
 * Drives the museum player of a bought and downloaded tour. Each test starts from a resumed
 * MuseumPlayFragment, enters an exhibit number or feeds a scanned code back, then reads the pager
 * position, the description text and any alert still showing. The helpers find the fragment by its
 * class-name tag and return null until it is resumed, and the waits rely on that.
 */
package app.guide.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.pm.PackageManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.telvafen.audioguide.AppTestBase;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.activity.TourPlayTourDetailsActivity;
import com.telvafen.audioguide.ui.fragment.EnterCodeFragment;
import com.telvafen.audioguide.ui.fragment.ScannerActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Museum tour 103 (exhibits 1, 5 and 12; QR codes RHM-1, RHM-5, RHM-12) in TourPlayTourDetailsActivity. */
public class PointsTest extends AppTestBase {

    private TourPlayTourDetailsActivity activity;

    @Before
    public void openMuseum() throws Exception {
        logInAsAnna();
        buyAndDownload(103);
        activity = openTourPlayer("103").get();
        // The tests use both the resumed fragment and the player's audio player, so both must
        // exist first.
        waitFor(() -> museum() != null && activity.getAudioPlayer() != null);
        settle();
    }

    private View museum() {
        MuseumPlayFragment f = (MuseumPlayFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(MuseumPlayFragment.class.getSimpleName());
        // A fragment that is missing or not yet resumed gives null, so waiting for a non-null view
        // also waits for the museum screen to come back after code entry.
        return f == null || !f.isResumed() ? null : f.getView();
    }

    private int page() {
        return ((ViewPager) museum().findViewById(R.id.imageViewPager)).getCurrentItem();
    }

    private String exhibit() {
        return ((TextView) museum().findViewById(R.id.descriptionTv)).getText().toString();
    }

    private void enterNumber(String number) {
        museum().findViewById(R.id.exponentNumbersBtn).performClick();
        waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag(EnterCodeFragment.class.getSimpleName()) != null
                && activity.findViewById(R.id.enterCodeET) != null);
        EditText code = activity.findViewById(R.id.enterCodeET);
        code.setText(number);
        // Only a key-down Enter is sent; the wait that follows needs the museum screen resumed
        // again.
        code.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        waitFor(() -> museum() != null);
    }

    private static String alert() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // A dialog that was shown earlier but is now dismissed gives null, so only an alert still
        // on screen is compared.
        return dialog != null && dialog.isShowing() ? shadowOf(dialog).getMessage().toString() : null;
    }

    // The number "12" turns the pager to exhibit 12, whose audio plays on Play; an unknown number shows the alert.
    @Test
    public void exhibitNumberJumpsToItsExhibitAndAnUnknownNumberShowsTheAlert() {
        assertEquals("1. City charter", exhibit());
        enterNumber("12");
        // Exhibit 12 is the third of 1, 5 and 12, so its zero-based page is 2 and its text is
        // numbered 3.
        assertEquals(2, page());
        assertEquals("3. Model of the old harbour", exhibit());
        museum().findViewById(R.id.playBtn).performClick();
        waitFor(() -> activity.getAudioPlayer().isPlaying() && "1033".equals(activity.getAudioPlayer().getCurrentItem().getId()));

        // The number 7 matches no exhibit, so the pager stays on page 2 and the number alert
        // shows.
        enterNumber("7");
        assertEquals(2, page());
        assertEquals(label("num_alert_text"), alert());
    }

    // The scan button starts ScannerActivity for 1002, which asks for the camera; the scanner's decoded code comes back
    // and turns the pager to that exhibit; an unknown code shows the alert.
    @Test
    public void qrResultTurnsToItsExhibitAndAnUnknownCodeShowsTheAlert() {
        for (String code : new String[]{"RHM-5", "RHM-99"}) {
            museum().findViewById(R.id.scanQrBtn).performClick();
            // Taking the started intent removes it from the queue, so each round checks the start
            // made by its own click.
            ShadowActivity.IntentForResult scan = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(1002, scan.requestCode);
            ScannerActivity scanner = Robolectric.buildActivity(ScannerActivity.class, scan.intent).setup().get();
            assertEquals(Manifest.permission.CAMERA, shadowOf(scanner).getLastRequestedPermission().requestedPermissions[0]);
            scanner.handleResult(new Result(code, null, null, BarcodeFormat.QR_CODE));
            assertTrue(scanner.isFinishing());
            // The scanner's result code and intent are handed to the player activity directly, as
            // the system would when the scanner finishes.
            shadowOf(activity).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
            settle();
        }
        // RHM-5 turned the pager to exhibit 5 on page 1; RHM-99 then left the page there and
        // showed the QR alert.
        assertEquals(1, page());
        assertEquals("2. Hanseatic coins", exhibit());
        assertEquals(label("qr_alert_text"), alert());

        // A scanner built without an intent, and told that the camera was denied under request
        // code 1001, finishes with a cancelled result.
        ScannerActivity denied = Robolectric.buildActivity(ScannerActivity.class).setup().get();
        denied.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        assertTrue(denied.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(denied).getResultCode());
    }
}
