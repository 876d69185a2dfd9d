/*
 * Shows a popup whose three texts are looked up by key in the app's string provider rather than in
 * Android resources. The close button finishes the whole hosting activity. The "how to get" button
 * opens directions to the current tour's location. For that to work, the host must be a
 * TourPlayTourDetailsActivity, because onHowToGetClicked casts to it. Taps on the popup layout
 * itself are swallowed by an empty listener.
 */
package app.guide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.support.AppLogger;
import app.support.TourHelper;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.activity.TourPlayTourDetailsActivity;

public class BlockingPopupFragment extends Fragment {

    private static final String TAG = BlockingPopupFragment.class.getSimpleName();

    private TextView titleText;
    private TextView closeButton;
    private TextView howToGetButton;
    private View popupLayout;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_blocking_popup, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppLogger.logStartPage(TAG);

        closeButton = (TextView) view.findViewById(R.id.btnCloseBlockingPopup);

        // Labels come from the string provider by key, so they follow its language rather than the
        // device resources.
        closeButton.setText(QwixiApp.getInstance().getStringProvider().getText("zone_popap_exit"));
        closeButton.setOnClickListener(this::onCloseClicked);

        popupLayout = view.findViewById(R.id.layoutBlockPopup);
        // Any click listener makes the view clickable, and that is what lets the empty handler
        // absorb the tap.
        popupLayout.setOnClickListener(BlockingPopupFragment::onPopupLayoutClicked);

        howToGetButton = (TextView) view.findViewById(R.id.btnHowToGet);
        howToGetButton.setText(QwixiApp.getInstance().getStringProvider().getText("zone_popap_routshow"));
        howToGetButton.setOnClickListener(this::onHowToGetClicked);

        titleText = (TextView) view.findViewById(R.id.txtBlockingPopup);
        titleText.setText(QwixiApp.getInstance().getStringProvider().getText("zone_popap_txt"));
    }

    private void onCloseClicked(View v) {
        // Finishes the host activity instead of just removing this fragment, so the whole screen
        // closes.
        getActivity().finish();
    }

    // Consumes clicks on the popup background
    private static void onPopupLayoutClicked(View v) {
    }

    private void onHowToGetClicked(View v) {
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        TourPlayTourDetailsActivity activity = (TourPlayTourDetailsActivity) getActivity();
        LatLng destination = activity.getTour().getLocation();
        // The destination is the tour's location as returned by the host's current tour.
        TourHelper.openDirections(getContext(), destination);
    }
}
