/*
 * Runs tour searches from a text field, voice input, past searches or popular terms, and shows the
 * results in a list. Every entry point puts the query into etSearch and calls onViewClicked. That
 * method checks connectivity and a three-character minimum, records the term in the recent-search
 * history kept by sessionManager, and asks the repository to search. Answers come back
 * asynchronously through onSearchSuccess, onFailure and onPopularSearchSuccess, which hide the
 * spinner and switch between the results list and the block of recent and popular searches. A
 * search text stored for a deeplink or left in TourPreferences is run automatically when the view
 * is created.
 */
package com.telvafen.audioguide.ui.fragment;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import app.support.Analytics;
import app.support.AppLogger;
import app.support.NetworkUtils;
import app.support.TourPreferences;

import app.guide.fragment.BaseTourFragment;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.eventBus.FailureEvent;
import com.telvafen.audioguide.api.eventBus.PopularSearchSuccessEvent;
import com.telvafen.audioguide.api.eventBus.SearchSuccessEvent;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import java.util.ArrayList;
import java.util.List;

import adapter.SearchHistoryAdapter;
import adapter.TourListAdapter2;

/**
 * A simple {@link Fragment} subclass.
 * Use the {@link SearchFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class SearchFragment extends BaseTourFragment {
    public static final String TAG = SearchFragment.class.getSimpleName();
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.tvNoReviews)
    TextView tvNoReviews;
    @BindView(R.id.txtRecentlySearched)
    TextView txtRecentlySearched;
    @BindView(R.id.btnSearch)
    ImageView btnSearch;
    @BindView(R.id.txtPopularSearch)
    TextView txtPopularSearch;
    @BindView(R.id.etSearch)
    EditText etSearch;
    @BindView(R.id.rlRoot)
    RelativeLayout rlRoot;
    @BindView(R.id.loadingProgress)
    ProgressBar loadingProgress;
    @BindView(R.id.layout_searched_block)
    View layoutSearchedBlock;
    @BindView(R.id.txtSearchedClear)
    TextView btnSearchedClear;
    @BindView(R.id.recycler_searched)
    RecyclerView recyclerViewSearched;
    @BindView(R.id.recyclerPopularSearch)
    RecyclerView recyclerPopularSearch;
    @BindView(R.id.lPopularSearchBlock)
    View lPopularSearchBlock;
    @BindView(R.id.viewSeparatorLine)
    View viewSeparatorLine;
    @BindView(R.id.btnVoice)
    View btnVoice;
    @BindView(R.id.lSearchesFields)
    LinearLayout lSearchesFields;

    /**
     * Kept as a fragment field, so it survives view recreation; onViewCreated reuses it so earlier
     * results appear again.
     */
    private TourListAdapter2 searchAdapter;
    /**
     * Two instances of one adapter class: the first lists recent searches, the second lists
     * popular terms, and both route a tapped term back into a search.
     */
    private SearchHistoryAdapter searchedHistoryAdapter, popularSearchAdapter;

    public static SearchFragment newInstance() {
        return new SearchFragment();
    }

    /**
     * Tapping a history entry fills the field and runs the same path as the search button,
     * including the length and connectivity checks and re-adding the term to history.
     */
    private void searchWithTerm(String term) {
        etSearch.setText(term);
        onViewClicked();
    }

    /**
     * Same behaviour as searchWithTerm; this is the callback given to the popular-search adapter.
     */
    private void searchPopularTerm(String term) {
        etSearch.setText(term);
        onViewClicked();
    }

    /**
     * The adapter is refilled from sessionManager rather than emptied directly, so it shows
     * whatever the store holds after clearing.
     */
    private void onClearHistoryClicked(View v) {
        sessionManager.clearRecentlySearched();
        searchedHistoryAdapter.setItems(sessionManager.getRecentlySearched());
        layoutSearchedBlock.setVisibility(View.GONE);
        viewSeparatorLine.setVisibility(View.GONE);
    }

    /**
     * Searches on the Enter key or the keyboard's Done action. Returning false leaves the event
     * unconsumed, so the default editor handling still runs.
     */
    private boolean onEditorSearchAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // keyEvent is null when the action comes from the soft keyboard, so it is checked before
        // reading the key code.
        if ((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                || actionId == EditorInfo.IME_ACTION_DONE) {
            onViewClicked();
        }
        return false;
    }

    /**
     * Run one second after a deeplink search so the same term is not searched again the next time
     * the view is created; it also drops the deferred-deeplink flag.
     */
    private void clearPendingSearch() {
        sessionManager.setDeeplinkSearch("");
        sessionManager.setDeferredDeeplink(false);
    }

    /**
     * Counterpart of clearPendingSearch for the restored search text; it empties the string held
     * by sessionManager and drops the deferred-deeplink flag.
     */
    private void clearLastSearchText() {
        sessionManager.setStringToSearch("");
        sessionManager.setDeferredDeeplink(false);
    }

    private void startVoiceSearch(View v) {
        Intent speechIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);
        try {
            AppLogger.logAction("btnVoice");
            // Request code 11 is the one onActivityResult checks before reading the recognized
            // text.
            startActivityForResult(speechIntent, 11);
        } catch (ActivityNotFoundException a) {
            Toast t = Toast.makeText(getContext(), getStringProvider().getText("your_device_does_not_support_speech_to_text"), Toast.LENGTH_SHORT);
            t.show();

        }
    }

    private void showSearchHistory() {
        AppLogger.logAction("showHistory");
        // Shown only when there is at least one past search; it then hides the results list and
        // the empty-results text so the two states never overlap.
        if (layoutSearchedBlock != null && recyclerView != null && tvNoReviews != null && searchedHistoryAdapter.getItemCount() > 0) {
            layoutSearchedBlock.setVisibility(View.VISIBLE);
            lSearchesFields.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            tvNoReviews.setVisibility(View.GONE);
        }
    }

    /**
     * Popular terms appear only after the repository has returned a non-empty list; the separator
     * shows only when both the popular and the recent lists have items.
     */
    private void showPopularSearches() {
        if (popularSearchAdapter.getItemCount() > 0) {
            lPopularSearchBlock.setVisibility(View.VISIBLE);
            if (searchedHistoryAdapter.getItemCount() > 0) {
                viewSeparatorLine.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    protected void onSearchSuccess(SearchSuccessEvent event) {
        super.onSearchSuccess(event);
        AppLogger.logAction("handleSearchResult");
        loadingProgress.setVisibility(View.GONE);
        // Clearing first means an empty response leaves the list blank instead of keeping the
        // previous query's results.
        searchAdapter.clear();
        List<TourModel> searchResult = event.getSearchResponse().getExcursions();
        // A null or empty excursion list shows the no-results text.
        if (searchResult != null && searchResult.size() > 0) {
            searchAdapter.setTours(searchResult);
            tvNoReviews.setVisibility(View.GONE);
        } else {
            tvNoReviews.setVisibility(View.VISIBLE);


        }
        // Results and popular searches share the screen, so the popular block is hidden once a
        // search answer arrives.
        lPopularSearchBlock.setVisibility(View.GONE);
        viewSeparatorLine.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage(TAG);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        // On first creation a new adapter is built; when the user returns to this fragment, the
        // old adapter still holds results, so the results list is shown and the search panel made
        // INVISIBLE.
        if (searchAdapter == null) {
            searchAdapter = new TourListAdapter2(getActivity(), getStringProvider());
        } else {
            lSearchesFields.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }
        recyclerView.setAdapter(searchAdapter);

        tvNoReviews.setText(getStringProvider().getText("search_empty"));
        txtRecentlySearched.setText(getStringProvider().getText("search_last"));
        btnSearchedClear.setText(getStringProvider().getText("search_clear"));
        txtPopularSearch.setText(getStringProvider().getText("search_popular"));
        etSearch.setHint(getStringProvider().getText("search_hint"));
        searchedHistoryAdapter = new SearchHistoryAdapter(getContext(), searchTerm -> searchWithTerm(searchTerm), true);
        popularSearchAdapter = new SearchHistoryAdapter(getContext(), searchTerm -> searchPopularTerm(searchTerm), false);

        // Popular terms are requested only with a usable network; the answer arrives in
        // onPopularSearchSuccess.
        if (NetworkUtils.isNetworkUsable(getContext())) {
            QwixiApp.getInstance().getRepository().getPopularSearch();
        }

        searchedHistoryAdapter.setItems(sessionManager.getRecentlySearched());
        recyclerViewSearched.setLayoutManager(new LinearLayoutManager(getContext()
                , RecyclerView.VERTICAL, false));
        recyclerViewSearched.setAdapter(searchedHistoryAdapter);
        // With no history, the history block and separator start hidden.
        if (searchedHistoryAdapter.getItemCount() == 0) {
            layoutSearchedBlock.setVisibility(View.GONE);
            viewSeparatorLine.setVisibility(View.GONE);
        }
        recyclerPopularSearch.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyclerPopularSearch.setAdapter(popularSearchAdapter);

        btnSearchedClear.setOnClickListener(v -> onClearHistoryClicked(v));
        ((MainActivityNew) getActivity()).setFabVisible(false);
        etSearch.setOnEditorActionListener((v, actionId, event) -> onEditorSearchAction(v, actionId, event));
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clearing the field to empty brings back the history and popular blocks; typing
                // alone does not start a search.
                if (charSequence.length() == 0) {
                    showSearchHistory();
                    showPopularSearches();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // A deeplink search term takes priority over the stored search text; only one of the two
        // runs.
        String stringToSearch = sessionManager.getDeeplinkSearch();
        if (!TextUtils.isEmpty(stringToSearch)) {
            etSearch.setText(stringToSearch);
            onViewClicked();
            //clear previous search text
            Handler handler = new Handler();
            // The one-second delay clears the term after the search has started, so it is not run
            // again when the view is recreated.
            handler.postDelayed(() -> clearPendingSearch(), 1000);
        }else{
            stringToSearch = TourPreferences.getInstance().getStringToSearch();
            if(!TextUtils.isEmpty(stringToSearch)){
                etSearch.setText(stringToSearch);
                onViewClicked();
                Handler handler = new Handler();
                handler.postDelayed(() -> clearLastSearchText(), 1000);

            }
        }
        btnVoice.setOnClickListener(v -> startVoiceSearch(v));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_search;
    }



    @OnClick(R.id.btnSearch)
    public void onViewClicked() {
        AppLogger.logAction("onViewClicked btnSearch");
        // A false return from notifyNoConnection is taken as no connection: a toast is shown and
        // no search starts.
        if (!NetworkUtils.notifyNoConnection(getContext())) {
            Toast t = Toast.makeText(getContext(), getStringProvider().getText("error_or_no_internet_connection"), Toast.LENGTH_SHORT);
            t.show();
            return;
        }

        // The query is trimmed, so "  ab " becomes "ab", length 2, which is under the minimum of
        // 3.
        String q = etSearch.getText().toString().trim();

        // Short queries show the too-short dialog and fall back to the history block.
        if (etSearch == null || q.length() < 3) {
            showErrorDialog(getStringProvider().getText("too_short_search"));
            showSearchHistory();

        } else {
            // INVISIBLE keeps the search panel's space in the layout while the results list takes
            // over.
            lSearchesFields.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            searchAdapter.setLanguage(q);
            // The term is stored before the request is sent, so it enters history even if the
            // search later fails.
            sessionManager.addRecentlySearched(q);
            searchedHistoryAdapter.setItems(sessionManager.getRecentlySearched());
            layoutSearchedBlock.setVisibility(View.GONE);
            lPopularSearchBlock.setVisibility(View.GONE);
            viewSeparatorLine.setVisibility(View.GONE);

            // The request is asynchronous; the spinner shown next is hidden again by
            // onSearchSuccess or onFailure.
            QwixiApp.getInstance().getRepository().search(q);
            loadingProgress.setVisibility(View.VISIBLE);
            Analytics.logContentSelection("search " + q);
        }

    }

    @Override
    protected void onFailure(FailureEvent event) {
        super.onFailure(event);
        AppLogger.logAction("handleFailureEvent");
        loadingProgress.setVisibility(View.GONE);
        // The message "short" marks a length rejection from the search call and gets the same
        // dialog as the local check.
        if ("short".equals(event.getMessage())) {
            showErrorDialog(getStringProvider().getText("too_short_search"));


        } else {
            Toast t = Toast.makeText(getContext(), getStringProvider().getText("error_or_no_internet_connection"), Toast.LENGTH_SHORT);
            t.show();
            lPopularSearchBlock.setVisibility(View.GONE);
            viewSeparatorLine.setVisibility(View.GONE);

        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the voice request started with code 11 is handled; a cancelled recognizer returns
        // no data and is ignored.
        if (requestCode == 11 && resultCode == Activity.RESULT_OK && data != null) {
            ArrayList<String> matches = data.getStringArrayListExtra
                    (RecognizerIntent.EXTRA_RESULTS);
            // The first entry of the recognizer results is used as the query.
            String text = matches.get(0);
            Log.i(TAG, "onActivityResult: " + text);
            etSearch.setText(text);
            // Clicking the button runs onViewClicked through the listener set up in the view
            // binding, so voice input goes through the same checks.
            btnSearch.callOnClick();
        }
    }

    @Override
    protected void onPopularSearchSuccess(PopularSearchSuccessEvent event) {
        super.onPopularSearchSuccess(event);
        AppLogger.logAction("handlePopularSearchSuccessEvent");
        // An empty list hides the popular block and the separator instead of showing an empty
        // section.
        if (event.getPopularSearches().size() > 0) {
            popularSearchAdapter.setItems(event.getPopularSearches());
            showPopularSearches();
        } else {
            lPopularSearchBlock.setVisibility(View.GONE);
            viewSeparatorLine.setVisibility(View.GONE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    /**
     * Single-method callback for a search term picked from a list.
     */
    public interface SearchTermListener {
        void onTermSelected(String searchTerm);
    }
}
