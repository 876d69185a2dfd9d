/*
 * Binds the nine views of FeedbackFragment and makes the seven buttons forward taps to the
 * fragment's onClick. Each button is found once, cast to TextView for the fragment's field and
 * kept in its own private field. Keeping them lets unbind detach the listeners after the
 * fragment's fields have been cleared. The constructor must run before unbind, and unbind may run
 * only once.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import butterknife.internal.DebouncingOnClickListener;

import com.telvafen.audioguide.R;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * These fields hold the button views apart from the fragment's own fields, because unbind nulls
   * those first and then still needs the views.
   */
  private View viewGooglePlay;

  private View viewPersonalFeedback;

  private View viewSupportForum;

  private View viewFacebook;

  private View viewVK;

  private View viewGooglePlus;

  private View viewOurWebsite;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    // Found as a plain View and then cast in a second step, so that one lookup supplies both the
    // typed field and the view that gets the listener; a missing id or wrong class throws.
    view = Utils.findRequiredView(source, R.id.btnGooglePlay, "field 'btnGooglePlay' and method 'onClick'");
    target.btnGooglePlay = Utils.castView(view, R.id.btnGooglePlay, "field 'btnGooglePlay'", TextView.class);
    viewGooglePlay = view;
    // ButterKnife's debouncing listener ignores a click that arrives before the main thread has
    // handled the previous one, so a double tap starts one browser or chooser, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Uses the constructor's final target parameter, which the anonymous class can capture;
        // this.target is nulled on unbind.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPersonalFeedback, "field 'btnPersonalFeedback' and method 'onClick'");
    target.btnPersonalFeedback = Utils.castView(view, R.id.btnPersonalFeedback, "field 'btnPersonalFeedback'", TextView.class);
    viewPersonalFeedback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSupportForum, "field 'btnSupportForum' and method 'onClick'");
    target.btnSupportForum = Utils.castView(view, R.id.btnSupportForum, "field 'btnSupportForum'", TextView.class);
    viewSupportForum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnFacebook, "field 'btnFacebook' and method 'onClick'");
    target.btnFacebook = Utils.castView(view, R.id.btnFacebook, "field 'btnFacebook'", TextView.class);
    viewFacebook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnVK, "field 'btnVK' and method 'onClick'");
    target.btnVK = Utils.castView(view, R.id.btnVK, "field 'btnVK'", TextView.class);
    viewVK = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnGooglePlus, "field 'btnGooglePlus' and method 'onClick'");
    target.btnGooglePlus = Utils.castView(view, R.id.btnGooglePlus, "field 'btnGooglePlus'", TextView.class);
    viewGooglePlus = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnOurWebsite, "field 'btnOurWebsite' and method 'onClick'");
    target.btnOurWebsite = Utils.castView(view, R.id.btnOurWebsite, "field 'btnOurWebsite'", TextView.class);
    viewOurWebsite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two title texts take no clicks, so they are found and typed in one call and no view is
    // kept for them.
    target.txtFeedbackTitle = Utils.findRequiredViewAsType(source, R.id.txt_feedback_title, "field 'txtFeedbackTitle'", TextView.class);
    target.txtFeedbackNetTitle = Utils.findRequiredViewAsType(source, R.id.txt_feedback_net_title, "field 'txtFeedbackNetTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws here, because the target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnGooglePlay = null;
    target.btnPersonalFeedback = null;
    target.btnSupportForum = null;
    target.btnFacebook = null;
    target.btnVK = null;
    target.btnGooglePlus = null;
    target.btnOurWebsite = null;
    target.txtFeedbackTitle = null;
    target.txtFeedbackNetTitle = null;

    // Removing each listener drops the anonymous objects that hold the fragment, and the kept view
    // references are then cleared as well.
    viewGooglePlay.setOnClickListener(null);
    viewGooglePlay = null;
    viewPersonalFeedback.setOnClickListener(null);
    viewPersonalFeedback = null;
    viewSupportForum.setOnClickListener(null);
    viewSupportForum = null;
    viewFacebook.setOnClickListener(null);
    viewFacebook = null;
    viewVK.setOnClickListener(null);
    viewVK = null;
    viewGooglePlus.setOnClickListener(null);
    viewGooglePlus = null;
    viewOurWebsite.setOnClickListener(null);
    viewOurWebsite = null;
  }
}
