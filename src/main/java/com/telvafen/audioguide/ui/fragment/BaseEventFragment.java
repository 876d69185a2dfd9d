/*
 * Base fragment for screens that inflate their own layout under a chosen theme, bind views with
 * ButterKnife and react to network, purchase and profile results posted on the RxBus. onCreateView
 * inflates getLayoutResId with a getThemeResId inflater, binds views, adjusts a MainActivityNew
 * host's toolbar and caches the callbacks and preferences. onStart subscribes to the bus and
 * onStop clears that subscription; in between, dispatchEvent routes each object to one empty hook
 * a subclass may override. The host must be a BaseActivity that also implements ActivityCallbacks,
 * and bound views are released in onDestroyView.
 */
package com.telvafen.audioguide.ui.fragment;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import app.support.TourPreferences;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.api.eventBus.BannerWhatsNewFailureEvent;
import com.telvafen.audioguide.api.eventBus.BannerWhatsNewSuccessEvent;
import com.telvafen.audioguide.api.eventBus.BookmarkAddedSuccessEvent;
import com.telvafen.audioguide.api.eventBus.BookmarkDeletedSuccessEvent;
import com.telvafen.audioguide.api.eventBus.BookmarksDataSuccessEvent;
import com.telvafen.audioguide.api.eventBus.BuyCoinsSuccessEvent;
import com.telvafen.audioguide.api.eventBus.BuyTourFailureEvent;
import com.telvafen.audioguide.api.eventBus.BuyTourSuccessEvent;
import com.telvafen.audioguide.api.eventBus.ClearProgressFailureEvent;
import com.telvafen.audioguide.api.eventBus.ClearProgressSuccessEvent;
import com.telvafen.audioguide.api.eventBus.DashboardSuccessEvent;
import com.telvafen.audioguide.api.eventBus.DecreaseListeningFailureEvent;
import com.telvafen.audioguide.api.eventBus.DecreaseListeningSuccessEvent;
import com.telvafen.audioguide.api.eventBus.DeletePurchaseFailureEvent;
import com.telvafen.audioguide.api.eventBus.DeletePurchaseSuccessEvent;
import com.telvafen.audioguide.api.eventBus.FailureEvent;
import com.telvafen.audioguide.api.eventBus.GetGuideSuccessEvent;
import com.telvafen.audioguide.api.eventBus.GetInAppPurchasesEvent;
import com.telvafen.audioguide.api.eventBus.GetMoneySuccessEvent;
import com.telvafen.audioguide.api.eventBus.LoginSuccessEvent;
import com.telvafen.audioguide.api.eventBus.MainDataSuccessEvent;
import com.telvafen.audioguide.api.eventBus.MainDataSuccessEventOnNext;
import com.telvafen.audioguide.api.eventBus.NoConnectionEvent;
import com.telvafen.audioguide.api.eventBus.PopularSearchSuccessEvent;
import com.telvafen.audioguide.api.eventBus.PurchasesSuccessEvent;
import com.telvafen.audioguide.api.eventBus.RegistrationSuccessEvent;
import com.telvafen.audioguide.api.eventBus.ReviewsSuccessEvent;
import com.telvafen.audioguide.api.eventBus.RxBus;
import com.telvafen.audioguide.api.eventBus.SearchSuccessEvent;
import com.telvafen.audioguide.api.eventBus.StringResourcesFailureEvent;
import com.telvafen.audioguide.api.eventBus.StringResourcesSuccessEvent;
import com.telvafen.audioguide.api.eventBus.SuccessWithErrorsEvent;
import com.telvafen.audioguide.api.eventBus.TokenSuccessEvent;
import com.telvafen.audioguide.api.eventBus.TourInfoSuccessEvent;
import com.telvafen.audioguide.api.eventBus.TourSuccessEvent;
import com.telvafen.audioguide.api.eventBus.TourSuccessFullWithErrorsEvent;
import com.telvafen.audioguide.api.eventBus.UpdateProfileFailureEvent;
import com.telvafen.audioguide.api.eventBus.UpdateProfileSuccessEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.PromoAppliedFailureEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.PromoAppliedSuccessEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.TourSuccessFullEvent;
import com.telvafen.audioguide.model.TourCategory;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import app.ui.ActivityCallbacks;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseEventFragment extends Fragment {

    /**
     * Returned by ButterKnife.bind in onCreateView and used in onDestroyView; null until the view
     * is first created.
     */
    private Unbinder unbinder;
    /**
     * Replaced by a new holder on every onStart, so each start and stop cycle owns exactly one bus
     * subscription.
     */
    private CompositeSubscription subscriptions;
    protected ActivityCallbacks activityCallbacks;
    /**
     * The shared TourPreferences instance, fetched in onCreateView; null before then.
     */
    protected TourPreferences sessionManager;

    /**
     * Subclasses return the layout resource that onCreateView inflates.
     */
    @LayoutRes
    protected abstract int getLayoutResId();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Wrapping the activity with getThemeResId and cloning the inflater applies that theme to
        // this fragment's views only, leaving the activity's own theme unchanged; a subclass
        // changes it by overriding getThemeResId.
        Context themedContext = new ContextThemeWrapper(getActivity(), getThemeResId());
        LayoutInflater themedInflater = inflater.cloneInContext(themedContext);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; passing the container still lets the root view's layout params
        // resolve.
        View view = themedInflater.inflate(getLayoutResId(), container, false);
        // Binds the annotated view fields and listeners; the Unbinder is kept so onDestroyView can
        // release them.
        unbinder = ButterKnife.bind(this, view);
        ((BaseActivity) getActivity()).setHomeUpEnabled(false);
        // Only a MainActivityNew host gets its toolbar transformed and hidden; other hosts keep
        // their toolbar as it is.
        if (getActivity() instanceof MainActivityNew) {
            ((MainActivityNew) getActivity()).transformToolbar(202, null, null);
            ((MainActivityNew) getActivity()).setToolbarHidden(true);
        }
        // These fields stay null until the view is first created, so code that uses them must not
        // run before onCreateView.
        activityCallbacks = (ActivityCallbacks) getActivity();
        sessionManager = TourPreferences.getInstance();
        return view;
    }

    /**
     * Returns without action when nothing in the activity is focused, since there is no window
     * token to use.
     */
    protected void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Default theme for the inflater in onCreateView; override to give a screen a different theme
     * without touching the activity.
     */
    protected int getThemeResId() {
        return R.style.AppTheme;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings after the view is gone; a bound view field read after
        // this is null.
        unbinder.unbind();
    }

    /**
     * Hides the host's loading dialog. Any exception, including a NullPointerException when this
     * runs before onCreateView has set activityCallbacks, is printed and swallowed so the caller
     * carries on.
     */
    public void notifyHostStop(){
        try{
            activityCallbacks.dismissLoadingDialog();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Shows the host's loading dialog, with the same catch-and-print handling as notifyHostStop.
     */
    public void notifyHostResume(){
        try{
            activityCallbacks.showLoadingDialog();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reads the provider from the host on each call rather than caching it, so the fragment must
     * be attached to a BaseActivity when this is called.
     */
    protected StringProvider getStringProvider() {
        return ((BaseActivity) getActivity()).getStringProvider();
    }

    /**
     * The OK button has no listener, so pressing it only dismisses the dialog; the message is
     * shown exactly as given.
     */
    protected void showErrorDialog(String message) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
        builder.setMessage(message);
        builder.setPositiveButton(getString(R.string.ok), null);
        builder.show();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Hides the floating action button on a MainActivityNew host each time the fragment
        // starts.
        if (getActivity() instanceof MainActivityNew)
            ((MainActivityNew) getActivity()).setFabVisible(false);

        // A fresh holder each start; the previous one was already emptied by onStop and is simply
        // replaced.
        subscriptions = new CompositeSubscription();
        // Every object posted on the bus goes to dispatchEvent for as long as the fragment stays
        // started.
        subscriptions.add(RxBus.getInstance().toObserverable()
                .subscribe(this::dispatchEvent));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Cleared after super.onStop, so an event that arrives during the superclass's stop
        // handling can still reach a hook.
        subscriptions.clear();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only forwards to the superclass; a subclass overrides it to handle results.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Checks the event against each class in order and calls only the first hook that matches;
     * objects of no listed class are ignored. FailureEvent is tested last, so any listed class
     * that extends it reaches its own hook rather than onFailure; moving that check higher would
     * send such events to onFailure instead.
     */
    private void dispatchEvent(Object event) {
        if (event instanceof TokenSuccessEvent) {
            // The event object is dropped here, so onTokenSuccess takes no argument.
            onTokenSuccess();
        } else if (event instanceof DashboardSuccessEvent) {
            // Unwraps the category, so the hook receives only the TourCategory and not the event.
            onDashboardSuccess(((DashboardSuccessEvent) event).getTourCategory());
        } else if (event instanceof LoginSuccessEvent) {
            onLoginSuccess((LoginSuccessEvent) event);
        } else if (event instanceof TourSuccessFullEvent) {
            onTourSuccessFull((TourSuccessFullEvent) event);
        } else if (event instanceof TourSuccessFullWithErrorsEvent) {
            onTourSuccessFullWithErrors((TourSuccessFullWithErrorsEvent) event);
        } else if (event instanceof RegistrationSuccessEvent) {
            onRegistrationSuccess((RegistrationSuccessEvent) event);
        } else if (event instanceof SuccessWithErrorsEvent) {
            onSuccessWithErrors((SuccessWithErrorsEvent) event);
        } else if (event instanceof MainDataSuccessEvent) {
            onMainDataSuccess((MainDataSuccessEvent) event);
        } else if (event instanceof TourSuccessEvent) {
            onTourSuccess((TourSuccessEvent) event);
        } else if (event instanceof TourInfoSuccessEvent) {
            onTourInfoSuccess((TourInfoSuccessEvent) event);
        } else if (event instanceof GetInAppPurchasesEvent) {
            onInAppPurchases((GetInAppPurchasesEvent) event);
        } else if (event instanceof PurchasesSuccessEvent) {
            onPurchasesSuccess((PurchasesSuccessEvent) event);
        } else if (event instanceof BuyTourSuccessEvent) {
            onBuyTourSuccess((BuyTourSuccessEvent) event);
        } else if (event instanceof BuyTourFailureEvent) {
            onBuyTourFailure((BuyTourFailureEvent) event);
        } else if (event instanceof ReviewsSuccessEvent) {
            onReviewsSuccess((ReviewsSuccessEvent) event);
        } else if (event instanceof SearchSuccessEvent) {
            onSearchSuccess((SearchSuccessEvent) event);
        } else if (event instanceof BookmarkAddedSuccessEvent) {
            onBookmarkAdded((BookmarkAddedSuccessEvent) event);
        } else if (event instanceof BookmarkDeletedSuccessEvent) {
            onBookmarkDeleted((BookmarkDeletedSuccessEvent) event);
        } else if (event instanceof BuyCoinsSuccessEvent) {
            onBuyCoinsSuccess((BuyCoinsSuccessEvent) event);
        } else if (event instanceof GetGuideSuccessEvent) {
            onGetGuideSuccess((GetGuideSuccessEvent) event);
        } else if (event instanceof BannerWhatsNewSuccessEvent) {
            onBannerWhatsNewSuccess((BannerWhatsNewSuccessEvent) event);
        } else if (event instanceof BannerWhatsNewFailureEvent) {
            onBannerWhatsNewFailure((BannerWhatsNewFailureEvent) event);
        } else if (event instanceof DeletePurchaseSuccessEvent) {
            onDeletePurchaseSuccess((DeletePurchaseSuccessEvent) event);
        } else if (event instanceof DeletePurchaseFailureEvent) {
            // Unwraps the failure, so this hook receives only the message string.
            onDeletePurchaseFailure(((DeletePurchaseFailureEvent) event).getMessage());
        } else if (event instanceof PopularSearchSuccessEvent) {
            onPopularSearchSuccess((PopularSearchSuccessEvent) event);
        } else if (event instanceof BookmarksDataSuccessEvent) {
            onBookmarksData((BookmarksDataSuccessEvent) event);
        } else if (event instanceof MainDataSuccessEventOnNext) {
            onMainDataSuccessOnNext((MainDataSuccessEventOnNext) event);
        } else if (event instanceof UpdateProfileFailureEvent) {
            onUpdateProfileFailure((UpdateProfileFailureEvent) event);
        } else if (event instanceof UpdateProfileSuccessEvent) {
            onUpdateProfileSuccess((UpdateProfileSuccessEvent) event);
        } else if (event instanceof GetMoneySuccessEvent) {
            onGetMoneySuccess((GetMoneySuccessEvent) event);
        } else if (event instanceof NoConnectionEvent) {
            onNoConnection((NoConnectionEvent) event);
        } else if (event instanceof StringResourcesSuccessEvent) {
            onStringResourcesSuccess((StringResourcesSuccessEvent) event);
        } else if (event instanceof StringResourcesFailureEvent) {
            onStringResourcesFailure((StringResourcesFailureEvent) event);
        } else if (event instanceof ClearProgressSuccessEvent) {
            onClearProgressSuccess((ClearProgressSuccessEvent) event);
        } else if (event instanceof ClearProgressFailureEvent) {
            onClearProgressFailure((ClearProgressFailureEvent) event);
        } else if (event instanceof DecreaseListeningSuccessEvent) {
            onDecreaseListeningSuccess((DecreaseListeningSuccessEvent) event);
        } else if (event instanceof DecreaseListeningFailureEvent) {
            onDecreaseListeningFailure((DecreaseListeningFailureEvent) event);
        } else if (event instanceof PromoAppliedSuccessEvent) {
            onPromoAppliedSuccess((PromoAppliedSuccessEvent) event);
        } else if (event instanceof PromoAppliedFailureEvent) {
            onPromoAppliedFailure((PromoAppliedFailureEvent) event);
        } else if (event instanceof FailureEvent) {
            onFailure((FailureEvent) event);
        }
    }

    /**
     * Every hook below has an empty body, so an event whose hook a subclass leaves alone is
     * dropped; override only what the screen needs.
     */
    protected void onTokenSuccess() {}

    protected void onLoginSuccess(LoginSuccessEvent event) {}

    protected void onMainDataSuccessOnNext(MainDataSuccessEventOnNext mainDataSuccessEventOnNext) {}

    protected void onTourSuccessFull(TourSuccessFullEvent event) {}

    protected void onFailure(FailureEvent event) {}

    protected void onReviewsSuccess(ReviewsSuccessEvent event) {}

    protected void onSearchSuccess(SearchSuccessEvent event) {}

    protected void onTourSuccessFullWithErrors(TourSuccessFullWithErrorsEvent event) {}

    protected void onRegistrationSuccess(RegistrationSuccessEvent event) {}

    protected void onSuccessWithErrors(SuccessWithErrorsEvent event) {}

    protected void onMainDataSuccess(MainDataSuccessEvent event) {}

    protected void onTourSuccess(TourSuccessEvent event) {}

    protected void onTourInfoSuccess(TourInfoSuccessEvent event) {}

    protected void onInAppPurchases(GetInAppPurchasesEvent event) {}

    protected void onPurchasesSuccess(PurchasesSuccessEvent event) {}

    protected void onBuyTourSuccess(BuyTourSuccessEvent event) {}

    protected void onBuyTourFailure(BuyTourFailureEvent event) {}

    protected void onBookmarkAdded(BookmarkAddedSuccessEvent event) {}

    protected void onBookmarkDeleted(BookmarkDeletedSuccessEvent event) {}

    protected void onBuyCoinsSuccess(BuyCoinsSuccessEvent event) {}

    /**
     * Receives the category that dispatchEvent took from DashboardSuccessEvent, not the event
     * itself.
     */
    protected void onDashboardSuccess(TourCategory category) {}

    protected void onGetGuideSuccess(GetGuideSuccessEvent event) {}

    protected void onBannerWhatsNewSuccess(BannerWhatsNewSuccessEvent event) {}

    protected void onBannerWhatsNewFailure(BannerWhatsNewFailureEvent event) {}

    protected void onDeletePurchaseSuccess(DeletePurchaseSuccessEvent event) {}

    /**
     * Receives only the message that dispatchEvent read from DeletePurchaseFailureEvent.
     */
    protected void onDeletePurchaseFailure(String message) {}

    protected void onPopularSearchSuccess(PopularSearchSuccessEvent event){}

    protected void onBookmarksData(BookmarksDataSuccessEvent event) {}

    protected void onUpdateProfileFailure(UpdateProfileFailureEvent event) {}

    protected void onUpdateProfileSuccess(UpdateProfileSuccessEvent event) {}

    protected void onGetMoneySuccess(GetMoneySuccessEvent event) {}

    protected void onNoConnection(NoConnectionEvent event) {}

    protected void onStringResourcesSuccess(StringResourcesSuccessEvent event) {}

    protected void onStringResourcesFailure(StringResourcesFailureEvent event) {}

    protected void onClearProgressSuccess(ClearProgressSuccessEvent event) {}

    protected void onClearProgressFailure(ClearProgressFailureEvent event) {}

    protected void onDecreaseListeningSuccess(DecreaseListeningSuccessEvent event) {}

    protected void onDecreaseListeningFailure(DecreaseListeningFailureEvent event) {}

    protected void onPromoAppliedSuccess(PromoAppliedSuccessEvent event) {}

    /**
     * Last of the hooks; a new event type needs both a hook here and a branch in dispatchEvent
     * placed above the FailureEvent check.
     */
    protected void onPromoAppliedFailure(PromoAppliedFailureEvent event) {}
}
