/*
 * Shows the user's bookmarked tours in a vertical list and switches to an empty-state layout when
 * there are none. onCreateView binds the views through ButterKnife, and onViewCreated then builds
 * the adapter and sets the toolbar and texts. Each onResume shows the locally stored bookmarks at
 * once and asks the repository for the current ones, and onBookmarksData later replaces the rows
 * with the tours from the event. onDestroyView releases the bindings made in onCreateView.
 */
package com.telvafen.audioguide.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.BookmarkAdapter;

import app.support.AppLogger;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.BookmarksDataSuccessEvent;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import java.util.List;

public class BookmarksFragment extends BaseEventFragment {
    private static final String logTag = BookmarksFragment.class.getSimpleName();

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.rlEmptyList)
    RelativeLayout rlEmptyList;

    @BindView(R.id.loadingProgress)
    ProgressBar loadingProgress;

    @BindView(R.id.text_bookmaks)
    TextView textBookmarks;

    @BindView(R.id.tvEmptyList)
    TextView textEmpty;

    LinearLayoutManager layoutManager;
    BookmarkAdapter adapter;
    /**
     * Holds the binding from onCreateView so that onDestroyView can clear the bound view fields.
     */
    Unbinder unbinder2;

    public static BookmarksFragment newInstance() {
        return new BookmarksFragment();
    }

    /**
     * Called through the callback given to BookmarkAdapter; it only reveals the empty-state
     * layout, and the next non-empty list passed to showTours hides it again.
     */
    private void showEmptyList() {
        rlEmptyList.setVisibility(View.VISIBLE);
    }

    // Shows the stored bookmarks, then asks the repository for the current ones.
    private void loadBookmarks() {
        showTours(QwixiApp.getInstance().getLocalStorage().getBookmarks());
        // Nothing is returned here, so the stored list stays on screen until onBookmarksData hands
        // a newer list to showTours.
        QwixiApp.getInstance().getRepository().getFavourites();
    }

    /**
     * bookmarks must not be null, because isEmpty is called without a check. An empty list
     * reveals the empty-state layout and clears the adapter's rows.
     */
    private void showTours(List<TourModel> bookmarks) {
        if (bookmarks.isEmpty()) {
            rlEmptyList.setVisibility(View.VISIBLE);
            adapter.setBookmarks(bookmarks);
        } else {
            rlEmptyList.setVisibility(View.GONE);
            adapter.setBookmarks(bookmarks);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls every bound view field; calling it a second time throws, because the binding
        // forgets its target after the first call.
        unbinder2.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the screen, so bookmarks changed elsewhere appear again; adapter
        // already exists because onViewCreated comes before onResume.
        loadBookmarks();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage(logTag);

        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);

        layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        // The lambda lets the adapter report that its list has become empty, which reveals the
        // empty-state layout.
        adapter = new BookmarkAdapter(getContext(), getStringProvider(), () -> showEmptyList());
        recyclerView.setAdapter(adapter);

        ((BaseActivity) getActivity()).setHomeUpEnabled(true);
        ((MainActivityNew) getActivity()).transformToolbar(808, getStringProvider().getText("bookmarks_title"), null);
        textBookmarks.setText(getStringProvider().getText("bookmarks_empty_text"));
        textEmpty.setText(getStringProvider().getText("bookmarks_empty_title"));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_bookmarks;
    }

    @Override
    protected void onBookmarksData(BookmarksDataSuccessEvent event) {
        // Calls the base handler first, then shows the event's tours through the same path as the
        // stored list.
        super.onBookmarksData(event);
        showTours(event.getTours());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binding must happen here, before onViewCreated, because onViewCreated uses recyclerView
        // and the text views, which stay null until bound.
        unbinder2 = ButterKnife.bind(this, view);
        return view;
    }
}
