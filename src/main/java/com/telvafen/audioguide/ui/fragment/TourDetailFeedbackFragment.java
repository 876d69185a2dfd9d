/*
 * Shows a tour's reviews. When the view is created, it sets up a vertical list backed by a
 * FeedbackAdapter, asks the repository for feedback on the tour id taken from its arguments, and
 * fills the star rating, view count and comment count from tourItem. The adapter receives items
 * only in onFeedbackSuccess, so it must already exist when that callback runs.
 */
package com.telvafen.audioguide.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.FeedbacksSuccessEvent;
import com.telvafen.audioguide.model.TourItem;
import com.telvafen.audioguide.ui.view.StarView;

import adapter.FeedbackAdapter;
import app.guide.fragment.BaseToolbarFragment;
import app.support.AppLogger;

public class TourDetailFeedbackFragment extends BaseToolbarFragment {

    /**
     * Simple class name, passed to AppLogger as the name of the page being opened.
     */
    private static final String TAG = TourDetailFeedbackFragment.class.getSimpleName();

    @BindView(R.id.rvReviews)
    RecyclerView rvReviews;
    @BindView(R.id.tvViews)
    TextView tvViews;
    @BindView(R.id.tvComments)
    TextView tvComments;
    @BindView(R.id.svStars)
    StarView svStars;

    TourItem tourItem;
    private FeedbackAdapter feedbackAdapter;

    /**
     * Does nothing while tourItem or svStars is null. A null rating shows as 0 stars, a string
     * such as "4.5" becomes 4.5f, and a non-numeric string makes parseFloat throw
     * NumberFormatException.
     */
    private void bindTourInfo() {
        if (tourItem != null && svStars != null) {
            float rating = tourItem.getRating() == null ? 0 : Float.parseFloat(tourItem.getRating());
            svStars.setStars(rating);
            tvViews.setText(tourItem.getViews());
            tvComments.setText(tourItem.getFeedbacks());
        }
    }



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        AppLogger.logStartPage(TAG);

        // The adapter and layout manager are attached before the request is made, so a result can
        // be shown as soon as it arrives.
        feedbackAdapter = new FeedbackAdapter(getContext());
        rvReviews.setLayoutManager(new LinearLayoutManager(getContext()));
        rvReviews.setAdapter(feedbackAdapter);
        // Requires arguments holding the tour id under "id_key". Without an arguments Bundle,
        // getArguments() returns null and this line throws.
        String id = getArguments().getString("id_key");
        QwixiApp.getInstance().getRepository().getFeedbacks(id);
        bindTourInfo();
    }

    @Override
    protected int getLayoutResId() {
        // This layout must contain rvReviews, tvViews, tvComments and svStars, because the binding
        // class requires each of them.
        return R.layout.fragment_tour_detail_feedback;
    }

    @Override
    protected void onFeedbackSuccess(FeedbacksSuccessEvent event) {
        // Replaces the list contents with the items carried by the event; feedbackAdapter is only
        // non-null after onViewCreated.
        feedbackAdapter.setItems(event.getFeedbackItems());
    }
}
