/*
 * Shows the email and password sign-in screen with social login buttons, and reacts to the
 * repository's result events. Clicks on the bound views go through onClick. Email sign-in
 * validates the form, hashes the password and calls loginViaEmail. Social buttons hand off to the
 * SocialLoginManager created in onViewCreated, which also receives activity results through
 * onActivityResult. Each request is preceded by notifyHostResume, and onLoginSuccess, onFailure
 * and onSuccessWithErrors call notifyHostStop. After a login succeeds, the stored next-page
 * argument decides whether to pop this screen or to start a settings or purchases request whose
 * own event handler then navigates.
 */
package com.telvafen.audioguide.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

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
import com.telvafen.audioguide.api.eventBus.StringResourcesFailureEvent;
import com.telvafen.audioguide.api.eventBus.StringResourcesSuccessEvent;
import com.telvafen.audioguide.api.eventBus.SuccessWithErrorsEvent;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import social.LoginResultHandler;
import social.SocialLogin;
import social.SocialLoginManager;

/**
 * Handlers cast getActivity() to MainActivityNew and to BaseActivity, so the host activity must be
 * a MainActivityNew.
 */
public class SignInFragment extends BaseEventFragment {

  /**
   * SignInFragment_ViewBinding's constructor assigns these view fields and its unbind sets them to
   * null, so they can only be used between those two calls.
   */
  @BindView(R.id.tilEmail)
  TextInputLayout tilEmail;
  @BindView(R.id.tilPassword)
  TextInputLayout tilPassword;
  @BindView(R.id.etEmail)
  TextInputEditText etEmail;
  @BindView(R.id.etPassword)
  TextInputEditText etPassword;
  @BindView(R.id.login_facebook)
  TextView loginFacebook;
  @BindView(R.id.login_vkontakte)
  TextView loginVkontakte;
  @BindView(R.id.login_google_plus)
  TextView loginGooglePlus;
  @BindView(R.id.btnSignIn)
  Button btnSignIn;
  @BindView(R.id.btnSignUp)
  Button btnSignUp;
  @BindView(R.id.txt_profile_text1)
  TextView txtProfileText1;
  @BindView(R.id.txt_profile_text2)
  TextView txtProfileText2;
  @BindView(R.id.txt_profile_text3)
  TextView txtProfileText3;

  /**
   * Serves both as the log tag and as the page name passed to AppLogger.logStartPage.
   */
  private static final String TAG = SignInFragment.class.getSimpleName();
  /**
   * Assigned in onViewCreated; the social cases in onClick and onActivityResult both dereference
   * it.
   */
  private SocialLoginManager socialLogin;


  /**
   * openNextPage reads this value back after a successful login, and the sign-up button forwards
   * it unchanged to SignUpFragment.
   */
  public static SignInFragment newInstance(String nextPage) {
    SignInFragment fragment = new SignInFragment();
    Bundle arguments = new Bundle();
    arguments.putString("NEXT_PAGE_FOR_SHOWING", nextPage);
    fragment.setArguments(arguments);
    return fragment;
  }

  /**
   * Runs after a successful login. "go_to_settings" and "go_to_purchase" only start a repository
   * request, and navigation happens later in onStringResourcesSuccess or onPurchasesSuccess.
   * "close", a null value and missing arguments all end in getParentFragmentManager().popBackStack(). Any other value does nothing.
   */
  private void openNextPage() {
    if (getArguments() != null) {
      String nextPage = getArguments().getString("NEXT_PAGE_FOR_SHOWING");
      if (nextPage!=null) {
        switch (nextPage) {
          case "go_to_settings":
            QwixiApp.getInstance().getRepository().getTextLabels();
            break;
          case "go_to_purchase":
            QwixiApp.getInstance().getRepository().getPurchases();
            break;
          case "close":
            getParentFragmentManager().popBackStack();
            break;
        }
        // Returning here stops any non-null value, including an unknown one, from reaching the
        // fallback pop. For example, "go_to_settings" only calls getTextLabels, and the screen
        // stays until onStringResourcesSuccess replaces it.
        return;
      }
    }
    getParentFragmentManager().popBackStack();

  }

  @Override
  public View onCreateView(LayoutInflater inflater,
      ViewGroup container, Bundle savedInstanceState) {
    // Returns the view from BaseEventFragment unchanged.
    View view = super.onCreateView(inflater, container, savedInstanceState);
    return view;
  }

  /**
   * Nothing is sent unless the validator chain passes. The email is sent as typed and the password
   * as its TourHelper SHA-256 digest. No result is returned here; the fragment reacts to the
   * outcome in its event handlers, such as onLoginSuccess.
   */
  private void signInWithEmail() {
    String email = etEmail.getText().toString();
    String password = etPassword.getText().toString();
    if (FormValidator.create(getStringProvider()).validateEmail(tilEmail)
        .validatePassword(tilPassword, getStringProvider()).isValid()) {
      try {
        // If hashing throws, both loginViaEmail and notifyHostResume are skipped, and the
        // exception text appears in a toast.
        password = TourHelper.sha256Digest(password);
        QwixiApp.getInstance().getRepository().loginViaEmail(email, password);
        // Called only after the request has been sent. The matching notifyHostStop comes from
        // onLoginSuccess, onFailure or onSuccessWithErrors.
        notifyHostResume();
      } catch (Exception e) {
        Toast.makeText(getContext(), e.toString(), Toast.LENGTH_SHORT).show();
        e.printStackTrace();
      }
    }
  }

  /**
   * Result of the "go_to_purchase" request. A null event or an empty tour list runs getParentFragmentManager().popBackStack(). A
   * non-empty list opens purchases only while logged in; otherwise nothing happens.
   */
  @Override
  protected void onPurchasesSuccess(PurchasesSuccessEvent event) {
    AppLogger.logAction("handlePurchases");
    if (event != null && !event.getTour().isEmpty()) {
      if (TourPreferences.getInstance().isLoggedIn()) {
        ((MainActivityNew) getActivity()).openPurchases();
      }
    } else {
      getParentFragmentManager().popBackStack();
    }
  }

  @Override
  protected void onStringResourcesFailure(StringResourcesFailureEvent event) {
    // Only logs, so a failed label request after login leaves this screen showing.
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
    // Logs the page, then sets up the activity: the FAB is hidden, home-up is enabled and the
    // toolbar is titled from profile_title.
    AppLogger.logStartPage(TAG);
    ((MainActivityNew) getActivity()).setFabVisible(false);
    ((BaseActivity) getActivity()).setHomeUpEnabled(true);
    ((MainActivityNew) getActivity()).transformToolbar(808,getStringProvider().getText("profile_title"),null);
    // A new manager is created each time the view is created, replacing any earlier one.
    socialLogin = SocialLogin.create(getContext());
    socialLogin.init(new LoginResultHandler(getContext()), this, getActivity());
    // Texts are looked up by key. Where a view is set twice, the later call wins, so etEmail shows
    // registation_email_title and btnSignUp shows registration_reg.
    btnSignUp.setText(getStringProvider().getText("profile_createacc"));
    etEmail.setHint(getStringProvider().getText("profile_email_title"));
    btnSignIn.setText(getStringProvider().getText("profile_enter"));
    txtProfileText1.setText(getStringProvider().getText("profile_text1"));
    txtProfileText2.setText(getStringProvider().getText("profile_text2"));
    txtProfileText3.setText(getStringProvider().getText("profile_text3"));
    etEmail.setHint(getStringProvider().getText("registation_email_title"));
    tilPassword.setHint(getStringProvider().getText("registation_pass_title"));
    loginVkontakte.setText(getStringProvider().getText("profile_vk"));
    btnSignUp.setText(getStringProvider().getText("registration_reg"));
  }

  @Override
  protected int getLayoutResId() {
    return R.layout.fragment_sign_in;
  }

  @Override
  protected int getThemeResId() {
    return R.style.AppTheme_Profile;
  }

  /**
   * SignInFragment_ViewBinding attaches this to the sign-in and sign-up buttons and the three
   * social views. The keyboard is hidden before any action.
   */
  @OnClick
  public void onClick(View view) {
    hideKeyboard();
    switch (view.getId()) {
      case R.id.login_vkontakte:
        // Each network action runs only when NetworkUtils.notifyNoConnection returns true. The
        // sign-up case skips this check because it only opens another screen.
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
      case R.id.btnSignUp:
        AppLogger.logAction("onClick btnSignUp");
        ((MainActivityNew) getActivity()).showFragment(SignUpFragment.newInstance(getArguments().getString("NEXT_PAGE_FOR_SHOWING")));
        break;
      case R.id.btnSignIn:
        if (NetworkUtils.notifyNoConnection(getContext())) {
          AppLogger.logAction("onClick btnSignIn");
          signInWithEmail();
        }
        break;
    }
  }

  @Override
  protected void onFailure(FailureEvent event) {
    super.onFailure(event);
    AppLogger.logAction("handleFailureEvent");
    notifyHostStop();
    // For example, a stored buying tour id of 42 logs the content selection "Reg failed 42".
    if (TourPreferences.getInstance().isLoginningFromTourInfo()) {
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
    Log.d(TAG, "*handleLoginSuccessEvent: ");
    AppLogger.logAction("handleLoginSuccessEvent");
    notifyHostStop();
    // The logged-in flag is stored before openNextPage, so a later onPurchasesSuccess sees
    // isLoggedIn() as true and opens purchases.
    TourPreferences.getInstance().setLoggedIn(true);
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
