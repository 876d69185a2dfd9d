/*
 * Connects the feedback screen's layout views to the activity's fields with Butterknife and routes
 * clicks on the two buttons to onViewClicked. The constructor binds the base activity's views
 * first, then this screen's, throwing if any view is missing or has the wrong type. unbind
 * reverses this: it clears every field, detaches both click listeners and then clears the base
 * bindings.
 */
package com.telvafen.audioguide.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.ui.view.StarView;

import de.hdodenhof.circleimageview.CircleImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class FinishedTourFeedbackActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Non-null from construction until unbind; null means the bindings were already cleared.
   */
  private FinishedTourFeedbackActivity target;

  /**
   * Button views are kept so unbind can remove the click listeners attached to them.
   */
  private View sendButtonView;

  private View closeTourButtonView;

  public FinishedTourFeedbackActivity_ViewBinding(final FinishedTourFeedbackActivity target,
      View source) {
    // Base class bindings run before this screen's fields are set.
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or the view is not of the given class;
    // the quoted text names the field in that error.
    target.ivGuideAvatar = Utils.findRequiredViewAsType(source, R.id.ivGuideAvatar, "field 'ivGuideAvatar'", CircleImageView.class);
    target.tvGuideName = Utils.findRequiredViewAsType(source, R.id.tvGuideName, "field 'tvGuideName'", TextView.class);
    target.tvCertifiedGuide = Utils.findRequiredViewAsType(source, R.id.tvCertifiedGuide, "field 'tvCertifiedGuide'", TextView.class);
    target.tvRatingDigit = Utils.findRequiredViewAsType(source, R.id.tvRatingDigit, "field 'tvRatingDigit'", TextView.class);
    target.tvRatingLetter = Utils.findRequiredViewAsType(source, R.id.tvRatingLetter, "field 'tvRatingLetter'", TextView.class);
    target.starView = Utils.findRequiredViewAsType(source, R.id.starView, "field 'starView'", StarView.class);
    target.etFeedback = Utils.findRequiredViewAsType(source, R.id.etFeedback, "field 'etFeedback'", EditText.class);
    // Lookup and cast are separate steps because the raw view is also needed to attach the
    // listener.
    view = Utils.findRequiredView(source, R.id.btnSend, "field 'btnSend' and method 'onViewClicked'");
    target.btnSend = Utils.castView(view, R.id.btnSend, "field 'btnSend'", Button.class);
    sendButtonView = view;
    // Butterknife's DebouncingOnClickListener drops a click that arrives before the previous one
    // has been handled, so a double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCloseTour, "field 'btnCloseTour' and method 'onViewClicked'");
    target.btnCloseTour = Utils.castView(view, R.id.btnCloseTour, "field 'btnCloseTour'", Button.class);
    closeTourButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tilFeedback = Utils.findRequiredViewAsType(source, R.id.tilFeedback, "field 'tilFeedback'", TextInputLayout.class);
    target.txtFsctourSetcomment = Utils.findRequiredViewAsType(source, R.id.txt_fsctour_setcomment, "field 'txtFsctourSetcomment'", TextView.class);
    target.txtTourEndRate = Utils.findRequiredViewAsType(source, R.id.txt_tour_end_rate, "field 'txtTourEndRate'", TextView.class);
    target.txtTourEndTitle = Utils.findRequiredViewAsType(source, R.id.txt_tour_end_title, "field 'txtTourEndTitle'", TextView.class);
    target.txtTourEndTxt = Utils.findRequiredViewAsType(source, R.id.txt_tour_end_txt, "field 'txtTourEndTxt'", TextView.class);
    // Bound without a type check because the field is declared as a plain View.
    target.questImageBlock = Utils.findRequiredView(source, R.id.layout_quest_image, "field 'questImageBlock'");
    target.txtScore = Utils.findRequiredViewAsType(source, R.id.txt_score, "field 'txtScore'", TextView.class);
    target.txtRightAnswers = Utils.findRequiredViewAsType(source, R.id.txt_right_answers, "field 'txtRightAnswers'", TextView.class);
    target.txtTakenHints = Utils.findRequiredViewAsType(source, R.id.txt_taken_hints, "field 'txtTakenHints'", TextView.class);
    target.txtAllQuestions = Utils.findRequiredViewAsType(source, R.id.txt_all_questions, "field 'txtAllQuestions'", TextView.class);
    target.txtRightAnswText1 = Utils.findRequiredViewAsType(source, R.id.txt_right_text, "field 'txtRightAnswText1'", TextView.class);
    target.txtRightAnswText2 = Utils.findRequiredViewAsType(source, R.id.txt_right_text_2, "field 'txtRightAnswText2'", TextView.class);
    target.txtHintsTakeText = Utils.findRequiredViewAsType(source, R.id.txt_hints_take_text, "field 'txtHintsTakeText'", TextView.class);
    target.txtScoresText = Utils.findRequiredViewAsType(source, R.id.txt_score_text, "field 'txtScoresText'", TextView.class);
    target.btnShare1 = Utils.findRequiredViewAsType(source, R.id.img_share_1, "field 'btnShare1'", ImageView.class);
    target.btnShare2 = Utils.findRequiredViewAsType(source, R.id.img_share_2, "field 'btnShare2'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Calling unbind a second time throws instead of silently doing nothing.
    FinishedTourFeedbackActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivGuideAvatar = null;
    target.tvGuideName = null;
    target.tvCertifiedGuide = null;
    target.tvRatingDigit = null;
    target.tvRatingLetter = null;
    target.starView = null;
    target.etFeedback = null;
    target.btnSend = null;
    target.btnCloseTour = null;
    target.tilFeedback = null;
    target.txtFsctourSetcomment = null;
    target.txtTourEndRate = null;
    target.txtTourEndTitle = null;
    target.txtTourEndTxt = null;
    target.questImageBlock = null;
    target.txtScore = null;
    target.txtRightAnswers = null;
    target.txtTakenHints = null;
    target.txtAllQuestions = null;
    target.txtRightAnswText1 = null;
    target.txtRightAnswText2 = null;
    target.txtHintsTakeText = null;
    target.txtScoresText = null;
    target.btnShare1 = null;
    target.btnShare2 = null;

    // Listeners are removed so the buttons stop referring to the released activity.
    sendButtonView.setOnClickListener(null);
    sendButtonView = null;
    closeTourButtonView.setOnClickListener(null);
    closeTourButtonView = null;

    // Base bindings are cleared last, mirroring the constructor's order.
    super.unbind();
  }
}
