/*
 * Connects each annotated view field of UserProfileLoggedInFragment to its view under the given
 * layout root and later releases them. The constructor looks up thirteen views by id, and each
 * lookup fails with a message naming the field if the view is missing or of the wrong type. unbind
 * nulls the same thirteen fields and its own target reference.
 */
package com.telvafen.audioguide.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvafen.audioguide.R;

import butterknife.internal.Utils;

public class UserProfileLoggedInFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; its null state is how a repeated unbind is detected.
   */
  private UserProfileLoggedInFragment target;

  /**
   * source must be the inflated root of the profile layout that holds every id looked up here.
   */
  public UserProfileLoggedInFragment_ViewBinding(UserProfileLoggedInFragment target, View source) {
    this.target = target;

    // Each string names the field, so the lookup error tells which binding failed.
    target.userName = Utils.findRequiredViewAsType(source, R.id.profile_fragment_user_name, "field 'userName'", TextView.class);
    target.userEmail = Utils.findRequiredViewAsType(source, R.id.profile_fragment_email, "field 'userEmail'", TextView.class);
    target.userNameInput = Utils.findRequiredViewAsType(source, R.id.profile_fragment_user_name_t_e, "field 'userNameInput'", TextInputEditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.profile_fragment_user_email_t_e, "field 'emailInput'", TextInputEditText.class);
    target.passwordInput = Utils.findRequiredViewAsType(source, R.id.profile_fragment_user_password_t_e, "field 'passwordInput'", TextInputEditText.class);
    target.editProfileFieldsWrapper = Utils.findRequiredViewAsType(source, R.id.profile_fragment_edit_profile_wrapper, "field 'editProfileFieldsWrapper'", LinearLayout.class);
    target.profileFieldsWrapper = Utils.findRequiredViewAsType(source, R.id.profile_fragment_fields_wrapper, "field 'profileFieldsWrapper'", LinearLayout.class);
    target.btnSignOut = Utils.findRequiredViewAsType(source, R.id.btnSignOut, "field 'btnSignOut'", Button.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.profile_fragment_user_photo, "field 'userAvatar'", ImageView.class);
    target.userAvatarEditButton = Utils.findRequiredViewAsType(source, R.id.profile_fragment_edit_u_photo, "field 'userAvatarEditButton'", ImageView.class);
    target.tilUsername = Utils.findRequiredViewAsType(source, R.id.tilUsername, "field 'tilUsername'", TextInputLayout.class);
    target.tilEmail = Utils.findRequiredViewAsType(source, R.id.tilEmail, "field 'tilEmail'", TextInputLayout.class);
    target.tilPassword = Utils.findRequiredViewAsType(source, R.id.tilPassword, "field 'tilPassword'", TextInputLayout.class);
  }

  /**
   * Releases the view references so the fragment stops holding the destroyed view tree.
   */
  @Override
  public void unbind() {
    UserProfileLoggedInFragment target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every field set in the constructor is cleared here; a field added there needs a matching
    // line here.
    target.userName = null;
    target.userEmail = null;
    target.userNameInput = null;
    target.emailInput = null;
    target.passwordInput = null;
    target.editProfileFieldsWrapper = null;
    target.profileFieldsWrapper = null;
    target.btnSignOut = null;
    target.userAvatar = null;
    target.userAvatarEditButton = null;
    target.tilUsername = null;
    target.tilEmail = null;
    target.tilPassword = null;
  }
}
