/*
 * Shows a compass-calibration popup. The title and body texts come from the string provider, and
 * the compass image is loaded through Glide. Tapping the OK button or the surrounding layout
 * removes this fragment from the host's fragment manager. The host activity stays open, unlike a
 * finish() call. Taps on the inner card go to an empty listener, so they never reach the outer
 * layout's close handler.
 */
package app.guide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.support.AppLogger;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;

import com.bumptech.glide.Glide;

public class CalibrationPopupFragment extends Fragment {

    private static final String TAG = CalibrationPopupFragment.class.getSimpleName();

    private TextView titleText;
    private TextView descriptionText;
    private TextView okButton;
    private ImageView compassImage;

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppLogger.logStartPage(TAG);

        okButton = (TextView) view.findViewById(R.id.txt_btn_calibration_ok);
        okButton.setOnClickListener(this::onOkClicked);

        titleText = (TextView) view.findViewById(R.id.txt_calibration);
        titleText.setText(QwixiApp.getInstance().getStringProvider().getText("map_rotation_popap_title"));

        descriptionText = (TextView) view.findViewById(R.id.txt_calibration_text);
        descriptionText.setText(QwixiApp.getInstance().getStringProvider().getText("map_rotation_popap_text"));

        compassImage = (ImageView) view.findViewById(R.id.img_calibrate);

        View popupContentLayout = view.findViewById(R.id.layout_calibration);
        // The outer layout acts as the backdrop, and tapping it dismisses the popup just as OK
        // does.
        popupContentLayout.setOnClickListener(this::onLayoutClicked);

        View popupCard = view.findViewById(R.id.card_content_popup_calibration);
        popupCard.setOnClickListener(CalibrationPopupFragment::onCardClicked);

        // Glide loads the drawable into the ImageView asynchronously and ties the request to this
        // fragment's context.
        Glide.with(getContext())
                .load(R.drawable.compass_image)
                .into(compassImage);
    }

    // Consumes clicks on the card so they don't close the popup
    private static void onCardClicked(View v) {
    }

    /**
     * Declared after onViewCreated, but the framework calls it first; its returned view is what
     * onViewCreated receives.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_calibration_popup, container, false);
    }

    private void onLayoutClicked(View v) {
        closeCalibrationPopup();
    }

    private void onOkClicked(View v) {
        closeCalibrationPopup();
    }

    /**
     * Removing through a transaction leaves the host activity running. commit() is asynchronous,
     * so the fragment is gone only once the transaction executes.
     */
    private void closeCalibrationPopup() {
        getActivity()
                .getSupportFragmentManager()
                .beginTransaction()
                .remove(CalibrationPopupFragment.this)
                .commit();
    }
}
