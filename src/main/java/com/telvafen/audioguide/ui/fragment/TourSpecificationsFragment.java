/*
 * Shows a quest's rules as a list of title and text items built from localized strings, choosing
 * the items by the tour's GPS mode. The tour comes from the host activity, which must be a
 * PlayerController (cast in onAttach) and also a BaseActivity, which takes this fragment's toolbar
 * as its action bar. Scrolling down sets the toolbar title to the rules heading, and reaching the
 * top clears it. A true "from_map" argument removes the app bar's margins.
 */
package com.telvafen.audioguide.ui.fragment;

import android.app.Activity;
import android.graphics.PorterDuff;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.support.AppLogger;
import app.support.PlayerController;

import com.google.android.material.appbar.AppBarLayout;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.new_version_model.QuestSpecifItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import adapter.QuestSpecificationAdapter;

public class TourSpecificationsFragment extends BaseAudioFragment {

    private static final String TAG = TourSpecificationsFragment.class.getSimpleName();

    /**
     * Set false on the first downward scroll, which writes the title, and set true again by any
     * upward scroll. The next downward scroll then writes the title again.
     */
    private boolean titleShown = true;
    /**
     * Assigned in onAttach, which runs before onViewCreated, so buildQuestItems can read the tour
     * from it.
     */
    private PlayerController host;
    private Toolbar toolbar;
    private RecyclerView recyclerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_quest_specifications, container, false);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage(TAG);
        ((BaseActivity) getActivity()).setHomeUpEnabled(true);
        setHasOptionsMenu(true);

        // Arguments must be non-null. A missing "from_map" key reads as false, which keeps the
        // layout's own app bar margins.
        boolean fromMap = getArguments().getBoolean("from_map");
        toolbar = view.findViewById(R.id.tour_detail_toolbar);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.addOnScrollListener(scrollListener);
        // Needs toolbar to be assigned above, because it installs that view as the action bar.
        setupToolbar();
        setupRecyclerView();

        AppBarLayout appbar = view.findViewById(R.id.tour_specifications_appbar);
        if (fromMap) {
            CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) appbar.getLayoutParams();
            params.setMargins(0, 0, 0, 0);
            appbar.setLayoutParams(params);
        }
    }

    @Override
    public void onAttach(@NonNull Activity activity) {
        super.onAttach(activity);
        // Throws ClassCastException if the activity does not implement PlayerController.
        host = (PlayerController) activity;
    }

    private RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            // Checked before the direction test, so an event that lands at the top clears the
            // title even while scrolling down.
            if (!recyclerView.canScrollVertically(-1)) {
                toolbar.setTitle("");
            }
            // Sets the heading only once per downward run. An upward scroll just re-arms the flag
            // and does not change the title.
            if (dy > 0) {
                if (titleShown) {
                    titleShown = false;
                    toolbar.setTitle(stringProvider.getText("qst_instr_rules_inner_title"));
                }

            } else if (dy < 0) {
                if (!titleShown) {
                    titleShown = true;
                }
            }

        }
    };

    @Override
    public void onDestroyView() {
        // Removes the listener from the view before the view is torn down.
        recyclerView.removeOnScrollListener(scrollListener);
        super.onDestroyView();
    }

    private void setupRecyclerView() {
        // The items are built once per view creation, and the adapter is not kept in a field.
        QuestSpecificationAdapter adapter = new QuestSpecificationAdapter(getContext(), buildQuestItems());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Always starts with the general rules item. A no-GPS tour then adds one combined item. A
     * non-linear no-GPS tour adds one item that reuses the no-GPS second text part. Any other tour
     * adds items 1 to 10 in order. The result is therefore 2 or 11 entries. isTourNoGps is checked
     * first, so it wins if both flags are true.
     */
    private List<QuestSpecifItem> buildQuestItems() {

        TourModel tour = host.getTour();

        List<QuestSpecifItem> list = new ArrayList<>();

        QuestSpecifItem item0 = new QuestSpecifItem(stringProvider.getText("qst_instr_rules_inner_title"),
                stringProvider.getText("qst_instr_rules_inner_text"));
        list.add(item0);

        if (tour.isTourNoGps()) {
            QuestSpecifItem item = new QuestSpecifItem(stringProvider.getText("qst_nogps_instr_rules_inner_title_1"),
                    String.format("%s %s",
                            stringProvider.getText("qst_nogps_instr_rules_inner_text_1_1"),
                            stringProvider.getText("qst_nogps_instr_rules_inner_text_1_2")));

            list.add(item);
        } else if (tour.isTourNonLinearNoGps()) {
            QuestSpecifItem item = new QuestSpecifItem(stringProvider.getText("qst_nogps_variants_instr_rules_inner_title_1"),
                    String.format("%s %s",
                            stringProvider.getText("qst_nogps_variants_instr_rules_inner_text_1_1"),
                            stringProvider.getText("qst_nogps_instr_rules_inner_text_1_2")));

            list.add(item);
        } else {
            QuestSpecifItem item1 = new QuestSpecifItem(stringProvider.getText("qst_instr_rules_inner_title_1"),
                    stringProvider.getText("qst_instr_rules_inner_text_1"));

            QuestSpecifItem item2 = new QuestSpecifItem(stringProvider.getText("qst_instr_rules_inner_title_2"),
                    stringProvider.getText("qst_instr_rules_inner_text_2"));

            QuestSpecifItem item3 = new QuestSpecifItem(stringProvider.getText("qst_instr_rules_inner_title_3"),
                    stringProvider.getText("qst_instr_rules_inner_text_3"));

            QuestSpecifItem item4 = new QuestSpecifItem(stringProvider.getText("qst_instr_rules_inner_title_4"),
                    stringProvider.getText("qst_instr_rules_inner_text_4"));

            QuestSpecifItem item5 = new QuestSpecifItem(stringProvider.getText("qst_instr_rules_inner_title_5"),
                    stringProvider.getText("qst_instr_rules_inner_text_5"));

            QuestSpecifItem item6 = new QuestSpecifItem(stringProvider.getText("qst_instr_rules_inner_title_6"),
                    stringProvider.getText("qst_instr_rules_inner_text_6"));

            QuestSpecifItem item7 = new QuestSpecifItem(stringProvider.getText("qst_instr_rules_inner_title_7"),
                    stringProvider.getText("qst_instr_rules_inner_text_7"));

            QuestSpecifItem item8 = new QuestSpecifItem(stringProvider.getText("qst_instr_rules_inner_title_8"),
                    stringProvider.getText("qst_instr_rules_inner_text_8"));

            QuestSpecifItem item9 = new QuestSpecifItem(stringProvider.getText("qst_instr_rules_inner_title_9"),
                    stringProvider.getText("qst_instr_rules_inner_text_9"));

            QuestSpecifItem item10 = new QuestSpecifItem(stringProvider.getText("qst_instr_rules_inner_title_10"),
                    stringProvider.getText("qst_instr_rules_inner_text_10"));

            list.add(item1);
            list.add(item2);
            list.add(item3);
            list.add(item4);
            list.add(item5);
            list.add(item6);
            list.add(item7);
            list.add(item8);
            list.add(item9);
            list.add(item10);
        }

        return list;
    }


    /**
     * Installs the fragment's own toolbar as the action bar, tints its navigation icon and sets a
     * black title colour. It starts with an empty title, which the scroll listener fills in later.
     * It assumes the navigation icon is non-null after enableHomeUp.
     */
    void setupToolbar() {

        BaseActivity activity = (BaseActivity) getActivity();
        activity.setSupportActionBar(toolbar);
        activity.enableHomeUp();
        toolbar.getNavigationIcon()
                .setColorFilter(getResources().getColor(R.color.toolbarBackArrow),
                        PorterDuff.Mode.SRC_ATOP);
        toolbar.setTitleTextColor(ResourcesCompat.getColor(getResources(),
                R.color.simpleBlack, null));
        activity.setToolbarTitle("");
    }
}
