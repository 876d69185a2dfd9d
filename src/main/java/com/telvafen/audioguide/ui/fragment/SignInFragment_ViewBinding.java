/*
 * Connects SignInFragment's annotated view fields and its onClick method to the views of a layout,
 * using ButterKnife's helpers. The constructor finds each id in the given source view and stores
 * it in the matching fragment field. For the five clickable views it also installs a
 * DebouncingOnClickListener that forwards to target.onClick. Those five views are kept in the
 * viewSource fields so unbind can remove their listeners after clearing every field it set.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvafen.audioguide.R;

public class SignInFragment_ViewBinding implements Unbinder {
  /**
   * Non-null only while the bindings are live; unbind clears it first.
   */
  private SignInFragment target;

  /**
   * viewSource through viewSource4 hold the Facebook, VK, Google, sign-in and sign-up views, in
   * that order. They are kept only so unbind can detach the listeners.
   */
  private View viewSource;

  private View viewSource1;

  private View viewSource2;

  private View viewSource3;

  private View viewSource4;

  public SignInFragment_ViewBinding(final SignInFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type. A layout change that drops or retypes one of these views therefore fails
    // here, at bind time.
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", TextInputEditText.class);
    // A view that has both a field and a click handler is looked up once, cast for the field, and
    // given a debouncing listener. The listener ignores further clicks arriving in quick
    // succession before calling target.onClick.
    view = Utils.findRequiredView(source, R.id.login_facebook, "field 'loginFacebook' and method 'onClick'");
    target.loginFacebook = Utils.castView(view, R.id.login_facebook, "field 'loginFacebook'", TextView.class);
    viewSource = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // The listener captures the final constructor parameter, not this.target, so it keeps
        // calling that fragment until unbind removes the listener.
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_vkontakte, "field 'loginVkontakte' and method 'onClick'");
    target.loginVkontakte = Utils.castView(view, R.id.login_vkontakte, "field 'loginVkontakte'", TextView.class);
    viewSource1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_google_plus, "field 'loginGooglePlus' and method 'onClick'");
    target.loginGooglePlus = Utils.castView(view, R.id.login_google_plus, "field 'loginGooglePlus'", TextView.class);
    viewSource2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignIn, "field 'btnSignIn' and method 'onClick'");
    target.btnSignIn = Utils.castView(view, R.id.btnSignIn, "field 'btnSignIn'", Button.class);
    viewSource3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSignUp, "field 'btnSignUp' and method 'onClick'");
    target.btnSignUp = Utils.castView(view, R.id.btnSignUp, "field 'btnSignUp'", Button.class);
    viewSource4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.txtProfileText1 = Utils.findRequiredViewAsType(source, R.id.txt_profile_text1, "field 'txtProfileText1'", TextView.class);
    target.txtProfileText2 = Utils.findRequiredViewAsType(source, R.id.txt_profile_text2, "field 'txtProfileText2'", TextView.class);
    target.txtProfileText3 = Utils.findRequiredViewAsType(source, R.id.txt_profile_text3, "field 'txtProfileText3'", TextView.class);
  }

  @Override
  public void unbind() {
    SignInFragment target = this.target;
    // A second call throws because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the fragment's view fields are null, so fragment code must not use them
    // once unbound.
    target.tilEmail = null;
    target.tilPassword = null;
    target.etEmail = null;
    target.etPassword = null;
    target.loginFacebook = null;
    target.loginVkontakte = null;
    target.loginGooglePlus = null;
    target.btnSignIn = null;
    target.btnSignUp = null;
    target.txtProfileText1 = null;
    target.txtProfileText2 = null;
    target.txtProfileText3 = null;

    // Removing each listener releases the fragment reference captured inside it before the view
    // reference is dropped.
    viewSource.setOnClickListener(null);
    viewSource = null;
    viewSource1.setOnClickListener(null);
    viewSource1 = null;
    viewSource2.setOnClickListener(null);
    viewSource2 = null;
    viewSource3.setOnClickListener(null);
    viewSource3 = null;
    viewSource4.setOnClickListener(null);
    viewSource4 = null;
  }
}
