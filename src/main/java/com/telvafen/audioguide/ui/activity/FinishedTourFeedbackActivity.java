/*
 * Shows the end-of-tour screen where the user rates the tour and its guide, leaves a comment and
 * leaves the tour. onCreate loads the tour from local storage and resets its progress. A completed
 * tour is saved and its server progress cleared at once; otherwise the listen count is decreased
 * locally and on the server, and progress is cleared one second later. onStart loads the guide and
 * fills the texts for the tour type held in the intent: "0" regular, "1" museum, "2" quest.
 * Sending feedback, the close button and the back key all end in finishTour, which opens the main
 * screen and closes this one.
 */
package com.telvafen.audioguide.ui.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import app.support.TourPreferences;
import app.support.TourUtils;
import app.support.AppLogger;

import com.google.android.material.textfield.TextInputLayout;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.ClearProgressFailureEvent;
import com.telvafen.audioguide.api.eventBus.ClearProgressSuccessEvent;
import com.telvafen.audioguide.api.eventBus.DecreaseListeningFailureEvent;
import com.telvafen.audioguide.api.eventBus.DecreaseListeningSuccessEvent;
import com.telvafen.audioguide.api.eventBus.FailureEvent;
import com.telvafen.audioguide.api.request.QuestResultRequest;
import com.telvafen.audioguide.model.LogDbItem;
import com.telvafen.audioguide.model.new_version_model.NewGuideItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.view.StarView;

import de.hdodenhof.circleimageview.CircleImageView;

import com.bumptech.glide.Glide;

public class FinishedTourFeedbackActivity extends BaseActivity implements StarView.OnStarClickListener {

    /**
     * Tag used both for the page-start log and for every Log call in this class.
     */
    public final static String TAG = "FinishedTourFeedbackActivity";

    @BindView(R.id.ivGuideAvatar)
    CircleImageView ivGuideAvatar;
    @BindView(R.id.tvGuideName)
    TextView tvGuideName;
    @BindView(R.id.tvCertifiedGuide)
    TextView tvCertifiedGuide;

    @BindView(R.id.tvRatingDigit)
    TextView tvRatingDigit;
    @BindView(R.id.tvRatingLetter)
    TextView tvRatingLetter;
    @BindView(R.id.starView)
    StarView starView;

    @BindView(R.id.etFeedback)
    EditText etFeedback;
    @BindView(R.id.btnSend)
    Button btnSend;
    @BindView(R.id.btnCloseTour)
    Button btnCloseTour;
    @BindView(R.id.tilFeedback)
    TextInputLayout tilFeedback;

    @BindView(R.id.txt_fsctour_setcomment)
    TextView txtFsctourSetcomment;
    @BindView(R.id.txt_tour_end_rate)
    TextView txtTourEndRate;
    @BindView(R.id.txt_tour_end_title)
    TextView txtTourEndTitle;
    @BindView(R.id.txt_tour_end_txt)
    TextView txtTourEndTxt;

    @BindView(R.id.layout_quest_image)
    View questImageBlock;
    @BindView(R.id.txt_score)
    TextView txtScore;
    @BindView(R.id.txt_right_answers)
    TextView txtRightAnswers;
    @BindView(R.id.txt_taken_hints)
    TextView txtTakenHints;
    @BindView(R.id.txt_all_questions)
    TextView txtAllQuestions;
    @BindView(R.id.txt_right_text)
    TextView txtRightAnswText1;
    @BindView(R.id.txt_right_text_2)
    TextView txtRightAnswText2;
    @BindView(R.id.txt_hints_take_text)
    TextView txtHintsTakeText;
    @BindView(R.id.txt_score_text)
    TextView txtScoresText;

    @BindView(R.id.img_share_1)
    ImageView btnShare1;
    @BindView(R.id.img_share_2)
    ImageView btnShare2;

    /**
     * Read from the intent in onCreate and reused by every feedback, quest-result and share call,
     * so it must be set before onStart runs.
     */
    String tourId;
    /**
     * Assigned in onStart before the three type checks use it; a missing "tour_type" extra leaves
     * it null, and the first equals call then throws.
     */
    private String tourType;

    private TourModel tour;
    /**
     * onStart runs each time the screen becomes visible again, so populateQuestResults can run
     * more than once; this flag keeps the server call to the first of those runs.
     */
    private boolean questResultSent;
    NewGuideItem guide;


    /**
     * Numbers are stored as strings because populateQuestResults reads them with getStringExtra
     * and shows them as they are; for example score 120 becomes "120".
     */
    public static void start(final Context context, String guideId, String tourId, String tourType,
                             int score, int answers, int hints, int allQuestions) {
        Intent starter = new Intent(context, FinishedTourFeedbackActivity.class);
        starter.putExtra("net.qwixi.tour.GUIDE_ID", guideId);
        starter.putExtra("net.qwixi.tour.TOUR_ID", tourId);
        starter.putExtra("tour_type", tourType);
        starter.putExtra("score", String.valueOf(score));
        starter.putExtra("answers", String.valueOf(answers));
        starter.putExtra("hints", String.valueOf(hints));
        starter.putExtra("all_questions", String.valueOf(allQuestions));
        context.startActivity(starter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_finished_tour_feedback;
    }

    @Override
    public void onBackPressed() {
        showExitDialog();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.logStartPage(TAG);
        starView.setOnStarClick(this);
        starView.setStyle(StarView.StarStyle.BLUE_STYLE);
        // Starts at 4 stars to match the "tour_end_rate_stars_4" text set below. Set once here so
        // returning to the screen keeps the chosen rating.
        starView.setStars(4f);
        etFeedback.setHint(getStringProvider().getText("tour_end_feedback_txt_note"));
        tvRatingLetter.setText(getStringProvider().getText("tour_end_rate_stars_4"));
        tourId = getIntent().getStringExtra("net.qwixi.tour.TOUR_ID");
        // The tour must already be in local storage; a null result makes the isCompleted call
        // below throw.
        tour = QwixiApp.getInstance().getLocalStorage().findTourById(tourId);
        Log.d(TAG, "**onCreate tourModel.isCompleted(): " + tour.isCompleted());

        // The completed check below reads the tour after resetProgress has run on it.
        TourUtils.resetProgress(tour);
        if (tour.isCompleted()) {
            QwixiApp.getInstance().getRepository().saveTourToDB(tour);
            QwixiApp.getInstance().getRepository().clearProgress(tour.getId());
        } else {
            // Listen count is decreased on the local copy first, then saved, and the server is
            // told to do the same.
            TourUtils.decreaseListen(tour);
            QwixiApp.getInstance().getRepository().saveTourToDB(tour);
            QwixiApp.getInstance().getRepository().decreaseListenings(tour.getId());

            // The clear request goes out one second after decreaseListenings. Handler() binds to
            // the looper of the calling thread, here the main thread.
            new Handler().postDelayed(() -> clearTourProgress(), 1000);
        }
    }

    private void clearTourProgress() {
        QwixiApp.getInstance().getRepository().clearProgress(tour.getId());
    }

    @Override
    protected void onStart() {
        super.onStart();

        // Guide is read again on every onStart, so the header reflects the current local copy.
        String guideId = getIntent().getStringExtra("net.qwixi.tour.GUIDE_ID");
        guide = QwixiApp.getInstance().getLocalStorage().getNewGuideItem(guideId);

        tourType = getIntent().getStringExtra("tour_type");

        Glide.with((Context) FinishedTourFeedbackActivity.this).load(guide.getImage())
                .error(R.drawable.deleted_avatar_placeholder)
                .into(ivGuideAvatar);

        tvGuideName.setText(guide.getName());

        starView.setOnClickListener(FinishedTourFeedbackActivity::onStarsClicked);

        tvCertifiedGuide.setText(getStringProvider().getText("certified_guide"));
        // A certified value of "0" hides the badge and any other integer shows it; a non-numeric
        // value throws NumberFormatException.
        tvCertifiedGuide.setVisibility(Integer.parseInt(guide.getCertified()) == 0 ? View.GONE : View.VISIBLE);
        btnSend.setText(getStringProvider().getText("tour_end_feedback_send"));

        txtTourEndTxt.setText(getStringProvider().getText("tour_end_txt"));

        // The three type values differ, so at most one block runs; for any other value the
        // layout's default texts stay and neither share icon gets a listener.
        if (isRegularTour()) {
            btnCloseTour.setText(getStringProvider().getText("tour_end_exit"));
            txtFsctourSetcomment.setText(getStringProvider().getText("fsctour_setcomment"));
            txtTourEndRate.setText(getStringProvider().getText("tour_end_rate"));
            txtTourEndTitle.setText(getStringProvider().getText("tour_end_title"));
            btnShare2.setOnClickListener(this::shareTourFromQuiz);
        }

        if (isQuestType()) {
            btnCloseTour.setText(getStringProvider().getText("fscqst_quit"));
            txtFsctourSetcomment.setText(getStringProvider().getText("fscqst_setcomment"));
            txtTourEndRate.setText(getStringProvider().getText("fscqst_setrating"));
            txtTourEndTitle.setText(getStringProvider().getText("fscqst_title"));
            // The cast needs the title's parent to be a RelativeLayout; setMargins takes pixels,
            // so the 100 px top margin does not scale with screen density.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) txtTourEndTitle.getLayoutParams();
            layoutParams.setMargins(0, 100, 0, 0);
            txtTourEndTitle.setLayoutParams(layoutParams);
            populateQuestResults();
            // Quests share through the first icon and hide the second; the other tour types use
            // the second icon.
            btnShare2.setVisibility(View.GONE);
            btnShare1.setOnClickListener(this::shareQuest);
        }

        if (isMuseumType()) {
            btnCloseTour.setText(getStringProvider().getText("fscmuseum_quit"));
            txtFsctourSetcomment.setText(getStringProvider().getText("fscmuseum_setcomment"));
            txtTourEndRate.setText(getStringProvider().getText("fscmuseum_setrating"));
            txtTourEndTitle.setText(getStringProvider().getText("fscmuseum_title"));
            btnShare2.setOnClickListener(this::shareMuseum);
        }

        logEvent("final screen");
    }

    /**
     * All three share handlers end in the same link share; they exist so each can be passed as a
     * View click reference.
     */
    private void shareQuest(View view) {
        shareTourLink();
    }

    private void shareMuseum(View view) {
        shareTourLink();
    }

    private void shareTourFromQuiz(View view) {
        shareTourLink();
    }

    private static void onStarsClicked(View v) {
    }

    @OnClick({R.id.btnSend, R.id.btnCloseTour})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btnSend:
                if ((TextUtils.isEmpty(etFeedback.getText()) || etFeedback.getText().toString().matches("[ ]+"))
                        && starView.getValue() != 4f) {
                    tilFeedback.setError(getStringProvider().getText("tour_end_feedback_error"));
                } else {
                    tilFeedback.setError(null);

                    QwixiApp.getInstance().getRepository()
                            .sendFeedback(tourId, starView.getValue(), etFeedback.getText().toString());

                    // Ratings of 4 or 5 also decrement the rate-dialog delay; lower ratings are
                    // sent without it.
                    if (starView.getValue() >= 4f) {
                        closeTourSession();
                    }

                    finishTour();
                }
                break;
            case R.id.btnCloseTour:
                showExitDialog();
                break;
        }
    }

    /**
     * Each log entry pairs the tour id with the user location stored in preferences.
     */
    private void logEvent(String message) {
        LogDbItem logDbItem = new LogDbItem(tour.getId(),
                TourPreferences.getInstance().getUserLocation(), message);
        QwixiApp.getInstance().getRepository().sendLog(logDbItem);
    }

    /**
     * The cancel button has no listener, so it only dismisses the dialog and the user stays on the
     * screen.
     */
    private void showExitDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(FinishedTourFeedbackActivity.this);

        String message = QwixiApp.getInstance().getStringProvider().getText("fsc_popup_txt");
        builder.setMessage(message);

        String ok = QwixiApp.getInstance().getStringProvider().getText("fsc_popup_ok");
        builder.setPositiveButton(ok, this::onExitConfirmed);

        String cancel = QwixiApp.getInstance().getStringProvider().getText("fsc_popup_cancel");
        builder.setNegativeButton(cancel, null);

        builder.show();
    }

    /**
     * Confirmed exit sends a fixed 4-star rating with no text. Since 4 meets the ">= 4" rule used
     * on Send, it also decrements the rate-dialog delay.
     */
    private void onExitConfirmed(DialogInterface dialog, int sum) {
        QwixiApp.getInstance().getRepository().sendFeedback(tourId, 4f, "");
        closeTourSession();
        finishTour();
    }

    /**
     * Logs before leaving, then opens the main screen on tab 0 and finishes so this screen is not
     * left on the back stack.
     */
    private void finishTour() {
        logEvent("tour finish");
        MainActivityNew.startWithScreen(FinishedTourFeedbackActivity.this, 0);
        finish();
    }

    private void closeTourSession() {
        TourPreferences.getInstance().decrementRateDialogDelay();
    }

    /**
     * Shares the tour link as plain text through the system chooser, whose title comes from the
     * "share" string resource.
     */
    private void shareTourLink() {
        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, tour.getLink());
        sendIntent.setType("text/plain");
        startActivity(Intent.createChooser(sendIntent, getResources().getText(R.string.share)));
    }

    @Override
    public void onStarClick(float rating) {
        tvRatingDigit.setText(String.valueOf((int) rating));
        switch ((int) rating) {
            case 0:
            case 1:
                tvRatingLetter.setText(getStringProvider().getText("tour_end_rate_stars_1"));
                break;
            case 2:
                tvRatingLetter.setText(getStringProvider().getText("tour_end_rate_stars_2"));
                break;
            case 3:
                tvRatingLetter.setText(getStringProvider().getText("tour_end_rate_stars_3"));
                break;
            case 4:
                tvRatingLetter.setText(getStringProvider().getText("tour_end_rate_stars_4"));
                break;
            case 5:
                tvRatingLetter.setText(getStringProvider().getText("tour_end_rate_stars_5"));
                break;
        }
    }

    /**
     * Values are shown exactly as passed to start, without parsing.
     */
    private void populateQuestResults() {
        questImageBlock.setVisibility(View.VISIBLE);

        String score = getIntent().getStringExtra("score");
        txtScore.setText(score);
        String answers = getIntent().getStringExtra("answers");
        txtRightAnswers.setText(answers);
        String hints = getIntent().getStringExtra("hints");
        txtTakenHints.setText(hints);
        String allQuestions = getIntent().getStringExtra("all_questions");
        txtAllQuestions.setText(allQuestions);

        txtRightAnswText1.setText(getStringProvider().getText("rightansw_p1"));
        txtRightAnswText2.setText(getStringProvider().getText("rightansw_p2"));
        txtHintsTakeText.setText(getStringProvider().getText("hintstake"));
        txtScoresText.setText(getStringProvider().getText("scores_left"));

        // Sends the extras exactly as received. The total question count is shown but not sent.
        // Sent only once per screen instance.
        if (!questResultSent) {
            questResultSent = true;
            QwixiApp.getInstance().getRepository().sendQuestResult(
                    new QuestResultRequest(tourId, score, answers, hints)
            );
        }
    }

    /**
     * Tour type is compared as a string code, not as a number.
     */
    private boolean isMuseumType() {
        return tourType.equals("1");
    }

    private boolean isRegularTour() {
        return tourType.equals("0");
    }

    private boolean isQuestType() {
        return tourType.equals("2");
    }

    @Override
    protected void onClearProgressFailure(ClearProgressFailureEvent event) {
        super.onClearProgressFailure(event);
        Log.e(TAG, "**handleClearProgressFailureEvent: " + event.getMessage());
    }

    @Override
    protected void onClearProgressSuccess(ClearProgressSuccessEvent event) {
        super.onClearProgressSuccess(event);
        Log.e(TAG, "**handleClearProgressSuccessEvent: ");
    }

    @Override
    protected void onDecreaseListeningFailure(DecreaseListeningFailureEvent event) {
        super.onDecreaseListeningFailure(event);
        Log.e(TAG, "**handleDecreaseListeningFailureEvent: " + event.getMessage());
    }

    @Override
    protected void onDecreaseListeningSuccess(DecreaseListeningSuccessEvent event) {
        super.onDecreaseListeningSuccess(event);
        Log.e(TAG, "**handleDecreaseListeningSuccessEvent: ");
    }

    @Override
    protected void onFailure(FailureEvent event) {
        super.onFailure(event);
        Log.e(TAG, "**handleFailureEvent: " + event.getMessage());
    }
}
