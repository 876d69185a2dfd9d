/*
 * Shows a guide's excursions as a vertical list. onViewCreated sets up only the layout manager and
 * the home-up button; the adapter is attached when onGetGuideSuccess receives the guide-loaded
 * event, so the list stays empty until then.
 */
package com.telvafen.audioguide.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import adapter.TourListAdapter;

import app.support.AppLogger;

import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.GetGuideSuccessEvent;
import com.telvafen.audioguide.ui.activity.BaseActivity;

public class GuideExcursionsFragment extends BaseEventFragment {

    private static final String TAG = GuideExcursionsFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    /**
     * Attaches an empty argument bundle; the fragment reads no arguments itself.
     */
    public static GuideExcursionsFragment newInstance() {
        GuideExcursionsFragment f = new GuideExcursionsFragment();
        Bundle b = new Bundle();
        f.setArguments(b);
        return f;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage(TAG);
        LinearLayoutManager llm = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(llm);
        ((BaseActivity) getActivity()).enableHomeUp();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_recyclerview;
    }

    /**
     * Each success event replaces the adapter with a new one built from the response's excursions,
     * so the list always shows the latest guide.
     */
    @Override
    protected void onGetGuideSuccess(GetGuideSuccessEvent event) {
        super.onGetGuideSuccess(event);
        recyclerView.setAdapter(new TourListAdapter(getContext(), getStringProvider(), event.getResponse().getExcursions()));
    }

}
