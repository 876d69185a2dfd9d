/*
 * Walks the launch flow screen by screen: first the launcher activity, then each activity the app
 * starts next, passing the tutorial when it appears. It then waits for the tour list request
 * before showing the main screen and any activities started on top of it. Each screen is built
 * through Robolectric's setup, given half a second to settle, and passed to show.
 */
package com.telvafen.audioguide;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvafen.audioguide.ui.activity.TutorialActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README start command (`mvn -B test -Dtest=StartApp`): runs the app from its launcher against the backend replacement,
 * prints the texts of each screen it reaches and writes a screenshot of each to screens/ in the build directory.
 */
@Config(qualifiers = "w360dp-h640dp-hdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends AppTestBase {

    /** screens/ beside test-classes/ in the build directory. */
    private final File screens = new File(new File(StartApp.class.getResource("StartApp.class").getPath())
            .getParentFile().getParentFile().getParentFile().getParentFile().getParentFile(), "screens");
    /**
     * Counts screenshots so the files sort in the order shown; the third screen gets the prefix
     * 03.
     */
    private int shown;

    @Test
    public void start() throws Exception {
        Application app = app();
        System.out.println("Backend replacement: " + server.baseUrl());
        Activity screen = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        show(screen);
        screen = open(nextStarted());
        if (screen instanceof TutorialActivity) {
            show(screen);
            // Location permission is granted before Next is pressed, and the activity the tutorial
            // starts next becomes the screen.
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
            screen.findViewById(R.id.next_btn).performClick();
            screen = open(nextStarted());
        }
        // The main screen is shown only after the backend has seen a path ending in /list_new. Six
        // half-second settles, about three seconds in all, then let the replies render.
        waitFor(() -> server.requests().stream().anyMatch(r -> r.path.endsWith("/list_new")));
        for (int i = 0; i < 6; i++) {
            settle();
        }
        show(screen);
        // Drains every activity still queued; intents without a component are skipped because open
        // needs a class name.
        for (Intent above; (above = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (above.getComponent() != null) {
                show(open(above));
            }
        }
    }

    @SuppressWarnings("unchecked")
    private Activity open(Intent intent) throws Exception {
        assertNotNull(intent);
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        settle();
        return activity;
    }

    private void show(Activity activity) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        printTexts(root);
        // The bitmap matches the size of the laid-out decor view; a zero width or height would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        screens.mkdirs();
        File png = new File(screens, String.format("%02d-%s.png", ++shown, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
    }

    private static void printTexts(View view) {
        // isShown is false when the view or any of its ancestors is not visible, so hidden
        // subtrees print nothing.
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
