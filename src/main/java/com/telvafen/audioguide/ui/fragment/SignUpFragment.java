/*
 * Shows the registration form (name, email and password) along with the same social logins as the
 * sign-in screen, and drives what follows from repository events. One SignUpClickListener,
 * attached in onViewCreated, handles clicks on all five action views. A registration sends the
 * name, email and hashed password. onRegistrationSuccess then logs in with the same field values
 * and records in promoRegistration whether the registration was a promo one. onLoginSuccess stores
 * the user, sends a push notification through the tour manager for promo registrations, and uses
 * the next-page argument to leave the screen or to request settings labels or purchases.
 */
package com.telvafen.audioguide.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import app.support.Analytics;
import app.support.AppLogger;
import app.support.FormValidator;
import app.support.NetworkUtils;
import app.support.TourHelper;
import app.support.TourPreferences;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.FailureEvent;
import com.telvafen.audioguide.api.eventBus.LoginSuccessEvent;
import com.telvafen.audioguide.api.eventBus.NoConnectionEvent;
import com.telvafen.audioguide.api.eventBus.PurchasesSuccessEvent;
import com.telvafen.audioguide.api.eventBus.RegistrationSuccessEvent;
import com.telvafen.audioguide.api.eventBus.StringResourcesFailureEvent;
import com.telvafen.audioguide.api.eventBus.StringResourcesSuccessEvent;
import com.telvafen.audioguide.api.eventBus.SuccessWithErrorsEvent;
import com.telvafen.audioguide.model.User;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import social.LoginResultHandler;
import social.SocialLogin;
import social.SocialLoginManager;

/**
 * Handlers cast getActivity() to MainActivityNew, and onDestroy looks up R.id.toolbar in it, so
 * the host must be a MainActivityNew that contains that view.
 */
public class SignUpFragment extends BaseEventFragment {

  /**
   * ButterKnife binds these views from fragment_sign_up. Click listeners are set by hand in
   * onViewCreated rather than through an annotation.
   */
  @BindView(R.id.login_facebook)
  TextView loginFacebook;
  @BindView(R.id.login_vkontakte)
  TextView loginVkontakte;
  @BindView(R.id.login_google_plus)
  TextView loginGooglePlus;
  @BindView(R.id.etName)
  TextInputEditText etName;
  @BindView(R.id.etEmail)
  TextInputEditText etEmail;
  @BindView(R.id.etPassword)
  TextInputEditText etPassword;
  @BindView(R.id.btnSignIn)
  Button btnSignIn;
  @BindView(R.id.btnSignUp)
  Button btnSignUp;
  @BindView(R.id.txt_registation_text1)
  TextView txtRegSocial;
  @BindView(R.id.txt_registration_text2)
  TextView txtRegText2;
  @BindView(R.id.tilEmail)
  TextInputLayout tilEmail;
  @BindView(R.id.tilPassword)
  TextInputLayout tilPassword;
  @BindView(R.id.tilName)
  TextInputLayout tilName;

  private static final String TAG = SignUpFragment.class.getSimpleName();
  private SocialLoginManager socialLogin;
  /**
   * Set to true in onRegistrationSuccess when the event says so, and read in onLoginSuccess.
   * Nothing in this class sets it back to false.
   */
  private boolean promoRegistration;

  /**
   * openNextPage reads the stored value after a successful login.
   */
  public static SignUpFragment newInstance(String nextPage) {
    SignUpFragment fragment = new SignUpFragment();
    Bundle arguments = new Bundle();
    arguments.putString("NEXT_PAGE_FOR_SHOWING",nextPage);
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Routes the same way as the sign-in screen, except that leaving uses finishScreen and so pops
   * two entries. Missing arguments, a null value and "close" all finish. "go_to_settings" and
   * "go_to_purchase" start a request whose event handler navigates. Any other value does nothing.
   */
  private void openNextPage() {
    if (getArguments() == null) {
      finishScreen();
    } else {
      String nextPage = getArguments().getString("NEXT_PAGE_FOR_SHOWING");
      if (nextPage==null) {
        finishScreen();
      }else
        switch (nextPage) {
          case "go_to_settings":
            QwixiApp.getInstance().getRepository().getTextLabels();
            break;
          case "go_to_purchase":
            QwixiApp.getInstance().getRepository().getPurchases();
            break;
          case "close":
            finishScreen();
            break;
        }
      }
    }

  // Pops this screen and the one below it.
  private void finishScreen() {
    getParentFragmentManager().popBackStack();
    getParentFragmentManager().popBackStack();
  }

  /**
   * Used by both registerUser2 and onRegistrationSuccess, so the registration and the follow-up
   * login send the same digest for the same typed password.
   */
  private String encryptPassword(String password) {
    try {
      password = TourHelper.sha256Digest(password);
    } catch (Exception e) {
      e.printStackTrace();
    }
    return password;
  }

  /**
   * One instance serves all five clickable views and dispatches on the view id. The keyboard is
   * hidden before any action.
   */
  private class SignUpClickListener implements View.OnClickListener {

    @Override
    public void onClick(View view) {
      hideKeyboard();
      switch (view.getId()) {
        case R.id.login_vkontakte:
          // Network actions run only when NetworkUtils.notifyNoConnection returns true. The
          // sign-in case skips this check.
          if (NetworkUtils.notifyNoConnection(getContext())) {
            AppLogger.logAction("onClick login_vkontakte");
            notifyHostResume();
            socialLogin.login(SocialLogin.SocialProvider.VKONTAKTE);
          }
          break;
        case R.id.login_facebook:
          if (NetworkUtils.notifyNoConnection(getContext())) {
            AppLogger.logAction("onClick login_facebook");
            notifyHostResume();
            socialLogin.login(SocialLogin.SocialProvider.FACEBOOK);
          }
          break;
        case R.id.login_google_plus:
          if (NetworkUtils.notifyNoConnection(getContext())) {
            AppLogger.logAction("onClick login_google_plus");
            notifyHostResume();
            socialLogin.login(SocialLogin.SocialProvider.GOOGLE_PLUS);
          }
          break;
        case R.id.btnSignIn:
          AppLogger.logAction("onClick btnSignIn");
          // Only pops this screen off the back stack; no request is sent.
          getParentFragmentManager().popBackStack();
          break;
        case R.id.btnSignUp:
          if (NetworkUtils.notifyNoConnection(getContext())) {
            AppLogger.logAction("onClick btnSignUp");
            registerUser2();
          }
          break;
      }
    }
  }

  /**
   * Validates email, name and password in one chain, and only then reads and sends the trimmed
   * values. For example, a typed password "  abc " is trimmed to "abc" before hashing.
   * onRegistrationSuccess repeats the same trim, so the login digest matches.
   */
  private void registerUser2() {
    AppLogger.logAction("tryToRegisterUser");
    if (FormValidator.create(getStringProvider()).validateEmail(tilEmail).validateName(tilName)
        .validatePassword(tilPassword, getStringProvider()).isValid()) {
      String name = etName.getText().toString().trim();
      String email = etEmail.getText().toString().trim();
      String password = encryptPassword(etPassword.getText().toString().trim());
      QwixiApp.getInstance().getRepository().registerUser(name, email, password);
      // onRegistrationSuccess does not call notifyHostStop, so this one call spans both the
      // registration and the automatic login. The stop comes from onLoginSuccess, onFailure or
      // onSuccessWithErrors.
      notifyHostResume();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Runs while the fragment is still attached. It needs the activity to contain R.id.toolbar,
    // whose menu is then cleared.
    Toolbar toolbar = getActivity().findViewById(R.id.toolbar);
    toolbar.getMenu().clear();
  }

  @Override
  protected void onPurchasesSuccess(PurchasesSuccessEvent event) {
    AppLogger.logAction("handlePurchases");
    // A null event or an empty tour list calls finishScreen, which pops two entries. A non-empty
    // list opens purchases only while logged in; otherwise nothing happens.
    if (event != null && !event.getTour().isEmpty()) {
      if (TourPreferences.getInstance().isLoggedIn()) {
        ((MainActivityNew) getActivity()).openPurchases();
      }
    } else {
      finishScreen();
    }
  }

  @Override
  protected void onRegistrationSuccess(RegistrationSuccessEvent event) {
    super.onRegistrationSuccess(event);
    AppLogger.logAction("***handleRegistrationSuccess");
    // The fields are read again rather than saved from registerUser2, so they must still hold the
    // registered values when this event arrives. Trimming and hashing match registerUser2.
    String email = etEmail.getText().toString().trim();
    String password = encryptPassword(etPassword.getText().toString().trim());
    // The flag is kept in a field so onLoginSuccess, which runs on a later event, can still see
    // it.
    if (event.isPromoRegistration()) {
      Log.d(TAG, "***handleRegistrationSuccess: promoRegistration");
      promoRegistration = true;
    }
    QwixiApp.getInstance().getRepository().loginViaEmail(email, password);
  }

  @Override
  protected void onStringResourcesFailure(StringResourcesFailureEvent event) {
    // Only logs, so this screen stays showing.
    Log.d(TAG, "*handleStringResourcesFailureEvent: ");
    AppLogger.logAction("handleStringResourcesFailureEvent");
  }

  @Override
  protected void onStringResourcesSuccess(StringResourcesSuccessEvent event) {
    Log.d(TAG, "*handleStringResourcesSuccessEvent: ");
    AppLogger.logAction("handleStringResourcesSuccessEvent");
    // The labels are refreshed before SettingsFragment is created, so that fragment reads the text
    // just fetched.
    getStringProvider().updateTextLabels();
    ((MainActivityNew) getActivity()).showFragment2(SettingsFragment.newInstance());
  }

  @Override
  protected void onSuccessWithErrors(SuccessWithErrorsEvent event) {
    super.onSuccessWithErrors(event);
    AppLogger.logAction("handleSuccessWithErrors");
    notifyHostStop();
    // Shows the event's own message rather than a text from the string provider.
    Toast.makeText(getContext(), event.getMessage(), Toast.LENGTH_SHORT).show();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    AppLogger.logStartPage(TAG);
    // A single listener for all five clickable views.
    View.OnClickListener onClickListener = new SignUpClickListener();
    ((BaseActivity) getActivity()).setHomeUpEnabled(true);
    ((MainActivityNew) getActivity()).transformToolbar(808,getStringProvider().getText("registation_title"),null);

    // A new manager is created each time the view is created. The listener's social cases and
    // onActivityResult depend on it.
    socialLogin = SocialLogin.create(getContext());
    socialLogin.init(new LoginResultHandler(getContext()), this, getActivity());

    btnSignIn.setOnClickListener(onClickListener);
    btnSignUp.setOnClickListener(onClickListener);
    loginFacebook.setOnClickListener(onClickListener);
    loginGooglePlus.setOnClickListener(onClickListener);
    loginVkontakte.setOnClickListener(onClickListener);

    btnSignIn.setText(getStringProvider().getText("profile_enter"));
    // Unlike the sign-in screen, the password hint is set on the edit text rather than on
    // tilPassword.
    etPassword.setHint(getStringProvider().getText("profile_pass_title"));
    etName.setHint(getStringProvider().getText("registation_name_title"));
    txtRegSocial.setText(getStringProvider().getText("registation_text1"));
    txtRegText2.setText(getStringProvider().getText("registration_text2"));
    etEmail.setHint(getStringProvider().getText("registation_email_title"));
    loginVkontakte.setText(getStringProvider().getText("registation_vk"));
    btnSignUp.setText(getStringProvider().getText("registration_reg"));
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_sign_up;
  }

  @Override
  protected int getThemeResId() {
    return R.style.AppTheme_Profile;
  }

  @Override
  protected void onFailure(FailureEvent event) {
    super.onFailure(event);
    AppLogger.logAction("handleFailureEvent");
    notifyHostStop();
    // Unlike the sign-in screen, a failure here also shows a generic error toast.
    Toast.makeText(
        getContext(),
        getStringProvider().getText("error_or_no_internet_connection"),
        Toast.LENGTH_SHORT).show();
    if (TourPreferences.getInstance().isLoginningFromTourInfo()) {
      // For example, a stored buying tour id of 7 logs the content selection "Reg failed 7".
      Analytics.logContentSelection("Reg failed " + TourPreferences.getInstance().getBuyingTourId());
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Forwards every activity result to the social manager, so a provider's sign-in flow can
    // deliver its outcome.
    socialLogin.onActivityResult(requestCode, resultCode, data);
  }

  @Override
  protected void onLoginSuccess(LoginSuccessEvent event) {
    super.onLoginSuccess(event);
    AppLogger.logAction("***handleLoginSuccessEvent");
    notifyHostStop();
    // The logged-in flag and the user built from the event are saved before openNextPage, so a
    // later onPurchasesSuccess sees isLoggedIn() as true.
    TourPreferences.getInstance().setLoggedIn(true);
    TourPreferences.getInstance().setUser(new User(event));
    // Either the login event's own flag or the flag saved from the registration event triggers the
    // notification, sent once per login event.
    if (event.promoRegistration || promoRegistration) {
      Log.d(TAG, "***handleLoginSuccessEvent: promoRegistration");
      QwixiApp.getInstance().getTourManager().sendOpenPocketPushNotification();
    }
    openNextPage();
  }

  @Override
  protected void onNoConnection(NoConnectionEvent event) {
    Log.d(TAG, "**handleNoConnectionEvent: ");
    AppLogger.logAction("handleNoConnectionEvent");
    // Only shows a toast; unlike the failure handlers, it does not call notifyHostStop.
    Toast.makeText(getContext(), getStringProvider().getText("connection_error"),
        Toast.LENGTH_SHORT).show();
  }
}
