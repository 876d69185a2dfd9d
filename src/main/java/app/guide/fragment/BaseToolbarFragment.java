/*
 * Base class for fragments that carry their own toolbar. Subclasses supply a layout through
 * getLayoutResId. onCreateView inflates that layout, makes its R.id.toolbar the hosting
 * AppCompatActivity's action bar with an up arrow, and subscribes to the RxBus event stream.
 * Events reach onRxEvent, which passes only FeedbacksSuccessEvent on to the onFeedbackSuccess
 * hook. onStop clears the subscription, so no events arrive after the fragment stops until
 * onCreateView runs again and subscribes anew.
 */
package app.guide.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.FeedbacksSuccessEvent;
import com.telvafen.audioguide.api.eventBus.RxBus;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseToolbarFragment extends Fragment {

    private Toolbar toolbar;
    private CompositeSubscription subscriptions;

    /**
     * Does nothing by default; subclasses override it to react to successful feedback events.
     */
    protected void onFeedbackSuccess(FeedbacksSuccessEvent event) {
    }

    protected abstract int getLayoutResId();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Without this call the framework never invokes onCreateOptionsMenu for this fragment.
        setHasOptionsMenu(true);
        View root = inflater.inflate(getLayoutResId(), container, false);
        // The subclass layout must contain a Toolbar with id R.id.toolbar, and the host must be an
        // AppCompatActivity, or the cast below fails.
        toolbar = (Toolbar) root.findViewById(R.id.toolbar);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        subscriptions = new CompositeSubscription();
        subscriptions.add(RxBus.getInstance()
                .toObserverable()
                .subscribe(this::onRxEvent));

        return root;
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_tour_info_not_bookmark, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // android.R.id.home is the up arrow enabled in onCreateView; it is handled as a back
        // press.
        if (item.getItemId() == android.R.id.home) {
            getActivity().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onStop() {
        super.onStop();
        // clear() unsubscribes every RxBus subscription added above, so onRxEvent is not called
        // after stop.
        subscriptions.clear();
    }

    private void onRxEvent(Object event) {
        if (event instanceof FeedbacksSuccessEvent) {
            onFeedbackSuccess((FeedbacksSuccessEvent) event);
        }
    }
}
