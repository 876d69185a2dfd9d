/*
 * Routes app-wide event-bus messages to typed hooks that subclasses may override. onViewCreated
 * caches the host activity as callbacks, the application's string provider and a fresh
 * subscription holder. While resumed, the fragment subscribes to the RxBus stream and passes each
 * object to dispatchEvent, which picks one hook by instanceof; onStop drops the subscription.
 * onViewCreated must run before onResume, because onResume uses the holder it creates.
 */
package com.telvafen.audioguide.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.Fragment;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.api.eventBus.AudioChangedEvent;
import com.telvafen.audioguide.api.eventBus.AudioEndedEvent;
import com.telvafen.audioguide.api.eventBus.ObjectSkippedEvent;
import com.telvafen.audioguide.api.eventBus.RxBus;
import com.telvafen.audioguide.api.eventBus.TourDoneEvent;
import com.telvafen.audioguide.api.eventBus.TriggerEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.AnimateCameraEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.AudioViewUpdateProgressEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.AudioViewUpdateStateEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.CustomAudioChangedEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.CustomAudioEndedEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.CustomAudioNextEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.CustomObjectSkippedEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.DiscloseNextTransitionEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.OnCloseQuestSplashEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.ResetQuestIndicatorEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.ScrollCarouselEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.ScrollListEvent;
import com.telvafen.audioguide.api.eventBus.new_api_events.StationDataChangedEvent;

import app.ui.ActivityCallbacks;

import rx.subscriptions.CompositeSubscription;

/**
 * Declares no abstract method; every hook below has an empty body, so a subclass overrides only
 * the events it reacts to.
 */
public abstract class BaseAudioFragment extends Fragment {

    protected StringProvider stringProvider;
    protected ActivityCallbacks activityCallbacks;
    /**
     * Created in onViewCreated and reused across resume and stop cycles; clear() unsubscribes what
     * it holds but, unlike unsubscribe(), leaves the holder able to accept new subscriptions.
     */
    protected CompositeSubscription disposables;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Set here so that the holder already exists when onResume first clears it and adds to it.
        disposables = new CompositeSubscription();
        // The host activity must implement ActivityCallbacks, otherwise this cast throws
        // ClassCastException when the view is created.
        activityCallbacks = (ActivityCallbacks) getActivity();
        // Likewise requires the application object to be a QwixiApp.
        stringProvider = ((QwixiApp) getActivity().getApplication()).getStringProvider();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each Q0 clears the holder and adds one subscription, and T0 clears it, so events arrive
        // once even when Q0 runs again without T0.
        disposables.clear();
        // Every object posted on the bus goes to dispatchEvent; since removal happens in onStop
        // rather than onPause, events still arrive while the fragment is paused but not yet
        // stopped.
        disposables.add(RxBus.getInstance().toObserverable()
                .subscribe(this::dispatchEvent));
    }

    @Override
    public void onStop() {
        // Clearing before super.onStop means no bus event reaches a hook once the superclass's
        // stop handling begins.
        disposables.clear();
        super.onStop();
    }

    /**
     * Tests the object against each event class in turn and calls only the first matching hook, so
     * each object reaches at most one hook, and an object of no listed class is ignored. If one
     * listed class extends another, the branch placed first wins, so reordering can change which
     * hook runs.
     */
    private void dispatchEvent(Object object) {
        if (object instanceof AudioChangedEvent) {
            onAudioChanged((AudioChangedEvent) object);
        } else if (object instanceof CustomAudioNextEvent) {
            onCustomAudioNext((CustomAudioNextEvent) object);
        } else if (object instanceof CustomAudioChangedEvent) {
            onCustomAudioChanged((CustomAudioChangedEvent) object);
        } else if (object instanceof CustomAudioEndedEvent) {
            onCustomAudioEnded((CustomAudioEndedEvent) object);
        } else if (object instanceof AudioEndedEvent) {
            onAudioEnded((AudioEndedEvent) object);
        } else if (object instanceof ObjectSkippedEvent) {
            onObjectSkipped((ObjectSkippedEvent) object);
        } else if (object instanceof CustomObjectSkippedEvent) {
            onCustomObjectSkipped((CustomObjectSkippedEvent) object);
        } else if (object instanceof TriggerEvent) {
            onTrigger((TriggerEvent) object);
        } else if (object instanceof TourDoneEvent) {
            onTourDone((TourDoneEvent) object);
        } else if (object instanceof ScrollListEvent) {
            onScrollList((ScrollListEvent) object);
        } else if (object instanceof DiscloseNextTransitionEvent) {
            onDiscloseNextTransition((DiscloseNextTransitionEvent) object);
        } else if (object instanceof StationDataChangedEvent) {
            onStationDataChanged((StationDataChangedEvent) object);
        } else if (object instanceof AnimateCameraEvent) {
            onAnimateCamera((AnimateCameraEvent) object);
        } else if (object instanceof ScrollCarouselEvent) {
            onScrollCarousel((ScrollCarouselEvent) object);
        } else if (object instanceof ResetQuestIndicatorEvent) {
            onResetQuestIndicator((ResetQuestIndicatorEvent) object);
        } else if (object instanceof OnCloseQuestSplashEvent) {
            onCloseQuestSplash((OnCloseQuestSplashEvent) object);
        } else if (object instanceof AudioViewUpdateStateEvent) {
            onAudioViewUpdateState((AudioViewUpdateStateEvent) object);
        } else if (object instanceof AudioViewUpdateProgressEvent) {
            onAudioViewUpdateProgress((AudioViewUpdateProgressEvent) object);
        }
    }

    /**
     * Empty defaults: an event whose hook a subclass does not override is dropped without effect.
     */
    protected void onAudioViewUpdateState(AudioViewUpdateStateEvent event) {}

    protected void onAudioViewUpdateProgress(AudioViewUpdateProgressEvent event) {}

    protected void onScrollCarousel(ScrollCarouselEvent event) {}

    protected void onResetQuestIndicator(ResetQuestIndicatorEvent event) {}

    protected void onCloseQuestSplash(OnCloseQuestSplashEvent event) {}

    protected void onAnimateCamera(AnimateCameraEvent event) {}

    protected void onScrollList(ScrollListEvent event) {}

    protected void onDiscloseNextTransition(DiscloseNextTransitionEvent event) {}

    protected void onStationDataChanged(StationDataChangedEvent event) {}

    protected void onTourDone(TourDoneEvent event) {}

    protected void onTrigger(TriggerEvent event) {}

    protected void onObjectSkipped(ObjectSkippedEvent event) {}

    protected void onCustomObjectSkipped(CustomObjectSkippedEvent event) {}

    protected void onAudioEnded(AudioEndedEvent event) {}

    protected void onCustomAudioEnded(CustomAudioEndedEvent event) {}

    protected void onCustomAudioChanged(CustomAudioChangedEvent event) {}

    protected void onCustomAudioNext(CustomAudioNextEvent event) {}

    protected void onAudioChanged(AudioChangedEvent event) {}

    /**
     * Does nothing when no view in the activity holds focus, since there is then no window token
     * to hide the input method from.
     */
    protected void hideKeyboard() {
        View view = getActivity().getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
