/*
 * Shows the reviews for one tour. newInstance stores the tour id in the arguments. onViewCreated
 * reads it back, sets up the list and toolbar, and asks the repository for the reviews.
 * onReviewsSuccess installs a new adapter when reviews arrive, or shows the not-found text. A
 * failure shows the same text.
 */
package com.telvafen.audioguide.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import app.support.AppLogger;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.FailureEvent;
import com.telvafen.audioguide.api.eventBus.ReviewsSuccessEvent;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import adapter.ReviewsAdapter;

public class ReviewsFragment extends BaseEventFragment {
    private static final String TAG = ReviewsFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView rvReviews;
    @BindView(R.id.tvNoReviews)
    TextView tvNoReviews;

    LinearLayoutManager layoutManager;

    /**
     * The argument key here must match the key read in onViewCreated, or the id comes back null.
     */
    public static ReviewsFragment newInstance(String argTourId) {
        ReviewsFragment fragment = new ReviewsFragment();
        Bundle args = new Bundle();
        args.putString("net.qwixi.tour.ui.fragment.ReviewsFragment.TOUR_ID", argTourId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Each event installs a new adapter. A null or empty review list shows tvNoReviews instead.
     */
    @Override
    protected void onReviewsSuccess(ReviewsSuccessEvent event) {
        if (event.getReviews() != null && event.getReviews().size() > 0) {
            rvReviews.setAdapter(new ReviewsAdapter(getContext(), getStringProvider(), event.getReviews()));
            tvNoReviews.setVisibility(View.GONE);
        } else {
            tvNoReviews.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage(TAG);
        rvReviews.setNestedScrollingEnabled(false);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvReviews.setLayoutManager(layoutManager);

        ((BaseActivity) getActivity()).setHomeUpEnabled(true);
        ((MainActivityNew) getActivity()).transformToolbar(808, getStringProvider().getText("feedback_title"), null);

        // getArguments is non-null only when the fragment was created through newInstance.
        String argTourId = getArguments().getString("net.qwixi.tour.ui.fragment.ReviewsFragment.TOUR_ID");

        QwixiApp.getInstance().getRepository().getReviews(argTourId);

        tvNoReviews.setText(getStringProvider().getText("search_notfound"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_reviews;
    }

    /**
     * After a failure the not-found text is shown, whatever the list currently holds.
     */
    @Override
    protected void onFailure(FailureEvent event) {
        super.onFailure(event);
        tvNoReviews.setVisibility(View.VISIBLE);
    }
}
