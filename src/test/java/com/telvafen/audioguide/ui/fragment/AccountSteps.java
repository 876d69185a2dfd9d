/*
 * Shared steps bring the account-area tests' main screen into known states: main() hides the login
 * hint, loads labels and waits for Overview, tab() clicks a bottom bar entry, openSignIn goes
 * Settings then Profile, and signedIn fills and submits that form. Every main screen built here is
 * kept in a static list so the @After hook can tear them all down. find and texts read views from
 * the current content fragment or a list and yield null or an empty list when nothing is shown.
 */
package com.telvafen.audioguide.ui.fragment;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.support.TourPreferences;

import com.telvafen.audioguide.AppTestBase;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Steps shared by the account-area tests: open the main screen, pick a tab, sign in through Settings. */
public abstract class AccountSteps extends AppTestBase {

    /**
     * Static so the static helpers can register controllers; emptied after each test.
     */
    private static final List<ActivityController<MainActivityNew>> opened = new ArrayList<>();

    /** Stopped screens leave the event bus, so they don't act on the next test's events. */
    @After
    public void closeScreens() {
        // Queued main-looper work runs first, before the screens are paused, stopped and
        // destroyed.
        shadowOf(Looper.getMainLooper()).idle();
        for (ActivityController<MainActivityNew> c : opened) c.pause().stop().destroy();
        opened.clear();
    }

    public static <T extends View> T find(MainActivityNew main, int id) {
        // Null when the content fragment has no view yet, so waits on a view check that before
        // calling this.
        return content(main).getView() == null ? null : content(main).getView().findViewById(id);
    }

    /** As after the splash screen: text labels fetched, then the main screen on Overview. */
    public static MainActivityNew main() {
        // Dismissed first so the main screen does not start the login hint and change the flow.
        TourPreferences.getInstance().dismissLogInHint();
        loadLabels();
        ActivityController<MainActivityNew> controller = Robolectric.buildActivity(MainActivityNew.class).setup();
        opened.add(controller);
        MainActivityNew main = controller.get();
        waitFor(() -> content(main) instanceof OverviewFragment);
        return main;
    }

    public static void tab(MainActivityNew main, int index, Class<? extends Fragment> screen) {
        ((ViewGroup) main.findViewById(R.id.bottomNavigation)).getChildAt(index).performClick();
        waitFor(() -> screen.isInstance(content(main)) && content(main).getView() != null);
    }

    /** Settings, Profile, then the sign-in form; the app lands back on Settings. */
    public static MainActivityNew signedIn(String email, String password) {
        MainActivityNew main = main();
        openSignIn(main);
        ((TextView) find(main, R.id.etEmail)).setText(email);
        ((TextView) find(main, R.id.etPassword)).setText(password);
        find(main, R.id.btnSignIn).performClick();
        // Ends only when the stored login and a Settings fragment with a view are both seen.
        waitFor(() -> TourPreferences.getInstance().isLoggedIn() && content(main) instanceof SettingsFragment
                && content(main).getView() != null);
        return main;
    }

    public static void openSignIn(MainActivityNew main) {
        tab(main, 4, SettingsFragment.class);
        find(main, R.id.tvProfile).performClick();
        waitFor(() -> content(main) instanceof SignInFragment && content(main).getView() != null);
    }

    public static List<String> texts(RecyclerView list, int id) {
        List<String> texts = new ArrayList<>();
        // The null check accepts a list that is not there yet; rows without the given id are
        // skipped, and only children that exist are read.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(id);
            if (text != null) texts.add(text.getText().toString());
        }
        return texts;
    }
}
