/*
 * Static helpers for a tour catalogue and tour player. They cover a chain of list filters driven
 * by stored preferences, text for the filter summary and for duration labels, and conversion
 * between language names and codes. They also provide SHA-256 hex hashing and build an ordered
 * list of tour points from objects, transitions, stations and exhibits. applyFilters reads the
 * current TourPreferences and passes the tour list through the language, region, duration,
 * category, type, free and promo filters in that order; each filter returns either its input
 * unchanged or a new list. getTimeFilterOptions and filterByDuration depend on one shared index
 * order, and the two language maps are static and filled lazily on first use.
 */
package app.support;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.RegionNameWrapper;
import com.telvafen.audioguide.model.new_version_model.Exhibit;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;
import com.telvafen.audioguide.model.new_version_model.StantionItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.model.new_version_model.TourPointsModel;
import com.telvafen.audioguide.model.new_version_model.TransitionItem;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Holds only static members, so the two maps below are shared by every caller for the life of the
 * process.
 */
public class TourHelper {
    /**
     * Maps full language names to two-letter codes for toLanguageCode; it stays empty until
     * fillNameToCodes runs.
     */
    private final static Map<String, String> nameToCodes = new HashMap<>();
    /**
     * Maps three-letter ISO 639-2 codes to two-letter codes for getPrettyShortLanguage; it is
     * filled by fillIso3Codes, which only getPreferredLanguage calls.
     */
    private static final Map<String, String> iso3Codes = new HashMap<>();

    /**
     * Hides the soft keyboard for whichever view currently has focus in the activity.
     */
    public static void hideKeyboard(final Activity context) {
        final InputMethodManager inputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        final View v = context.getCurrentFocus();
        // With no focused view there is no window token to pass, so the call does nothing.
        if (v == null)
            return;
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
    @Deprecated
    public static boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Reports true as soon as any active network entry exists; the connection state of that
        // entry is not checked.
        return connectivityManager.getActiveNetworkInfo() != null;
    }

    /**
     * Returns the SHA-256 of the UTF-8 bytes of the input as 64 lowercase hex characters, two per
     * byte.
     */
    public static String sha256Hex(String tour_language) {
        try{
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            byte[] hash = digest.digest(tour_language.getBytes("UTF-8"));
            StringBuilder hexString = new StringBuilder();
            for (int i = 0; i < hash.length; i++) {
                String hex = Integer.toHexString(0xff & hash[i]);
                // Integer.toHexString drops leading zeros, so a byte such as 0x0a gives "a" and
                // needs a '0' prepended to keep each byte at two characters.
                if(hex.length() == 1) hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch(Exception ex){
            // Checked exceptions from the digest lookup or the encoding are rethrown unchecked, so
            // callers need no try block.
            throw new RuntimeException(ex);
        }
    }

    /**
     * Gives the same 64-character hex form as sha256Hex, but it hashes the bytes in the platform
     * default charset and lets NoSuchAlgorithmException reach the caller.
     */
    public static String sha256Digest(String input) throws NoSuchAlgorithmException {
        MessageDigest digest = MessageDigest.getInstance("SHA-256");
        digest.update(input.getBytes());
        byte messageDigest[] = digest.digest();

        StringBuilder hexString = new StringBuilder();
        for (int i = 0; i < messageDigest.length; i++)
            hexString.append(Integer.toString((messageDigest[i] & 0xff) + 0x100, 16).substring(1));
        return hexString.toString();
    }

    public static void openDirections(final Context context, final LatLng coordinate) {
        // Opens a maps URL whose destination parameter is "lat,lng" from the coordinate; the
        // system picks the app that handles the view intent.
        final Intent intent = new Intent(android.content.Intent.ACTION_VIEW, Uri.parse("http://maps.google.com/maps?daddr=" + coordinate.getLatitude() + "," + coordinate.getLongitude()));
        context.startActivity(intent);
    }

    /**
     * Turns a language code into its display name by comparing it with each code string in the
     * resources in a fixed order. Null, empty or unmatched codes give "". filterByLanguage
     * compares this display name, not the code, with the selected set.
     */
    public static String getLanguageName(Context context, String isoCode) {
        if (TextUtils.isEmpty(isoCode)) return "";
        if (isoCode.equals(context.getResources().getString(R.string.lang_bg_code)))
            return context.getResources().getString(R.string.lang_bg);
        if (isoCode.equals(context.getResources().getString(R.string.lang_cz_code)))
            return context.getResources().getString(R.string.lang_cz);
        if (isoCode.equals(context.getResources().getString(R.string.lang_de_code)))
            return context.getResources().getString(R.string.lang_de);
        if (isoCode.equals(context.getResources().getString(R.string.lang_en_code)))
            return context.getResources().getString(R.string.lang_en);
        if (isoCode.equals(context.getResources().getString(R.string.lang_es_code)))
            return context.getResources().getString(R.string.lang_es);
        if (isoCode.equals(context.getResources().getString(R.string.lang_fi_code)))
            return context.getResources().getString(R.string.lang_fi);
        if (isoCode.equals(context.getResources().getString(R.string.lang_fr_code)))
            return context.getResources().getString(R.string.lang_fr);
        if (isoCode.equals(context.getResources().getString(R.string.lang_it_code)))
            return context.getResources().getString(R.string.lang_it);
        if (isoCode.equals(context.getResources().getString(R.string.lang_lv_code)))
            return context.getResources().getString(R.string.lang_lv);
        if (isoCode.equals(context.getResources().getString(R.string.lang_lt_code)))
            return context.getResources().getString(R.string.lang_lt);
        if (isoCode.equals(context.getResources().getString(R.string.lang_zh_code)))
            return context.getResources().getString(R.string.lang_zh);
        if (isoCode.equals(context.getResources().getString(R.string.lang_ru_code)))
            return context.getResources().getString(R.string.lang_ru);
        if (isoCode.equals(context.getResources().getString(R.string.lang_ua_code)))
            return context.getResources().getString(R.string.lang_ua);
        return "";
    }

    /**
     * Filled once; the size check makes later calls return at once, so entries are never put
     * twice.
     */
    private static void fillNameToCodes() {
        if (nameToCodes.size() > 0) return;
        nameToCodes.put("\u0420\u0443\u0441\u0441\u043a\u0438\u0439", "ru");
        nameToCodes.put("English", "en");
        nameToCodes.put("Latvie\u0161u", "lv");
    }

    /**
     * Same lazy fill as fillNameToCodes; until this runs, getPrettyShortLanguage sees an empty map
     * and returns "en" for every input.
     */
    private static void fillIso3Codes() {
        if (iso3Codes.size() > 0) return;
        iso3Codes.put("rus", "ru");
        iso3Codes.put("eng", "en");
        iso3Codes.put("lav", "lv");
    }

    /**
     * Index 0 means no category filter; any other index matches a category one lower, so index 2
     * keeps tours whose category parses to 1. The category must be a numeric string, or parseInt
     * throws.
     */
    public static List<TourModel> filterByCategory(final List<TourModel> filtered, int selectedTourType) {
        if (selectedTourType == 0) return filtered;
        final List<TourModel> result = new ArrayList<TourModel>();
        for (TourModel model : filtered) {
            if (Integer.parseInt(model.getCategory()) == selectedTourType - 1) {
                result.add(model);
            }
        }
        return result;
    }

    public static List<TourModel> filterFreeOnly(List<TourModel> filtered, boolean defaultEnabled) {
        if (!defaultEnabled) return filtered;
        final List<TourModel> result = new ArrayList<TourModel>();
        for (final TourModel model : filtered) {
            // The price is parsed as a double, so "0", "0.0" and "0.00" all count as free; a
            // non-numeric price throws NumberFormatException.
            if (Double.parseDouble(model.getPrice()) == 0) result.add(model);
        }
        return result;
    }
    public static List<TourModel> filterPromoOnly(List<TourModel> filtered, boolean forceFreeTours) {
        if (!forceFreeTours) return filtered;
        final List<TourModel> result = new ArrayList<TourModel>();
        for (final TourModel model : filtered) {
            // A tour counts as promotional only when its promotion id is non-empty and is not the
            // string "0".
            if (!TextUtils.isEmpty(model.getPromotionId()) && !model.getPromotionId().equals("0")) {
                result.add(model);
            }
        }
        return result;
    }
    /**
     * Keeps tours whose type flag matches a selected flag. A tour that matches more than one
     * selected flag is added once for each match.
     */
    public static List<TourModel> filterByType(List<TourModel> filtered, boolean excursions, boolean quest, boolean museum) {
        // All three selected means no restriction, so the input list comes back unchanged.
        if (excursions && quest && museum) return filtered;
        if (!excursions && !quest && !museum) return new ArrayList<>();//if none selected return empty

        List<TourModel> result = new ArrayList<>();
        for (TourModel model : filtered) {
            if (excursions && model.isExcursion()) {
                result.add(model);
            }
            if (quest && model.isQuest()) {
                result.add(model);
            }
            if (museum && model.isMuseum()) {
                result.add(model);
            }
        }
        return result;
    }

    /**
     * Maps the selected label back to its index in timeFilterOptions and keeps tours whose
     * duration in seconds lies in the half-open interval (bound[idx-1], bound[idx]]. For example,
     * index 2 keeps durations from 3601 to 5400 seconds.
     */
    public static List<TourModel> filterByDuration(List<TourModel> filtered, String selectedTourDuration, String[] timeFilterOptions) {
        if (TextUtils.isEmpty(selectedTourDuration)) return filtered;
        // Upper bounds of the duration intervals in seconds
        int[] timeFilterIntervals = new int[timeFilterOptions.length];
        // Assigning indices 0 to 4 requires timeFilterOptions to hold at least five entries, in
        // the order that getTimeFilterOptions returns them.
        timeFilterIntervals[0] = 0;
        timeFilterIntervals[1] = 60 * 60;
        timeFilterIntervals[2] = 90 * 60;
        timeFilterIntervals[3] = 2 * 60 * 60;
        timeFilterIntervals[4] = Integer.MAX_VALUE;
        // A label that matches no option leaves the index at 0, which is treated like the "any"
        // option below.
        int selectedDurationIdx = 0;
        for (int i = 0; i < timeFilterOptions.length; i++) {
            if (timeFilterOptions[i].equals(selectedTourDuration)) {
                selectedDurationIdx = i;
                break;
            }
        }

        // Index 0 is the "any" option, so nothing is filtered.
        if (selectedDurationIdx == 0) return filtered;

        final List<TourModel> result = new ArrayList<TourModel>();
        for (final TourModel model : filtered) {
            // Tour durations are parsed as whole seconds; a non-numeric duration throws
            // NumberFormatException.
            final int tourDuration = Integer.parseInt(model.getDuration());
            if (tourDuration > timeFilterIntervals[selectedDurationIdx - 1] && tourDuration <= timeFilterIntervals[selectedDurationIdx]) {
                result.add(model);
            }
        }
        return result;
    }

    /**
     * An empty selection means no language filter; otherwise a tour is kept only if its language's
     * display name from getLanguageName is in the selected set.
     */
    public static List<TourModel> filterByLanguage(Context context, List<TourModel> filtered, final Set<String> selectedTourLanguages) {
        if (selectedTourLanguages.isEmpty()) return filtered;
        final List<TourModel> result = new ArrayList<TourModel>();
        for (final TourModel model : filtered) {
            if (selectedTourLanguages.contains(getLanguageName(context, model.getLang()))) result.add(model);
        }
        return result;
    }

    public static List<TourModel> filterByRegion(List<TourModel> filtered, RegionNameWrapper selectedTourRegion) {
        // Region type 0 or a blank region name means no region filter.
        if (selectedTourRegion.getRegionType() == 0 || TextUtils.isEmpty(selectedTourRegion.getRegionName())) return filtered;
        List<TourModel> regionFiltered = new ArrayList<TourModel>();
        // Region type 1 filters by country, 2 by city
        switch (selectedTourRegion.getRegionType()) {
            // Compares the country text exactly, case included; a tour with a blank country is
            // never kept.
            case 1:
                for (TourModel model : filtered) {
                    if (!TextUtils.isEmpty(model.getCountry_text()) && model.getCountry_text().equals(selectedTourRegion.getRegionName())) {
                        regionFiltered.add(model);
                    }
                }
                break;
            // Compares the city text in the same exact way; any region type other than 1 or 2
            // falls through and returns an empty list.
            case 2:
                for (TourModel model : filtered) {
                    if (!TextUtils.isEmpty(model.getCity_text()) && model.getCity_text().equals(selectedTourRegion.getRegionName())) {
                        regionFiltered.add(model);
                    }
                }
                break;
        }
        return regionFiltered;
    }

    /**
     * Finds the position of an object in the built tour points by its id; indexOfPoint does the
     * lookup.
     */
    public static int indexOfItem(NewObjectItem routeItem, List<TourPointsModel> tourPoints) {
        return indexOfPoint(routeItem.getId(), tourPoints);
    }
    public static int indexOfStation(StantionItem routeItem, List<TourPointsModel> tourPoints) {
        return indexOfPoint(routeItem.getId(), tourPoints);
    }
    /**
     * Returns the position of the first point whose id equals the given id. It also returns 0 when
     * nothing matches, the same value as a match at the first position.
     */
    public static int indexOfPoint(String id, List<TourPointsModel> tourPoints) {
        int idx = 0;
        for (final TourPointsModel pointsModel : tourPoints) {
            if (pointsModel.getId().equals(id)) {
                return idx;
            }
            idx++;
        }
        return 0;
    }

    /**
     * Linear search by id that returns the step of the first match, or "" when no object has that
     * id.
     */
    public static String findStepById(List<NewObjectItem> objects, String objId) {
        for (final NewObjectItem item : objects) {
            if (item.getId().equals(objId)) return item.getStep();
        }
        return "";
    }

    /**
     * Formats elapsed milliseconds as [h:]mm:ss. For example, 3725000 ms gives 3725 s, 62 min and
     * 1 h, which prints "1:02:05", while 65000 ms prints "01:05" with no hour part.
     */
    public static String formatTimer(final long millis) {
        final int seconds = (int) (millis / 1000F);
        final int minutes = seconds / 60;
        final int hours = minutes / 60;
        return (hours == 0 ? "" : hours + ":") + String.format("%02d:%02d", (minutes % 60), (seconds % 60));
    }

    /**
     * Builds a localized duration from seconds with the unit words taken from the string provider.
     * Below a minute only seconds are shown; below an hour minutes and seconds are shown;
     * otherwise hours, minutes and seconds. For example, 3725 gives 1, 2 and 5.
     */
    public static String formatLongDuration(StringProvider stringProvider, int durationInSeconds) {
        final int minutes = durationInSeconds / 60;
        final int hours = minutes / 60;

        final String durationStr;
        if (hours == 0) {
            if (minutes == 0) {
                durationStr = String.format("%1$d " + stringProvider.getText("sec"), durationInSeconds);
            } else {
                // The seconds unit here is a fixed literal rather than a localized text, unlike
                // the minutes unit.
                durationStr = String.format("%1$d " + stringProvider.getText("min") + " %2$d c", (minutes % 60), (durationInSeconds % 60));
            }
        } else {
            durationStr = String.format("%1$d " + stringProvider.getText("h") + " %2$d " + stringProvider.getText("min") + " %3$d \u0441", (hours % 60), (minutes % 60), (durationInSeconds % 60));
        }
        return durationStr;
    }

    /**
     * Takes the duration in seconds as a numeric string. For example, "125" gives "2 <min> 05
     * <sec>" and "45" gives "45 <sec>". A non-numeric string throws NumberFormatException.
     */
    public static String formatShortDuration(StringProvider stringProvider, String routeDuration) {
        // Long division by 60 already truncates, so Math.floor leaves the whole-minute count
        // unchanged.
        int minutes = (int) Math.floor(Long.valueOf(routeDuration) / 60);
        int seconds = Integer.valueOf(routeDuration) % 60;

        final String text;
        if (minutes == 0) {
            text = String.format("%02d " + stringProvider.getText("sec"), seconds);
        } else {
            text = String.format("%d " + stringProvider.getText("min") + " %02d " + stringProvider.getText("sec"), minutes, seconds);
        }
        return text;
    }

    /**
     * Reads an array of [latitude, longitude] pairs into LatLng values in the same order; element
     * 0 is taken as the latitude and element 1 as the longitude.
     */
    public static List<LatLng> parseLatLngList(JSONArray jsonArray) throws JSONException {
        final List<LatLng> coordinates = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            if (jsonArray.getJSONArray(i) != null) {
                // org.json's getJSONArray throws JSONException for an element that is not an
                // array, so a malformed entry stops the whole parse.
                final JSONArray jsonCoordinate = jsonArray.getJSONArray(i);
                coordinates.add(new LatLng(jsonCoordinate.getDouble(0), jsonCoordinate.getDouble(1)));
            }
        }
        return coordinates;
    }

    /**
     * Builds the list of tour points: top-level objects with their child objects and transitions,
     * then stations with their transitions, then exhibits.
     */
    public static List<TourPointsModel> buildTourPoints(List<NewObjectItem> objectsList, List<TransitionItem> transitionsList, List<StantionItem> stationsList, List<Exhibit> exhibitList) {
        List<TourPointsModel> tourPointsList = new ArrayList<>();

        // Sorts the caller's list in place by numeric step, so both the top-level loop and
        // collectChildPoints see objects in step order. A non-numeric step throws during the sort.
        Collections.sort(objectsList, (o1, o2) -> Integer.parseInt(o1.getStep()) - Integer.parseInt(o2.getStep()));

         for (final NewObjectItem route : objectsList) {
             // Only objects whose object_fk is "0" are top-level; each child is added under its
             // parent by collectChildPoints and is not visited here as a point of its own.
             if (!route.getObject_fk().equals("0")) continue;
             // Kind code 0 marks a top-level object, 1 a child object and 2 a transition.
             tourPointsList.add(new TourPointsModel(route, 0));
             tourPointsList.addAll(collectChildPoints(route.getId(), objectsList));
             // Only the first transition whose object_fk equals the object id is used; an object
             // without one gets no transition point.
             if (findTransitionForItem(route, transitionsList) != null) {
                 tourPointsList.add(new TourPointsModel(findTransitionForItem(route, transitionsList), 2));
             }
         }
        for (final StantionItem route : stationsList) {
             // Stations are added in the order given; the kind code depends on whether the station
             // has intro audio.
             tourPointsList.add(TextUtils.isEmpty(route.getIntro_audio()) ?
                     new TourPointsModel(route, 8) :
                     new TourPointsModel(route, 11));
             if (findTransitionForStation(route, transitionsList) != null) {
                 tourPointsList.add(new TourPointsModel(findTransitionForStation(route, transitionsList), 2));
             }
         }
        // Exhibits come last, in the order given, and get no transition.
        for (final Exhibit exhibit : exhibitList) {
             tourPointsList.add(new TourPointsModel(exhibit, 14));
         }

        return tourPointsList;
    }

    /**
     * Returns the objects whose object_fk equals the parent id, in the list's current order, which
     * is step order after buildTourPoints has sorted it.
     */
    private static List<TourPointsModel> collectChildPoints(String id, List<NewObjectItem> objectsList) {
        final List<TourPointsModel> childPoints = new ArrayList<>();
        for (final NewObjectItem otherRoute : objectsList) {
            if (otherRoute.getObject_fk().equals(id)) {
                childPoints.add(new TourPointsModel(otherRoute, 1));
            }
        }
        return childPoints;
    }

    /**
     * Finds the first transition whose object_fk equals the object id, or null when none does;
     * buildTourPoints calls it twice per object.
     */
    private static TransitionItem findTransitionForItem(NewObjectItem objectItem, List<TransitionItem> transitionsList) {
        for (TransitionItem transitionItem : transitionsList) {
           if (transitionItem.getObject_fk().equals(objectItem.getId())) {
               return transitionItem;
           }
        }
        return null;
    }
    /**
     * Applies the same first-match rule as findTransitionForItem, but keyed on the station id.
     */
    private static TransitionItem findTransitionForStation(StantionItem stantionItem, List<TransitionItem> transitionsList) {
        for (TransitionItem transitionItem : transitionsList) {
           if (transitionItem.getObject_fk().equals(stantionItem.getId())) {
               return transitionItem;
           }
        }
        return null;
    }

    /**
     * Returns five labels: any, up to 1 h, 1 h to 1 h 30 min, 1 h 30 min to 2 h, and over 2 h.
     * Their order has to match the interval bounds in filterByDuration and the stored duration
     * index.
     */
    public static String[] getTimeFilterOptions() {
        StringProvider stringProvider = QwixiApp.getInstance().getStringProvider();
        return new String[]{
                stringProvider.getText("filter_time_any"),
                stringProvider.getText("up_to").concat(" 1 ").concat(stringProvider.getText("filter_time_hrs")),
                stringProvider.getText("fltr_from").concat(" 1 ").concat(stringProvider.getText("filter_time_hrs")).concat(" ").concat(stringProvider.getText("up_to_lc")).concat(" 1 ").concat(stringProvider.getText("filter_time_hrs")).concat(" 30 ").concat(stringProvider.getText("filter_time_min")),
                stringProvider.getText("fltr_from").concat(" 1 ").concat(stringProvider.getText("filter_time_hrs")).concat(" 30 ").concat(stringProvider.getText("filter_time_min")).concat(" ").concat(stringProvider.getText("up_to_lc")).concat(" 2 ").concat(stringProvider.getText("filter_time_hrs_2")),
                stringProvider.getText("filter_time_over").concat(" 2 ").concat(stringProvider.getText("filter_time_hrs_2"))
        };
    }

    /**
     * Index 0 is the "any" label; buildFilterSummary indexes this array with the stored tour type,
     * the same value filterByCategory uses.
     */
    public static String[] getTransportOptions() {
        StringProvider stringProvider = QwixiApp.getInstance().getStringProvider();
        return new String[]{
                stringProvider.getText("filter_time_any"),
                stringProvider.getText("byfoot"),
                stringProvider.getText("bybike"),
                stringProvider.getText("bycar"),
                stringProvider.getText("bycombined"),
                stringProvider.getText("bybus"),
                stringProvider.getText("bytram")
        };
    }

    /**
     * Joins the active filters into one ", "-separated line in a fixed order: languages, region,
     * duration, transport, types, free, promo and banner tag. Filters left at their default add
     * nothing, so with no filters the result is "".
     */
    public static String buildFilterSummary() {
        TourPreferences tourPreferences = TourPreferences.getInstance();
        StringProvider stringProvider = QwixiApp.getInstance().getStringProvider();
        final StringBuilder filterDescription = new StringBuilder();
        for (String lang : tourPreferences.getSelectedTourLanguages()) {
            filterDescription.append(lang).append(", ");
        }
        String city = tourPreferences.getSelectedTourRegion().getRegionName();
        if (!TextUtils.isEmpty(city)) {
            filterDescription.append(city).append(", ");
        }

        // A stored duration index outside 0 to 4 falls back to index 0, which is the "any" label
        // and is then skipped.
        int durationIdx = tourPreferences.getSelectedTourDuration();
        String selectedTourDuration;
        try {
            selectedTourDuration = getTimeFilterOptions()[durationIdx];
        } catch (IndexOutOfBoundsException ex) {
            selectedTourDuration = getTimeFilterOptions()[0];
        }
        if (!TextUtils.isEmpty(selectedTourDuration) && !selectedTourDuration.equals(stringProvider.getText("filter_time_any"))) {
            filterDescription.append(selectedTourDuration).append(", ");
        }

        int typeIdx = tourPreferences.getSelectedTourType();
        // Index 0 is "any" and is left out; an index beyond the six transport labels throws
        // ArrayIndexOutOfBoundsException.
        if (typeIdx > 0) {
            filterDescription.append(getTransportOptions()[typeIdx]).append(", ");
        }

        boolean excursions = tourPreferences.isSelectedFilterExcursions();
        boolean quests = tourPreferences.isSelectedFilterQuest();
        boolean museums = tourPreferences.isSelectedFilterMuseums();

        // Type labels are listed only when at least one type is deselected; with none selected,
        // nothing is appended even though filterByType then returns an empty list.
        if (!excursions||!quests||!museums){
            if (excursions) {
                filterDescription.append(stringProvider.getText("filter_excursions")).append(", ");
            }
            if (quests) {
                filterDescription.append(stringProvider.getText("filter_quest")).append(", ");
            }
            if (museums) {
                filterDescription.append(stringProvider.getText("filter_museum")).append(", ");
            }
        }

        if (tourPreferences.isSelectedFilterFreeOnly()) {
            filterDescription.append(stringProvider.getText("filter_freeonly")).append(", ");
        }
        if (tourPreferences.isSelectedFilterPromoOnly()) {
            filterDescription.append(stringProvider.getText("filtr_promoonly")).append(", ");
        }

        String bannerOnlyFilterTag = tourPreferences.getBannerOnlyFilterTag();
        if (!TextUtils.isEmpty(bannerOnlyFilterTag)) {
            filterDescription.append(bannerOnlyFilterTag).append(", ");
        }

        if (filterDescription.length() > 0) {
            // Deletes the last ", " separator, comma and trailing space.
            filterDescription.delete(filterDescription.length() - 2, filterDescription.length());
        }
        return filterDescription.toString();
    }

    public static List<TourModel> applyFilters(Context context, List<TourModel> filtered) {
        TourPreferences tourPreferences = TourPreferences.getInstance();

        Set<String> selectedTourLanguages = tourPreferences.getSelectedTourLanguages();
        RegionNameWrapper selectedTourRegion = tourPreferences.getSelectedTourRegion();
        int selectedTourDurationIdx = tourPreferences.getSelectedTourDuration();
        String[] timeFilterOptions = getTimeFilterOptions();
        boolean selectedFilterExcursions = tourPreferences.isSelectedFilterExcursions();
        boolean selectedFilterQuest = tourPreferences.isSelectedFilterQuest();
        boolean selectedFilterMuseums = tourPreferences.isSelectedFilterMuseums();
        boolean selectedFilterFreeOnly = tourPreferences.isSelectedFilterFreeOnly();
        boolean selectedFilterPromoOnly = tourPreferences.isSelectedFilterPromoOnly();
        int selectedTourType = tourPreferences.getSelectedTourType();

        List<TourModel> languageFiltered = filterByLanguage(context, filtered, selectedTourLanguages);
        List<TourModel> regionFiltered = filterByRegion(languageFiltered, selectedTourRegion);
        List<TourModel> durationFiltered = filterByDuration(regionFiltered, timeFilterOptions[selectedTourDurationIdx], timeFilterOptions);
        List<TourModel> categoryFiltered = filterByCategory(durationFiltered, selectedTourType);
        List<TourModel> typeFiltered = filterByType(categoryFiltered, selectedFilterExcursions, selectedFilterQuest, selectedFilterMuseums);
        List<TourModel> freeOnlyFilter = filterFreeOnly(typeFiltered, selectedFilterFreeOnly);
        // The stored duration index is used directly here, so it must lie between 0 and 4 or the
        // array access throws.
        return filterPromoOnly(freeOnlyFilter, selectedFilterPromoOnly);
    }

    /**
     * A child object is labelled with its parent's step followed by "+", so a parent at step "3"
     * gives "3+". If the parent is not found the label is just "+". A top-level object shows its
     * own step.
     */
    public static String getStepLabel(NewObjectItem item, List<NewObjectItem> objectsList) {
        if (!item.getObject_fk().equals("0")) {
            return TourHelper.findStepById(objectsList, item.getObject_fk()) + "+";
        } else {
            return item.getStep();
        }
    }

    /**
     * Returns the item's own id; the list argument does not affect the result.
     */
    public static String getObjectId(NewObjectItem item, List<NewObjectItem> objectsList) {
        return item.getId();
    }

    /**
     * Picks the language in priority order: a stored language normalized by
     * getPrettyShortLanguage, then a logged-in user's language returned as stored, then the device
     * locale. The locale result is saved as the stored language so later calls take the first
     * branch.
     */
    public static String getPreferredLanguage(TourPreferences tourPreferences) {
        // getPrettyShortLanguage reads iso3Codes without filling it, so the map has to be filled
        // here first.
        fillIso3Codes();
        if (!TextUtils.isEmpty(tourPreferences.getLanguage())) {
            return getPrettyShortLanguage(tourPreferences.getLanguage());
        } else if(tourPreferences.isLoggedIn() && !TextUtils.isEmpty(tourPreferences.getUser().getLang())) {
            return tourPreferences.getUser().getLang();
        } else {
            // The device locale gives a three-letter code; for example "eng" becomes "en", while a
            // code absent from the map becomes "en".
            String defaultLanguage = getPrettyShortLanguage(Locale.getDefault().getISO3Language());
            tourPreferences.setLanguage(defaultLanguage);
            return defaultLanguage;
        }
    }

    /**
     * A two-letter input is kept only if it is one of the supported codes; any other input is
     * looked up as a full language name, for example "English" gives "en". Anything unknown gives
     * "en".
     */
    public static String toLanguageCode(String language){
        fillNameToCodes();
        if (language.length() == 2){
            if (nameToCodes.containsValue(language)) {
                return language;
            } else {
                return "en";
            }
        }
        if (nameToCodes.containsKey(language)) {
            return nameToCodes.get(language);
        } else {
            return "en";
        }
    }

    /**
     * Inputs longer than three characters are treated as full names and go through toLanguageCode.
     * A two-letter result is kept if supported, and a three-letter code is mapped through
     * iso3Codes. Every other case gives "en".
     */
    public static String getPrettyShortLanguage(String language) {
        Log.i("lang", "getPrettyShortLanguage: language = " + language);
        if (language.length() > 3) {
            language = toLanguageCode(language);
        }
        if (language.length() == 2){
            if (iso3Codes.containsValue(language)) {
                return language;
            } else {
                return "en";
            }
        }
        if (iso3Codes.containsKey(language)) {
            return iso3Codes.get(language);
        } else {
            return "en";
        }
    }

}
