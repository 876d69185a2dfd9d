/*
 * Connects the sign-up screen's layout to SignUpFragment. The constructor looks up thirteen views
 * in the inflated source view and stores each one in a field of the fragment. unbind later sets
 * those same fields back to null. The two calls are a pair: one bind per instance, followed by at
 * most one unbind.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvafen.audioguide.R;

import butterknife.internal.Utils;

public class SignUpFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound. unbind sets it to null, and that is how a repeated unbind is detected.
   */
  private SignUpFragment target;

  public SignUpFragment_ViewBinding(SignUpFragment target, View source) {
    this.target = target;

    // Each lookup is required: ButterKnife's Utils throws IllegalStateException if the id is not
    // found in source or the view is not of the given class, and the message uses the quoted field
    // description. The first failure stops the constructor, so earlier fields stay set and later
    // ones stay untouched.
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.tilName = Utils.findRequiredViewAsType(source, R.id.tilName, "field 'tilName'", TextInputLayout.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.etEmail, "field 'etEmail'", TextInputEditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.etPassword, "field 'etPassword'", TextInputEditText.class);
    target.loginFacebook = Utils.findRequiredViewAsType(source, R.id.login_facebook, "field 'loginFacebook'", TextView.class);
    target.loginVkontakte = Utils.findRequiredViewAsType(source, R.id.login_vkontakte, "field 'loginVkontakte'", TextView.class);
    target.loginGooglePlus = Utils.findRequiredViewAsType(source, R.id.login_google_plus, "field 'loginGooglePlus'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", TextInputEditText.class);
    target.btnSignUp = Utils.findRequiredViewAsType(source, R.id.btnSignUp, "field 'btnSignUp'", Button.class);
    target.btnSignIn = Utils.findRequiredViewAsType(source, R.id.btnSignIn, "field 'btnSignIn'", Button.class);
    // The field name and the resource id differ here, and the message names the field, so an error
    // reports txtRegSocial rather than the id.
    target.txtRegSocial = Utils.findRequiredViewAsType(source, R.id.txt_registation_text1, "field 'txtRegSocial'", TextView.class);
    target.txtRegText2 = Utils.findRequiredViewAsType(source, R.id.txt_registration_text2, "field 'txtRegText2'", TextView.class);
  }

  @Override
  public void unbind() {
    SignUpFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the fragment's references to this view tree.
    target.tilEmail = null;
    target.tilName = null;
    target.tilPassword = null;
    target.etEmail = null;
    target.etPassword = null;
    target.loginFacebook = null;
    target.loginVkontakte = null;
    target.loginGooglePlus = null;
    target.etName = null;
    target.btnSignUp = null;
    target.btnSignIn = null;
    target.txtRegSocial = null;
    target.txtRegText2 = null;
  }
}
