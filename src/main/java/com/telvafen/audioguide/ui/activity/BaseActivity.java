/*
 * Base class for the app's activities. It inflates the layout a subclass names, binds views with
 * ButterKnife, and installs the toolbar as the action bar. It also routes every object posted on
 * the app-wide RxBus to overridable hook methods. onStart subscribes to the bus and onStop clears
 * that subscription, so hooks fire only while the activity is started. Subclasses must supply
 * getLayoutId and override only the hooks they care about, since every hook here is empty. Shared
 * helpers cover a loading dialog, hiding the keyboard, up navigation and swapping fragments into
 * R.id.content.
 */
package com.telvafen.audioguide.ui.activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.api.eventBus.BannerWhatsNewSuccessEvent;
import com.telvafen.audioguide.api.eventBus.ClearProgressFailureEvent;
import com.telvafen.audioguide.api.eventBus.ClearProgressSuccessEvent;
import com.telvafen.audioguide.api.eventBus.ClosestTourSuccessEvent;
import com.telvafen.audioguide.api.eventBus.ConsumedToursSuccessEvent;
import com.telvafen.audioguide.api.eventBus.DashboardSuccessEvent;
import com.telvafen.audioguide.api.eventBus.DecreaseListeningFailureEvent;
import com.telvafen.audioguide.api.eventBus.DecreaseListeningSuccessEvent;
import com.telvafen.audioguide.api.eventBus.FailureEvent;
import com.telvafen.audioguide.api.eventBus.GetGuideSuccessEvent;
import com.telvafen.audioguide.api.eventBus.GuideSuccessEvent;
import com.telvafen.audioguide.api.eventBus.LoginSuccessEvent;
import com.telvafen.audioguide.api.eventBus.MainDataSuccessEvent;
import com.telvafen.audioguide.api.eventBus.NoConnectionEvent;
import com.telvafen.audioguide.api.eventBus.RxBus;
import com.telvafen.audioguide.api.eventBus.SendFeedbackSuccessEvent;
import com.telvafen.audioguide.api.eventBus.SendFireBaseTokenSuccessEvent;
import com.telvafen.audioguide.api.eventBus.SendLogSuccessEvent;
import com.telvafen.audioguide.api.eventBus.StringResourcesFailureEvent;
import com.telvafen.audioguide.api.eventBus.StringResourcesSuccessEvent;
import com.telvafen.audioguide.api.eventBus.TokenSuccessEvent;
import com.telvafen.audioguide.api.eventBus.TourSuccessEvent;
import com.telvafen.audioguide.api.eventBus.UpdateProgressFailureEvent;
import com.telvafen.audioguide.api.eventBus.UpdateProgressSuccessEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.DiscloseNewStationEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.OnCloseQuestSplashEvent;
import com.telvafen.audioguide.model.SearchModel;
import com.telvafen.audioguide.model.TourCategory;
import com.telvafen.audioguide.ui.fragment.BaseEventFragment;

import app.ui.ActivityCallbacks;
import app.ui.LoadingDialog;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends AppCompatActivity implements ActivityCallbacks {

	/**
	 * ButterKnife binds this as an optional view. It stays null when the layout has no
	 * R.id.toolbar or when usesButterKnife returns false, and onCreate then skips
	 * setSupportActionBar.
	 */
	@BindView(R.id.toolbar)
	Toolbar toolbar;
	/**
	 * Holds only the bus subscription. onStart rebuilds it and onStop clears it.
	 */
	private CompositeSubscription disposables;
	/**
	 * Taken from QwixiApp. It is null before onCreate, or if the application cast fails there;
	 * onStart tries again.
	 */
	private StringProvider stringProvider;
	/**
	 * Built eagerly in onCreate, and rebuilt on demand by showLoadingDialog if still null.
	 */
	private LoadingDialog loadingDialog;


	private void createDialog() {
		loadingDialog = new LoadingDialog(this);
	}

	/**
	 * Tests run top to bottom and stop at the first match, so an object matching several types
	 * reaches only the earliest hook. An object matching none is dropped silently.
	 */
	private void dispatchEvent(Object o) {
		if (o instanceof DashboardSuccessEvent) {
			onTourCategory(((DashboardSuccessEvent) o).getTourCategory());
		} else if (o instanceof LoginSuccessEvent) {
			onLogin((LoginSuccessEvent) o);
		} else if (o instanceof TourSuccessEvent) {
			onTour((TourSuccessEvent) o);
		} else if (o instanceof GuideSuccessEvent) {
			onGuide((GuideSuccessEvent) o);
		} else if (o instanceof SearchModel) {
			onSearch((SearchModel) o);
		} else if (o instanceof ClosestTourSuccessEvent) {
			onClosestTour((ClosestTourSuccessEvent) o);
		} else if (o instanceof ConsumedToursSuccessEvent) {
			onConsumedTours((ConsumedToursSuccessEvent) o);
		} else if (o instanceof TourSuccessEvent) {
			onTourChanged((TourSuccessEvent) o);
		} else if (o instanceof SendFeedbackSuccessEvent) {
			onSendFeedback((SendFeedbackSuccessEvent) o);
		} else if (o instanceof GetGuideSuccessEvent) {
			onGetGuide((GetGuideSuccessEvent) o);
		} else if (o instanceof SendLogSuccessEvent) {
			onSendLog((SendLogSuccessEvent) o);
		} else if (o instanceof BannerWhatsNewSuccessEvent) {
			onBannerWhatsNew((BannerWhatsNewSuccessEvent) o);
		} else if (o instanceof MainDataSuccessEvent) {
			onMainData((MainDataSuccessEvent) o);
		} else if (o instanceof UpdateProgressSuccessEvent) {
			onUpdateProgressSuccess((UpdateProgressSuccessEvent) o);
		} else if (o instanceof UpdateProgressFailureEvent) {
			onUpdateProgressFailure((UpdateProgressFailureEvent) o);
		} else if (o instanceof NoConnectionEvent) {
			onNoConnection((NoConnectionEvent) o);
		} else if (o instanceof StringResourcesSuccessEvent) {
			onStringResourcesSuccess((StringResourcesSuccessEvent) o);
		} else if (o instanceof StringResourcesFailureEvent) {
			onStringResourcesFailure((StringResourcesFailureEvent) o);
		} else if (o instanceof ClearProgressSuccessEvent) {
			onClearProgressSuccess((ClearProgressSuccessEvent) o);
		} else if (o instanceof ClearProgressFailureEvent) {
			onClearProgressFailure((ClearProgressFailureEvent) o);
		} else if (o instanceof DecreaseListeningSuccessEvent) {
			onDecreaseListeningSuccess((DecreaseListeningSuccessEvent) o);
		} else if (o instanceof DecreaseListeningFailureEvent) {
			onDecreaseListeningFailure((DecreaseListeningFailureEvent) o);
		} else if (o instanceof DiscloseNewStationEvent) {
			onDiscloseNewStation((DiscloseNewStationEvent) o);
		} else if (o instanceof OnCloseQuestSplashEvent) {
			onCloseQuestSplash((OnCloseQuestSplashEvent) o);
		} else if (o instanceof SendFireBaseTokenSuccessEvent) {
			onSendFireBaseToken((SendFireBaseTokenSuccessEvent) o);
		} else if (o instanceof TokenSuccessEvent) {
			onToken((TokenSuccessEvent) o);
		} else if (o instanceof FailureEvent) {
			onFailure((FailureEvent) o);
		}
	}

	/**
	 * The resource id is passed to setContentView in onCreate. It must contain any views the
	 * subclass binds with ButterKnife.
	 */
	protected abstract int getLayoutId();

	/**
	 * Can return null, for example when the application was not a QwixiApp in onCreate and onStart
	 * has not run yet.
	 */
	public StringProvider getStringProvider() {
		return stringProvider;
	}

	/**
	 * Each hook below is an empty default that dispatchEvent calls with the matching bus object.
	 * Overriding one is all a subclass needs to react to that event.
	 */
	protected void onStringResourcesSuccess(StringResourcesSuccessEvent stringResourcesSuccessEvent) {
	}

	protected void onStringResourcesFailure(StringResourcesFailureEvent stringResourcesFailureEvent) {
	}


	protected void onClearProgressFailure(ClearProgressFailureEvent e) {
	}

	protected void onClearProgressSuccess(ClearProgressSuccessEvent e) {
	}

	protected void onClosestTour(ClosestTourSuccessEvent e) {
	}

	protected void onConsumedTours(ConsumedToursSuccessEvent e) {
	}

	protected void onTourCategory(TourCategory tourCategory) {
	}

	protected void onDecreaseListeningFailure(DecreaseListeningFailureEvent e) {
	}

	protected void onDecreaseListeningSuccess(DecreaseListeningSuccessEvent e) {
	}

	@Override
	public void dismissLoadingDialog() {
		// Calling this before the dialog exists or while it is hidden does nothing.
		if (loadingDialog != null && loadingDialog.isShowing())
			loadingDialog.dismiss();
	}

	protected void onDiscloseNewStation(DiscloseNewStationEvent e) {
	}

	protected void onFailure(FailureEvent e) {
	}

	protected void onGetGuide(GetGuideSuccessEvent o) {
	}

	protected void onGuide(GuideSuccessEvent o) {
	}

	protected void onLogin(LoginSuccessEvent o) {
	}

	protected void onMainData(MainDataSuccessEvent e) {
	}

	protected void onNoConnection(NoConnectionEvent e) {
	}

	protected void onCloseQuestSplash(OnCloseQuestSplashEvent e) {
	}

	protected void onSearch(SearchModel o) {
	}

	protected void onSendFeedback(SendFeedbackSuccessEvent o) {
	}

	protected void onSendFireBaseToken(SendFireBaseTokenSuccessEvent e) {
	}

	@Override
	public void showLoadingDialog() {
		// Creating the dialog when it is null means show never runs on a null dialog, even if
		// called before onCreate.
		if (loadingDialog == null)
			createDialog();
		loadingDialog.show();
	}

	protected void onSendLog(SendLogSuccessEvent o) {
	}

	protected void onToken(TokenSuccessEvent e) {
	}

	protected void onTour(TourSuccessEvent o) {
	}

	protected void onTourChanged(TourSuccessEvent o) {
	}

	protected void onUpdateProgressFailure(UpdateProgressFailureEvent e) {
	}

	protected void onBannerWhatsNew(BannerWhatsNewSuccessEvent e) {}

	protected void onUpdateProgressSuccess(UpdateProgressSuccessEvent e) {
	}

	protected void hideKeyboard() {
		View view = this.getCurrentFocus();
		// With no focused view there is no window token to target, so the keyboard is left as is.
		// Flag 0 hides it unconditionally.
		if (view != null) {
			InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
	}

	public void enableHomeUp() {
		setHomeUpEnabled(true);
	}

	/**
	 * Does nothing when there is no support action bar, for instance when the layout has no
	 * toolbar and the theme supplies none.
	 */
	public void setHomeUpEnabled(boolean enabled) {
		if (getSupportActionBar() != null) {
			getSupportActionBar().setDisplayHomeAsUpEnabled(enabled);
			getSupportActionBar().setDisplayShowHomeEnabled(enabled);
		}
	}

	/**
	 * Subclasses return false when their layout has nothing to bind. The toolbar then stays null
	 * and no action bar is installed.
	 */
	protected boolean usesButterKnife() {
		return true;
	}

	/**
	 * Adding to the back stack lets Back restore the previous fragment. The tag is the fragment's
	 * simple class name, so findFragmentByTag with that name finds it, and two instances of one
	 * class share a tag.
	 */
	public void showFragment(BaseEventFragment fragment) {
		getSupportFragmentManager()
				.beginTransaction()
				.addToBackStack(null)
				.replace(R.id.content, fragment, fragment
						.getClass()
						.getSimpleName())
				.commit();
	}

	public void setToolbarTitle(String title) {
		if (getSupportActionBar() != null)
			getSupportActionBar().setTitle(title);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// If the application is not a QwixiApp, the stack trace is printed and the activity
		// carries on with a null provider.
		try {
			stringProvider = (((QwixiApp) getApplication()).getStringProvider());
		} catch (ClassCastException e) {
			e.printStackTrace();
		}
		// The content view must be set before ButterKnife.bind, because the binder looks views up
		// in the inflated hierarchy.
		setContentView(getLayoutId());

		if (usesButterKnife()) {
			ButterKnife.bind(this);
		}
		if (toolbar != null)
			setSupportActionBar(toolbar);
		// Creating the dialog here means showLoadingDialog normally just shows it.
		createDialog();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's up arrow behaves exactly like the system Back button.
			case android.R.id.home:
				onBackPressed();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Fills in the provider when onCreate left it null.
		if (stringProvider == null) {
			stringProvider = (((QwixiApp) getApplication()).getStringProvider());
		}
		// A fresh subscription each start pairs with the clear in onStop, so a restarted activity
		// is subscribed exactly once.
		disposables = new CompositeSubscription();
		disposables.add(RxBus.getInstance().toObserverable().subscribe(o -> dispatchEvent(o)));
	}

	@Override
	protected void onStop() {
		super.onStop();
		// Clearing unsubscribes from the bus, so no hook runs while the activity is stopped.
		disposables.clear();
	}
}
