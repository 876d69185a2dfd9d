/*
 * Keeps the app's saved settings in one private SharedPreferences file behind a lazily created
 * singleton. These cover search filters, banner and deeplink state, login and user data,
 * favorites, recent searches, location and database timestamps. Plain values map straight to keys,
 * while the user, text labels and recent searches are stored as Gson JSON strings, and string sets
 * are copied before changes. Some writers use commit, which blocks until the write is done, and
 * others use apply, which updates memory at once and writes in the background. clearUserData wipes
 * the file but carries over location and resets the first-time and language entries.
 */
package app.support;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.model.RegionNameWrapper;
import com.telvafen.audioguide.model.User;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

public class TourPreferences
{
    /**
     * Whichever getInstance variant runs first creates the instance; later calls return it and
     * ignore any context passed.
     */
    private static TourPreferences instance;
    private SharedPreferences prefs;

    private TourPreferences()
    {
        // Opens the same preferences file as the context constructor, taking the context from the
        // app class's static instance.
        prefs = QwixiApp.getInstance()
                .getSharedPreferences("net.example.tour", Context.MODE_PRIVATE);
    }

    private TourPreferences(Context context)
    {
        prefs = context.getSharedPreferences("net.example.tour", Context.MODE_PRIVATE);
    }

    //GETTERS
    public static TourPreferences getInstance()
    {
        if (instance == null) instance = new TourPreferences();
        return instance;
    }

    public static TourPreferences getInstanceWithContext(Context context)
    {
        if (instance == null) instance = new TourPreferences(context);
        return instance;
    }

    private int getInt(String key, int defaultValue)
    {
        return prefs.getInt(key, defaultValue);
    }

    private long getLong(String key, long defaultValue)
    {
        return prefs.getLong(key, defaultValue);
    }

    private boolean getBoolean(String key, boolean defaultValue)
    {
        return prefs.getBoolean(key, defaultValue);
    }

    /**
     * The default of 1 means a fresh install needs one decrement before the rate dialog is ready.
     */
    private int getRateDialogDelay()
    {
        return getInt("rate_dialog_delay", 1);
    }

    private String getString(String key, String defaultValue)
    {
        return prefs.getString(key, defaultValue);
    }

    public String getLastBannerId()
    {
        return prefs.getString("last_banner_id", "");
    }

    public String getNewBannerId()
    {
        return prefs.getString("new_banner_id", "");
    }

    public boolean isSelectedFilterFreeOnly()
    {
        return prefs.getBoolean("selected_filter_free_only", false);
    }

    //SETTERS
    private void putString2(String key, String value)
    {
        // These private writers commit synchronously, so the value is on disk before they return;
        // public setters that use apply return sooner.
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        editor.commit();
    }

    private void putLong(String key, long value)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
    }

    private void putInt2(String key, int value)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
    }

    private void setRateDialogDelay(int delay)
    {
        putInt2("rate_dialog_delay", delay);
    }

    private void putBoolean2(String key, boolean value)
    {
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
    }

    public void setNewBannerId(String bannerId)
    {
        // apply updates the in-memory value at once and writes to disk in the background, so
        // getNewBannerId sees the new id immediately.
        prefs.edit().putString("new_banner_id", bannerId).apply();
    }

    public void setLastBannerId(String bannerId)
    {
        prefs.edit().putString("last_banner_id", bannerId).apply();
    }

    /**
     * Ready only at exactly 0; negative values from resetRateDialogDelay never count.
     */
    public boolean isRateDialogReady()
    {
        return getRateDialogDelay() == 0;
    }

    public void resetRateDialogDelay()
    {
        // -1 turns the countdown off for good, because decrementRateDialogDelay leaves values at
        // or below 0 unchanged.
        setRateDialogDelay(-1);
    }

    public void decrementRateDialogDelay()
    {
        // Example: after scheduleRateDialog the delay is 2; two calls give 1 then 0, the dialog
        // becomes ready, and further calls keep it at 0.
        int delay = getRateDialogDelay();
        if (delay <= 0) return;
        setRateDialogDelay(--delay);
    }

    public void scheduleRateDialog()
    {
        setRateDialogDelay(2);
    }

    public int getSelectedTourType()
    {
        int result = 0;
        try
        {
            // A value stored under this key with another type makes getInt throw
            // ClassCastException; the key is then rewritten as 0 and 0 is returned.
            result = prefs.getInt("selected_tour_type", 0);
        }
        catch (ClassCastException ex)
        {
            setSelectedTourType(0);
        }
        return result;
    }

    public void setSelectedTourType(int type)
    {
        prefs.edit().putInt("selected_tour_type", type).apply();
    }

    public int getSelectedTourDuration()
    {
        int result = 0;
        try
        {
            result = prefs.getInt("selected_tour_duration", 0);
        }
        catch (ClassCastException ex)
        {
            setSelectedTourDuration(0);
        }
        return result;
    }

    public void setSelectedTourDuration(int duration)
    {
        prefs.edit().putInt("selected_tour_duration", duration).apply();
    }

    public Set<String> getSelectedTourLanguages()
    {
        // Callers should not modify the returned set, as SharedPreferences may hand back its
        // internal instance; the add and remove methods below copy it first.
        return prefs.getStringSet("selected_tour_languages", new HashSet<String>());
    }

    public void setSelectedTourLanguages(Set<String> languages)
    {
        prefs.edit().putStringSet("selected_tour_languages", languages).apply();
    }

    public RegionNameWrapper getSelectedTourRegion()
    {
        // The stored text is whatever RegionNameWrapper.toString produced in
        // setSelectedTourRegion; an unset key gives an empty string.
        String regionString = prefs.getString("selected_tour_region", "");
        return new RegionNameWrapper(regionString);
    }

    public void setSelectedTourRegion(RegionNameWrapper name)
    {
        prefs.edit().putString("selected_tour_region", name.toString()).apply();
    }

    public boolean isSelectedFilterExcursions()
    {
        return prefs.getBoolean("selected_filter_excursions", true);
    }

    public void setSelectedFilterExcursions(boolean selected)
    {
        prefs.edit().putBoolean("selected_filter_excursions", selected).apply();
    }

    public boolean isSelectedFilterMuseums()
    {
        return prefs.getBoolean("selected_filter_museums", true);
    }

    public void setSelectedFilterMuseums(boolean selected)
    {
        prefs.edit().putBoolean("selected_filter_museums", selected).apply();
    }

    public boolean isSelectedFilterQuest()
    {
        return prefs.getBoolean("selected_filter_quest", true);
    }

    public void setSelectedFilterQuest(boolean selected)
    {
        prefs.edit().putBoolean("selected_filter_quest", selected).apply();
    }

    public boolean isSelectedFilterPromoOnly()
    {
        return prefs.getBoolean("selected_filter_promo_only", false);
    }

    public void setSelectedFilterPromoOnly(boolean selected)
    {
        prefs.edit().putBoolean("selected_filter_promo_only", selected).apply();
    }

    public String getBannerOnlyFilterTag()
    {
        // Reader and writer share this exact key, upper case included.
        return prefs.getString("SELECTED_FILTER_TAG_BANNER_ONLY", "");
    }

    public boolean hasBannerOnlyFilterTag()
    {
        // A tag counts as set only when it is non-null and non-empty.
        return !TextUtils.isEmpty(getBannerOnlyFilterTag());
    }

    public void setBannerOnlyFilterTag(String tag)
    {
        prefs.edit().putString("SELECTED_FILTER_TAG_BANNER_ONLY", tag).apply();
    }

    public void setSelectedFilterFreeOnly(boolean selected)
    {
        prefs.edit().putBoolean("selected_filter_free_only", selected).apply();
    }

    public List<String> getUserLocation()
    {
        // Returns a two-element list, latitude then longitude as strings, and falls back to fixed
        // default coordinates for any value not stored.
        List<String> result = new ArrayList<>();
        String defaultLatitude = "56.951687";
        String defaultLongitude = "24.113646";
        result.add(getString("user_latitude", defaultLatitude));
        result.add(getString("user_longitude", defaultLongitude));
        return result;
    }

    public void setUserLocation(Location location)
    {
        putString2("user_latitude", String.valueOf(location.getLatitude()));
        // Coordinates are stored as decimal strings from String.valueOf, the same form
        // getUserLocation returns.
        putString2("user_longitude", String.valueOf(location.getLongitude()));
    }

    public void setUserLocation(List<String> values)
    {
        // Expects at least two entries in the order getUserLocation returns them.
        putString2("user_latitude", values.get(0));
        putString2("user_longitude", values.get(1));
    }

    public String getBuyingTourId()
    {
        return prefs.getString("buying_tour_id", "");
    }

    public void setBuyingTourId(String tourId)
    {
        prefs.edit().putString("buying_tour_id", tourId).apply();
    }

    public Set<String> getDeferredPurchases()
    {
        return prefs.getStringSet("deferred_purchase_deleting", new HashSet<String>());
    }

    public void removeDeferredPurchase(String tourId)
    {
        // Copies the stored set so the stored instance is not changed, and writes back only when
        // the id was present.
        Set<String> purchases = new HashSet<>(getDeferredPurchases());
        if (purchases.remove(tourId)) prefs.edit().putStringSet("deferred_purchase_deleting", purchases).apply();
    }

    public void addDeferredPurchase(String tourId)
    {
        Set<String> purchases = new HashSet<>(getDeferredPurchases());
        // Adding an id that is already present still rewrites the set.
        purchases.add(tourId);
        prefs.edit().putStringSet("deferred_purchase_deleting", purchases).apply();
    }

    public Set<String> getFavorites()
    {
        return prefs.getStringSet("favorites", new LinkedHashSet<String>());
    }

    public void setFavorites(Set<String> favorites)
    {
        //commit() means that nothing will be returned until the io finished
        prefs.edit().putStringSet("favorites", favorites).commit();
    }

    public void addFavorite(String tourId)
    {
        // The copy keeps insertion order and ignores duplicate ids; the write then commits
        // synchronously through setFavorites.
        Set<String> favorites = new LinkedHashSet<>(getFavorites());
        favorites.add(tourId);
        setFavorites(favorites);
    }

    public List<String> getRecentlySearched()
    {
        String jRecentlySearched;
        try
        {
            jRecentlySearched = prefs.getString("recently_searched", "");
        }
        catch (ClassCastException ex)
        {
            // After removal getString returns the empty default, so the recursive call ends in the
            // empty-list branch.
            clearRecentlySearched();
            return getRecentlySearched();
        }
        // An absent key yields the empty default, giving a new empty mutable list.
        if (TextUtils.isEmpty(jRecentlySearched))
        {
            return new LinkedList<>();
        }
        Gson gson = new Gson();
        // The raw LinkedList type leaves element types to Gson's default mapping; entries written
        // by addRecentlySearched are JSON strings and come back as strings.
        return gson.fromJson(jRecentlySearched, LinkedList.class);
    }

    //moves the query to the end of the list, adding it if it is not there yet
    public void addRecentlySearched(String query)
    {
        List<String> recentlySearched = getRecentlySearched();
        // Example: a list [a, b] with query a becomes [b, a].
        if (recentlySearched.contains(query)) recentlySearched.remove(query);
        recentlySearched.add(query);
        Gson gson = new Gson();
        prefs.edit().putString("recently_searched", gson.toJson(recentlySearched)).apply();
    }

    public void clearRecentlySearched()
    {
        prefs.edit().remove("recently_searched").apply();
    }

    //returns the saved text labels. null if there are no labels saved.
    public Map<String, String> getTextLabels()
    {
        try
        {
            String jTextLabels = getString("text_labels", "");
            Type type = new TypeToken<Map<String, String>>(){}.getType();
            // Gson returns null for empty input, so an unset key yields null just as invalid JSON
            // does; isTextLabelsEmpty treats both as empty.
            return new Gson().fromJson(jTextLabels, type);
        }
        catch (JsonSyntaxException e)
        {
            //invalid json string - returning null
            return null;
        }
    }

    //saves text labels.
    public void setTextLabels(Map<String, String> labels)
    {
        Gson gson = new Gson();
        // Serialized to JSON and committed; getTextLabels reads it back with a typed map token.
        putString2("text_labels", gson.toJson(labels));
    }

    public String getToken()
    {
        // Empty when no token has been stored; setToken commits synchronously.
        return getString("token", "");
    }

    public void setToken(String token)
    {
        putString2("token", token);
    }

    public void setFirebaseToken(String token)
    {
        putString2("firebase_token", token);
    }

    public String getLanguage()
    {
        return getString("language", "");
    }

    public void setLanguage(String language)
    {
        putString2("language", language);
    }

    public boolean isFirstTime()
    {
        // Defaults to true, so an install that never called setFirstTime counts as a first run.
        return getBoolean("first_time", true);
    }

    public void setFirstTime(boolean value)
    {
        putBoolean2("first_time", value);
    }

    public boolean isFirstTimeAfterTransitions()
    {
        return prefs.getBoolean("first_time_after_transitions", true);
    }

    public void setFirstTimeAfterTransitions(boolean value)
    {
        prefs.edit().putBoolean("first_time_after_transitions", value).apply();
    }

    //returns an empty user if none is saved
    public User getUser()
    {
        Gson gson = new Gson();
        String jUser = getString("user", null);
        if (jUser == null) return new User();
        return gson.fromJson(jUser, User.class);
    }

    public void setUser(User user)
    {
        Gson gson = new Gson();
        // Stored as JSON so getUser can rebuild the object with Gson.
        putString2("user", gson.toJson(user));
    }

    public void dismissLogInHint()
    {
        putBoolean2("hide_log_in_hint", true);
    }

    public boolean isLogInHintHidden()
    {
        return getBoolean("hide_log_in_hint", false);
    }

    public boolean isLoggedIn()
    {
        return getBoolean("loggedIn", false);
    }

    public void setLoggedIn(boolean value)
    {
        putBoolean2("loggedIn", value);
    }

    public boolean isLoginningFromTourInfo()
    {
        return prefs.getBoolean("is_loginning_from_tour_info", false);
    }

    public void setLoginningFromTourInfo(boolean value)
    {
        prefs.edit().putBoolean("is_loginning_from_tour_info", value).apply();
    }

    public void setYoutubePlayerCurrentTime(int youtubePlayerCurrentTime)
    {
        prefs.edit().putInt("youtube_player_current_time", youtubePlayerCurrentTime).apply();
    }

    public void setYoutubePlayerIsPlaying(boolean youtubePlayerIsPlaying)
    {
        prefs.edit().putBoolean("youtube_player_is_playing", youtubePlayerIsPlaying).apply();
    }

    public void setYoutubeCurrentVideo(String youtubeCurrentVideo)
    {
        prefs.edit().putString("youtube_current_video", youtubeCurrentVideo).apply();
    }

    public String getDeeplinkSearch()
    {
        return prefs.getString("deeplink_search", "");
    }

    public boolean isDeferredDeeplink()
    {
        return prefs.getBoolean("is_deferred_deeplink", false);
    }

    public void setDeferredDeeplink(boolean value)
    {
        prefs.edit().putBoolean("is_deferred_deeplink", value).apply();
    }

    public void setDeeplinkSearch(String value)
    {
        // Committed synchronously, so the search text is on disk before the method returns.
        prefs.edit().putString("deeplink_search", value).commit();
    }

    public String getStringToSearch()
    {
        return prefs.getString("string_to_search", "");
    }

    public void setStringToSearch(String value)
    {
        prefs.edit().putString("string_to_search", value).apply();
    }

    //network time
    public long getNetworkTimestamp()
    {
        // Zero when never set; written with a synchronous commit.
        return getLong("network", 0);
    }

    public void setNetworkTimestamp(long networkTimestamp)
    {
        putLong("network", networkTimestamp);
    }

    public boolean isDatabaseOutdated()
    {
        // Example: with the timestamp unset (0), the current time is past the 12-hour window, so
        // the database counts as outdated until setLastDbUpdateTimestamp has run.
        long expiredThreshold = TimeUnit.HOURS.toMillis(12);
        return getLastDbFromServerUpdateTimestamp() < System.currentTimeMillis() - expiredThreshold;
    }

    public long getLastDbFromServerUpdateTimestamp()
    {
        return getLong("last_db_from_server_update_timestamp", 0);
    }

    private void saveServerUpdateTimestamp()
    {
        putLong("last_db_from_server_update_timestamp", System.currentTimeMillis());
    }

    public long getLastDbUpdateTimestamp()
    {
        return getLong("last_db_update_timestamp", 0);
    }

    public void setLastDbUpdateTimestamp(long time)
    {
        putLong("last_db_update_timestamp", time);
        // Also records the current wall-clock time, which isDatabaseOutdated compares against,
        // apart from the time value passed in.
        saveServerUpdateTimestamp();
    }

    public boolean isFiltersApplied()
    {
        return prefs.getBoolean("filters_applied", false);
    }

    public void setFiltersApplied(boolean value)
    {
        Log.d("pref", "**setFiltersApplied: " + value);
        prefs.edit().putBoolean("filters_applied", value).apply();
    }

    public void clearUserData()
    {
        // Location is read before the wipe; apply clears the in-memory map at once, so the writes
        // that follow land on the emptied file and survive.
        List<String> geo = getUserLocation();
        prefs.edit().clear().apply();
        setUserLocation(geo);
        // first_time becomes false instead of its fresh-install default of true, and language is
        // stored as empty.
        setFirstTime(false);
        setLanguage("");
    }

    public void resetSelections()
    {
        // Apart from the region, whose stored text depends on RegionNameWrapper, each value
        // matches what its getter returns for a missing key; the applied flag is cleared last.
        setSelectedTourLanguages(new HashSet<String>());
        setSelectedTourRegion(new RegionNameWrapper("", 0));
        setSelectedFilterExcursions(true);
        setSelectedTourDuration(0);
        setSelectedFilterQuest(true);
        setSelectedFilterMuseums(true);
        setSelectedFilterFreeOnly(false);
        setSelectedFilterPromoOnly(false);
        setSelectedTourType(0);
        setBannerOnlyFilterTag("");
        setFiltersApplied(false);
    }

    public boolean isTextLabelsEmpty()
    {
        Map<String, String> text = getTextLabels();
        if (text == null) return true;
        return text.size() == 0;
    }

    public int getLastSnapPosition()
    {
        // Returns -1 when no position has been stored.
        return prefs.getInt("last_snap_position", -1);
    }

    public void setLastSnapPosition(int lastSnapPosition)
    {
        prefs.edit().putInt("last_snap_position", lastSnapPosition).apply();
    }

    public long getLastSendingLocationTime()
    {
        // Read-only here; zero means no time has been stored under this key.
        return getLong("last_sending_location_time", 0);
    }
}
