/*
 * Shows a quest start popup with a localized title and text. Tapping the OK button or the layout
 * around the card posts an OnCloseQuestSplashEvent on RxBus and removes this fragment. Taps on the
 * card itself go to a listener that does nothing, so they don't reach the layout's close handler.
 * The host activity must be a BaseActivity to provide the strings.
 */
package app.guide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.support.AppLogger;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.RxBus;
import com.telvafen.audioguide.api.eventBus.new_api_events.OnCloseQuestSplashEvent;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.fragment.BaseAudioFragment;

public class QuestSplashFragment extends BaseAudioFragment {

    private static final String TAG = QuestSplashFragment.class.getSimpleName();
    private TextView okButton;
    private TextView splashText;
    private TextView beginQuestText;

    private void closeSplash(){
        // The close event goes out before the removal is committed. Subscribers hear about it even
        // though the transaction runs asynchronously.
        RxBus.getInstance().send(new OnCloseQuestSplashEvent());
        getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
    }

    private void onOkClick(View view){
closeSplash();
    }

    private void onSplashClick(View view){
        closeSplash();
    }

    // Swallows clicks on the popup card so they don't close the splash
    private static void onPopupClick(View view){}

    public QuestSplashFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_quest_splash,container,false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppLogger.logStartPage(TAG);

        okButton=view.findViewById(R.id.txt_btn_quest_ok);
        okButton.setOnClickListener(this::onOkClick);
        splashText=view.findViewById(R.id.txt_splash_text);
        // Text comes from the activity's string provider by key, not from layout resources.
        splashText.setText(((BaseActivity)getActivity()).getStringProvider().getText("qst_1stpopap_txt"));
        beginQuestText=view.findViewById(R.id.txt_begin_quest);
        beginQuestText.setText(((BaseActivity)getActivity()).getStringProvider().getText("qst_1stpopap_title"));
        view.findViewById(R.id.layout_splash_quest).setOnClickListener(this::onSplashClick);
        view.findViewById(R.id.card_content_popup_quest).setOnClickListener(QuestSplashFragment::onPopupClick);
    }

}
