/*
 * Shows the catalog filter screen, reading stored filter choices from TourPreferences, showing
 * them as summary texts and checkboxes, and writing each change straight back to TourPreferences.
 * onViewCreated loads the duration and tour-type option arrays first, then fillTourData builds the
 * country and city region list from completed tours and sets the summary texts, and only then
 * restores the checkboxes and attaches their listeners. Duration and tour type use a two-step
 * dialog, where tapping an item records an index in a field and OK saves it; regions and languages
 * are saved as soon as one is picked. The any* flags record which choices sit at their default,
 * and onPause combines them with the checkbox defaults into the filters-applied flag.
 */
package com.telvafen.audioguide.ui.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import adapter.RegionFilterAdapter;

import app.support.AppLogger;
import app.support.TourHelper;
import app.support.TourPreferences;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.model.RegionNameWrapper;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.ui.activity.BaseActivity;
import com.telvafen.audioguide.ui.activity.MainActivityNew;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import dialog.LanguagesDialog;

public class FilterFragment extends BaseEventFragment implements View.OnClickListener {

    private static final String TAG = FilterFragment.class.getSimpleName();

    @BindView(R.id.tvTourLanguages)
    TextView tvTourLanguages;

    @BindView(R.id.tvTourRegion)
    TextView tvTourRegion;

    @BindView(R.id.tvTourDuration)
    TextView tvTourDuration;

    @BindView(R.id.tvTourType)
    TextView tvTourType;

    @BindView(R.id.cbTours)
    CheckBox cbTours;

    @BindView(R.id.cbQuests)
    CheckBox cbQuests;

    @BindView(R.id.cbMuseums)
    CheckBox cbMuseums;

    @BindView(R.id.cbFreeOnly)
    CheckBox cbFreeOnly;

    @BindView(R.id.cbPromotionOnly)
    CheckBox cbPromotionOnly;

    @BindView(R.id.flFreeOnly)
    FrameLayout flFreeOnly;

    @BindView(R.id.flPromotionOnly)
    FrameLayout flPromotionOnly;

    @BindView(R.id.txt_filter_excursions)
    TextView txtFilterExcursions;

    @BindView(R.id.txt_filter_freeonly)
    TextView txtFilterFreeOnly;

    @BindView(R.id.txtFilterPromotionOnly)
    TextView txtFilterPromotionOnly;

    @BindView(R.id.txt_filter_what_show_catalog)
    TextView txtWhatShowCatalog;

    @BindView(R.id.txt_filter_durations)
    TextView txtFilterDuration;

    @BindView(R.id.txtFilterTourType)
    TextView txtFilterTourType;

    @BindView(R.id.txt_region)
    TextView txtRegion;

    @BindView(R.id.txt_filter_quests)
    TextView txtQuests;

    @BindView(R.id.txt_filter_museums)
    TextView txtMuseums;

    @BindView(R.id.txt_filter_language)
    TextView txtLanguage;

    /**
     * Labels for the duration dialog; index 0 counts as the "any" duration in setDurationText and
     * DurationConfirmListener. Filled in onViewCreated before fillTourData indexes it.
     */
    private String[] durationOptions;

    private String[] tourTypeOptions;

    /**
     * Duration index picked in the open dialog but not yet saved; DurationConfirmListener persists
     * it when OK is pressed.
     */
    private int durationIndex;

    /**
     * Tour-type index picked in the dialog; seeded from preferences in onViewCreated so the dialog
     * opens on the stored choice.
     */
    private int tourTypeIndex;

    /**
     * True while the region filter is at its "any" setting; set by setRegionText and read, with
     * the other any* flags, in onPause.
     */
    private boolean anyRegion;

    private boolean anyDuration;

    private boolean anyLanguage;

    private boolean anyTourType;

    /**
     * City to country, filled from completed tours; if a city appears with two countries, the
     * later tour's country wins. setRegionText uses it to append the country to a city label.
     */
    private Map<String, String> cityCountryMap = new HashMap<>();

    /**
     * Flat list for the region dialog: a type-1 entry per country, each followed by type-2 entries
     * for that country's cities.
     */
    private List<RegionNameWrapper> regions = new ArrayList<>();

    /**
     * Rebuilds cityCountryMap and regions from the completed tours, then refreshes all four
     * summary texts and their any* flags from the stored preferences.
     */
    private void fillTourData() {
        AppLogger.logAction("fillToursData");
        List<TourModel> tours = QwixiApp.getInstance().getLocalStorage().getCompletedToursByDistance();
        // The set removes duplicate countries, but as a HashSet it leaves the country order
        // undefined.
        Set<String> regionNames = new HashSet<>();
        if (tours.size() > 0) {
            for (TourModel item : tours) {
                cityCountryMap.put(item.getCity_text(), item.getCountry_text());
                regionNames.add(item.getCountry_text());
            }
        }

        //Fill region names with each country followed by its cities
        regions = new ArrayList<>();
        for (String regionName : regionNames) {
            regions.add(new RegionNameWrapper(regionName, 1));

            // Scans the whole map once per country. Example: tours Paris/France, Lyon/France and
            // Rome/Italy give France, Paris, Lyon, Italy, Rome, with city order inside a country
            // also set by hashing. A null country still gets a type-1 entry, but the null check
            // gives it no cities.
            for (Map.Entry<String, String> entry : cityCountryMap.entrySet()) {
                if (regionName != null && regionName.equals(entry.getValue())) {
                    regions.add(new RegionNameWrapper(entry.getKey(), 2));
                }
            }
        }

        setRegionText(TourPreferences.getInstance().getSelectedTourRegion());
        setLanguagesText(TourPreferences.getInstance().getSelectedTourLanguages());
        // The stored duration is used directly as an array index, so it must lie within
        // durationOptions.
        setDurationText(durationOptions[TourPreferences.getInstance().getSelectedTourDuration()]);
        setTourTypeText();
    }

    public static FilterFragment newInstance() {
        return new FilterFragment();
    }

    /**
     * Default content filters mean tours, quests and museums all checked, with free-only and
     * promotion-only both off.
     */
    private boolean hasDefaultFilters() {
        return cbTours.isChecked() && cbQuests.isChecked() && cbMuseums.isChecked()
                && !cbFreeOnly.isChecked() && !cbPromotionOnly.isChecked();
    }

    @Override
    public void onPause() {
        super.onPause();
        // True as soon as any single choice differs from its default; for example, only free-only
        // being checked makes hasDefaultFilters false and so this true.
        boolean hasUserFilters =
                !(anyLanguage && anyRegion && anyDuration && hasDefaultFilters() && anyTourType);
        TourPreferences.getInstance().setFiltersApplied(hasUserFilters);
        if (hasUserFilters) {
            TourPreferences.getInstance().setBannerOnlyFilterTag("");
        }
    }

    /**
     * Callback from LanguagesDialog: updates the label and anyLanguage first, then saves the
     * selection.
     */
    private void onLanguagesSelected(Set<String> languages) {
        setLanguagesText(languages);
        TourPreferences.getInstance().setSelectedTourLanguages(languages);
    }

    /**
     * Each checkbox handler writes its preference at once; the screen has no separate apply step.
     */
    private static void onToursCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TourPreferences.getInstance().setSelectedFilterExcursions(isChecked);
    }

    private static void onQuestsCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TourPreferences.getInstance().setSelectedFilterQuest(isChecked);
    }

    private static void onMuseumsCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TourPreferences.getInstance().setSelectedFilterMuseums(isChecked);
    }

    private static void onFreeOnlyCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TourPreferences.getInstance().setSelectedFilterFreeOnly(isChecked);
    }

    private static void onPromotionOnlyCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        TourPreferences.getInstance().setSelectedFilterPromoOnly(isChecked);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        AppLogger.logStartPage(TAG);
        ((BaseActivity) getActivity()).setHomeUpEnabled(true);
        ((MainActivityNew) getActivity()).transformToolbar(808, getStringProvider()
                .getText("filter_title"), null);
        // Both option arrays must be loaded before fillTourData, which indexes them through
        // setDurationText and setTourTypeText.
        durationOptions = TourHelper.getTimeFilterOptions();
        tourTypeOptions = TourHelper.getTransportOptions();
        tourTypeIndex = TourPreferences.getInstance().getSelectedTourType();
        tvTourRegion.setOnClickListener(this);
        tvTourDuration.setOnClickListener(this);
        tvTourLanguages.setOnClickListener(this);
        tvTourType.setOnClickListener(this);
        txtFilterExcursions.setText(getStringProvider().getText("filter_excursions"));
        txtFilterFreeOnly.setText(getStringProvider().getText("filter_freeonly"));
        txtFilterPromotionOnly.setText(getStringProvider().getText("filtr_promoonly"));
        txtWhatShowCatalog.setText(getStringProvider().getText("filter_wtview"));
        txtFilterDuration.setText(getStringProvider().getText("filter_time"));
        txtFilterTourType.setText(getStringProvider().getText("filter_type"));
        txtRegion.setText(getStringProvider().getText("filter_region"));
        txtQuests.setText(getStringProvider().getText("filter_quest"));
        txtMuseums.setText(getStringProvider().getText("filter_museum"));
        txtLanguage.setText(getStringProvider().getText("filter_lang"));

        // Runs before the checkboxes are set, so summary texts and any* flags are ready when
        // onPause reads them.
        fillTourData();

        // Each checkbox is restored before its listener is attached, so restoring the stored state
        // does not write it back through the handler.
        cbTours.setChecked(TourPreferences.getInstance().isSelectedFilterExcursions());
        cbTours.setOnCheckedChangeListener((buttonView, isChecked) -> onToursCheckedChanged(buttonView, isChecked));

        cbQuests.setChecked(TourPreferences.getInstance().isSelectedFilterQuest());
        cbQuests.setOnCheckedChangeListener((buttonView, isChecked) -> onQuestsCheckedChanged(buttonView, isChecked));

        cbMuseums.setChecked(TourPreferences.getInstance().isSelectedFilterMuseums());
        cbMuseums.setOnCheckedChangeListener((buttonView, isChecked) -> onMuseumsCheckedChanged(buttonView, isChecked));

        cbFreeOnly.setChecked(TourPreferences.getInstance().isSelectedFilterFreeOnly());
        cbFreeOnly.setOnCheckedChangeListener((buttonView, isChecked) -> onFreeOnlyCheckedChanged(buttonView, isChecked));

        cbPromotionOnly.setChecked(TourPreferences.getInstance().isSelectedFilterPromoOnly());
        cbPromotionOnly.setOnCheckedChangeListener((buttonView, isChecked) -> onPromotionOnlyCheckedChanged(buttonView, isChecked));
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_filter;
    }

    @Override
    protected int getThemeResId() {
        return R.style.AppTheme_Filter;
    }

    @Override
    public void onClick(View v) {
        // Dispatches taps on the four summary texts to their picker dialogs.
        switch (v.getId()) {
            case R.id.tvTourType:
                AppLogger.logAction("onClick tvTourType");
                showChoiceDialog(getStringProvider()
                                .getText("filter_type"),
                        tourTypeOptions,
                        tourTypeIndex,
                        new TourTypeSelectListener(),
                        new TourTypeConfirmListener());
                break;
            case R.id.tvTourDuration:
                AppLogger.logAction("onClick tvTourDuration");
                // Finds the index whose label matches the stored one; if labels repeat, the loop
                // keeps the last match. Example: stored 2 gives options[2], and durationIndex
                // becomes 2 unless a later entry has the same text. An empty label falls back to
                // index 0.
                String durationString = durationOptions[TourPreferences.getInstance().getSelectedTourDuration()];
                if (!TextUtils.isEmpty(durationString)) {
                    for (int i = 0; i < durationOptions.length; i++) {
                        if (durationString.equals(durationOptions[i])) {
                            durationIndex = i;
                        }
                    }
                } else {
                    durationIndex = 0;
                }
                showChoiceDialog(getStringProvider()
                                .getText("filter_time"),
                        durationOptions,
                        durationIndex,
                        new DurationSelectListener(),
                        new DurationConfirmListener());
                break;
            case R.id.tvTourRegion:
                AppLogger.logAction("onClick tvTourRegion");
                // Passes the regions list built by fillTourData, so it reflects the tours as of
                // the last fill.
                showRegionsDialog(QwixiApp.getInstance().getStringProvider().getText("filter_region"), regions);
                break;
            case R.id.tvTourLanguages:
                AppLogger.logAction("onClick tvTourLanguages");
                // Opens with the current language selection and the app language name; the lambda
                // saves the user's pick through onLanguagesSelected.
                new LanguagesDialog(getContext(),
                        getStringProvider(),
                        TourPreferences.getInstance().getSelectedTourLanguages(),
                        TourHelper.getLanguageName(getContext(), TourPreferences.getInstance().getLanguage()),
                        languages -> this.onLanguagesSelected(languages)).show();
                break;
        }
    }

    /**
     * Shows option 0 for an empty value; anyDuration is true only when the value is empty or
     * equals option 0 ignoring case, for example "Any" against "any".
     */
    private void setDurationText(String duration) {
        AppLogger.logAction("setDurationText: " + duration);

        if (TextUtils.isEmpty(duration)) {
            tvTourDuration.setText(durationOptions[0]);
        } else {
            tvTourDuration.setText(duration);
            if (!duration.equalsIgnoreCase(durationOptions[0])) {
                anyDuration = false;
                return;
            }
        }
        anyDuration = true;
    }

    /**
     * @param regions Set of selected languages
     */
    private void setLanguagesText(Set<String> regions) {
        AppLogger.logAction("setLanguagesText");
        // Joins the languages with commas and trims the trailing one, so {"English","French"}
        // shows as "English,French" in set order; an empty set shows the "any" text and sets
        // anyLanguage.
        StringBuilder sb = new StringBuilder();
        if (regions.size() == 0) {
            sb.append(QwixiApp.getInstance().getStringProvider().getText("prefences_any"));
            sb.append(",");
            anyLanguage = true;
        } else {
            anyLanguage = false;
            for (String region : regions) {
                sb.append(region);
                sb.append(",");
            }
        }
        if (sb.length() > 0) {
            tvTourLanguages.setText(sb.toString().substring(0, sb.length() - 1));
        }
    }

    /**
     * Type 0 shows the "any" text, type 1 shows the country name, and type 2 shows the city plus
     * ", country" when cityCountryMap knows it (for example "Lyon, France"). Any other type leaves
     * both the text and anyRegion unchanged.
     */
    private void setRegionText(RegionNameWrapper selectedRegion) {
        AppLogger.logAction("setRegionText: " + selectedRegion.getRegionType());
        switch (selectedRegion.getRegionType()) {
            case 0:
                tvTourRegion.setText(getStringProvider().getText("filter_region_any"));
                anyRegion = true;
                break;

            case 1:
                tvTourRegion.setText(selectedRegion.getRegionName());
                anyRegion = false;
                break;

            case 2:
                String countryText = cityCountryMap.get(selectedRegion.getRegionName());
                tvTourRegion.setText(selectedRegion.getRegionName().concat(((countryText != null) ? ", " + countryText : "")));
                anyRegion = false;
                break;
        }
    }

    /**
     * Reads the stored tour type rather than tourTypeIndex; index 0 counts as "any".
     */
    private void setTourTypeText() {
        int selectedFilterTourType = TourPreferences.getInstance().getSelectedTourType();
        tvTourType.setText(tourTypeOptions[selectedFilterTourType]);
        anyTourType = selectedFilterTourType == 0;
    }

    /**
     * Has only a cancel button; tapping a region row saves it, updates the label and closes the
     * dialog. The dialog is final so the row listener can dismiss it.
     */
    private void showRegionsDialog(String title, List<RegionNameWrapper> list) {
        AppLogger.logAction("showRegionsChoiseDialog");

        View content = getActivity().getLayoutInflater().inflate(R.layout.regions_filter_dialog, null);

        final androidx.appcompat.app.AlertDialog dialog = new androidx.appcompat.app.AlertDialog.Builder(getContext(), R.style.AppTheme_Filter_Dialog)
                .setTitle(title)
                .setNegativeButton(getStringProvider()
                                .getText("filter_cancel"),
                        null)
                .setView(content)
                .create();

        RecyclerView recyclerView = (RecyclerView) content.findViewById(R.id.recycler_regions);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        RegionFilterAdapter adapter = new RegionFilterAdapter(getContext(), new RegionSelectListener() {
            @Override
            public void onRegionSelected(RegionNameWrapper selectedRegion) {
                TourPreferences.getInstance().setSelectedTourRegion(selectedRegion);
                setRegionText(selectedRegion);
                dialog.dismiss();
            }
        });
        adapter.setRegions(list);
        recyclerView.setAdapter(adapter);
        dialog.show();
    }

    /**
     * The item listener receives the tapped index, and the positive listener then saves whatever
     * index that left in the field; cancel has no listener and only closes the dialog.
     */
    private void showChoiceDialog(String title,
                                  String[] items,
                                  int selectedItem,
                                  DialogInterface.OnClickListener itemListener,
                                  DialogInterface.OnClickListener positiveListenet) {
        new androidx.appcompat.app.AlertDialog.Builder(getContext(), R.style.AppTheme_Filter_Dialog)
                .setTitle(title)
                .setSingleChoiceItems(items, selectedItem, itemListener)
                .setNegativeButton(getStringProvider()
                                .getText("filter_cancel"),
                        null)
                .setPositiveButton(getStringProvider()
                                .getText("filter_ok"),
                        positiveListenet)
                .show();
    }

    /**
     * Called by RegionFilterAdapter with the row the user tapped.
     */
    public interface RegionSelectListener {
        void onRegionSelected(RegionNameWrapper selectedRegion);
    }

    /**
     * Only records the tapped index; nothing is saved until OK is pressed.
     */
    private class DurationSelectListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int index) {
            durationIndex = index;
        }
    }

    /**
     * Saves the recorded index and refreshes the label, then sets anyDuration from the index,
     * which overrides the label comparison done in setDurationText.
     */
    private class DurationConfirmListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialogInterface, int i) {
            TourPreferences.getInstance().setSelectedTourDuration(durationIndex);
            setDurationText(durationOptions[durationIndex]);
            anyDuration = durationIndex == 0;
        }
    }

    /**
     * Only records the tapped tour-type index for TourTypeConfirmListener.
     */
    private class TourTypeSelectListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int index) {
            tourTypeIndex = index;
        }
    }

    /**
     * Saves the recorded index; setTourTypeText then reads it back from preferences to update the
     * label.
     */
    private class TourTypeConfirmListener implements DialogInterface.OnClickListener {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            TourPreferences.getInstance().setSelectedTourType(tourTypeIndex);
            setTourTypeText();
            anyTourType = tourTypeIndex == 0;
        }
    }
}
