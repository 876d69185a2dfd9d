/*
 * Stores and queries tours, bookmarks, logs and other guide data in the default Realm. The
 * constructor sets up that Realm, so it must run before any other call relies on getRealm. Each
 * write method opens the default instance, runs one transaction and closes it. Some readers copy
 * results out with copyFromRealm and close the instance, returning detached objects; others return
 * live managed results tied to the instance they obtained. Tours stamped with lastUpdate by the
 * save-with-time methods are purged by scheduleDeleteRemovedTours once more than an hour old, and
 * refreshTourDistances recomputes distances and publishes them on RxBus.
 */
package app.tours;

import android.content.Context;
import android.location.Location;
import android.util.Log;

import app.support.TourPreferences;

import com.telvafen.audioguide.api.eventBus.MainDataSuccessEvent;
import com.telvafen.audioguide.api.eventBus.RxBus;
import com.telvafen.audioguide.model.BannerWhatsNew;
import com.telvafen.audioguide.model.FeedbackItem;
import com.telvafen.audioguide.model.LogDbItem;
import com.telvafen.audioguide.model.new_version_model.NewGuideItem;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.model.new_version_model.TransitionItem;

import io.realm.Realm;
import io.realm.RealmConfiguration;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.RealmObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class TourRepository {
    private final String TAG = getClass().getSimpleName();

    public TourRepository(Context context) {
        // Realm.init has to run before a RealmConfiguration can be built or any instance opened.
        Realm.init(context);
        // On a schema change the whole database is wiped instead of migrated, so all stored tours,
        // bookmarks and logs are lost.
        RealmConfiguration config = new RealmConfiguration.Builder().deleteRealmIfMigrationNeeded().build();
        Realm.setDefaultConfiguration(config);
    }

    private Realm getRealm() {
        return Realm.getDefaultInstance();
    }

    /**
     * Must be called inside a write transaction; scheduleDeleteRemovedTours supplies the
     * transaction's Realm. The comparison is strict, so a tour stamped exactly at updateLimit
     * survives.
     */
    private void deleteRemovedTours(final long updateLimit, Realm realm) {
        RealmResults<TourModel> toBeDeleted = realm.where(TourModel.class).lessThan("lastUpdate", updateLimit).findAll();
        for (TourModel tourModel : toBeDeleted) {
            Log.d(TAG, "**deleteRemovedTours: " + tourModel.getId());
        }
        toBeDeleted.deleteAllFromRealm();
    }

    /**
     * An unknown id changes nothing, but the empty transaction is still committed and the instance
     * closed.
     */
    private void updateBookmark(String id, boolean isBookmark) {
        Realm realm = getRealm();
        realm.beginTransaction();
        TourModel tour = realm.where(TourModel.class).equalTo("id", id).findFirst();
        if (tour != null) {
            tour.setBookmark(isBookmark);
            realm.copyToRealmOrUpdate(tour);
        }
        realm.commitTransaction();
        realm.close();
    }

    /***Updates for local db***/
    public void clearDeferredProgress(int id) {
        Realm realm = getRealm();
        realm.beginTransaction();
        // Tour ids are stored as strings, so the int id is converted before matching.
        TourModel toUpdate = realm.where(TourModel.class).equalTo("id", String.valueOf(id)).findFirst();
        if (toUpdate != null) {
            toUpdate.setDeferredProgress(false);
            realm.copyToRealmOrUpdate(toUpdate);
        }
        realm.commitTransaction();
        realm.close();
    }

    public void save(RealmObject obj) {
        Realm realm = getRealm();
        realm.beginTransaction();
        // copyToRealmOrUpdate inserts a new row or overwrites the row with the same primary key,
        // so obj's class needs a primary key.
        realm.copyToRealmOrUpdate(obj);
        realm.commitTransaction();
        realm.close();
    }

    public void saveAll(List<? extends RealmObject> listOfObjects) {
        Realm realm = getRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(listOfObjects);
        realm.commitTransaction();
        realm.close();
    }

    public void saveWithUpdateTime(TourModel tour) {
        // A fresh lastUpdate keeps this tour from being purged by scheduleDeleteRemovedTours for
        // the next hour.
        tour.setLastUpdate(System.currentTimeMillis());
        Realm realm = getRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(tour);
        realm.commitTransaction();
        realm.close();
    }
    public void saveAllWithUpdateTime(List<TourModel> list) {
        // One timestamp is shared by the whole batch, so every tour in the list gets the same
        // lastUpdate.
        long updateTime = System.currentTimeMillis();
        for (TourModel m : list) {
            m.setLastUpdate(updateTime);
        }
        Realm realm = getRealm();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(list);
        realm.commitTransaction();
        realm.close();
    }

    public void updateDeferredClearProgress(String id, boolean value) {
        Log.d(TAG, "**setDeferredClearProgress: " + value);
        Realm realm = getRealm();
        realm.beginTransaction();
        TourModel toUpdate = realm.where(TourModel.class).equalTo("id", id).findFirst();
        if (toUpdate != null) {
            toUpdate.setDeferredClearProgress(value);
            realm.copyToRealmOrUpdate(toUpdate);
        }
        realm.commitTransaction();
        realm.close();
    }

    public void removeBookmark(String id) {
        updateBookmark(id, false);
    }

    public void refreshTourDistances() {
        Realm realm = getRealm();
        // The tours are copied out and the instance closed before distances are computed; the
        // detached copies are written back through saveAll. The list keeps the order of the
        // distances stored before this refresh.
        List<TourModel> tours = realm.copyFromRealm(realm.where(TourModel.class).findAll().sort("distanceTo"));
        realm.close();
        // Index 0 is read as latitude and index 1 as longitude, both parsed from strings with
        // Double.valueOf.
        List<String> location = TourPreferences.getInstance().getUserLocation();
        for (TourModel t : tours) {
            float[] results = new float[1];
            Location.distanceBetween(Double.valueOf(location.get(0)), Double.valueOf(location.get(1)),
                    Double.valueOf(t.getLat()), Double.valueOf(t.getLng()), results);
            // distanceBetween yields metres, so dividing by 1000 stores kilometres, e.g. 2500 m
            // becomes 2.5; the 50f limit in getToursForLocale is in these units.
            t.setDistanceTo(results[0] / 1000);
        }
        saveAll(tours);
        // Listeners receive the list only after it has been saved.
        RxBus.getInstance().send(new MainDataSuccessEvent(tours));
    }

    public void clearAllTours() {
        Realm realm = getRealm();
        realm.beginTransaction();
        // deleteAll removes objects of every class in the Realm, including logs, banners and
        // feedback, not just tours.
        realm.deleteAll();
        realm.commitTransaction();
        realm.close();
    }

    public void clearLogs() {
        Realm realm = getRealm();
        realm.beginTransaction();
        realm.delete(LogDbItem.class);
        realm.commitTransaction();
        realm.close();
    }

    public void scheduleDeleteRemovedTours() {
        // The cutoff is one hour back, e.g. with now = 10,000,000 ms the limit is 6,400,000 ms.
        final long updateLimit = System.currentTimeMillis() - TimeUnit.HOURS.toMillis(1);
        Log.d(TAG, String.format("**deleteRemovedTours  updateLimit: %s   current: %s ", updateLimit, System.currentTimeMillis()));
        Realm realm = getRealm();
        // executeTransaction commits when the lambda returns and cancels the transaction if it
        // throws.
        realm.executeTransaction((Realm r) -> deleteRemovedTours(updateLimit, r));
        realm.close();
    }


    /*****Queries from local db*********/

    public BannerWhatsNew getBanner(String id) {
        return getRealm().where(BannerWhatsNew.class).equalTo("id", id).findFirst();
    }

    public List<TourModel> getBookmarks() {
        return getRealm().where(TourModel.class).equalTo("isBookmark", true).findAll();
    }

    public List<TourModel> getDeferredClearProgressTours() {
        Realm realm = getRealm();
        List<TourModel> tours = realm.copyFromRealm(realm.where(TourModel.class).equalTo("deferredClearProgress", true).findAll());
        realm.close();
        return tours;
    }

    public List<TourModel> getDeferredListenTours() {
        Realm realm = getRealm();
        // Matches tours whose deferredListens counter is anything other than zero.
        List<TourModel> tours = realm.copyFromRealm(realm.where(TourModel.class).notEqualTo("deferredListens", 0).findAll());
        realm.close();
        return tours;
    }

    public List<TourModel> getDeferredProgressTours() {
        Realm realm = getRealm();
        List<TourModel> tours = realm.copyFromRealm(realm.where(TourModel.class).equalTo("deferredProgress", true).findAll());
        realm.close();
        return tours;
    }

    public List<LogDbItem> getAllLogs() {
        Realm realm = getRealm();
        List<LogDbItem> logs = realm.copyFromRealm(realm.where(LogDbItem.class).findAll());
        realm.close();
        return logs;
    }

    public List<TourModel> getBookmarksByDistance() {
        Realm realm = getRealm();
        List<TourModel> tours = realm.copyFromRealm(realm.where(TourModel.class).equalTo("isBookmark", true).findAll().sort("distanceTo"));
        realm.close();
        return tours;
    }

    public List<FeedbackItem> getFeedback() {
        return getRealm().where(FeedbackItem.class).findAll();
    }

    public NewGuideItem getNewGuideItem(String img) {
        return getRealm().where(NewGuideItem.class).equalTo("id", img).findFirst();
    }

    public NewObjectItem getNewObjectItem(int id) {
        return getRealm().where(NewObjectItem.class).equalTo("id", String.valueOf(id)).findFirst();
    }

    public List<TourModel> getPurchasedTours() {
        // Only tours with bought equal to 1 are returned, newest purchaseDate first.
        return getRealm().where(TourModel.class).equalTo("bought", 1).findAll().sort("purchaseDate", Sort.DESCENDING);
    }

    public TourModel getTourById(int id) {
        return findTourById(String.valueOf(id));
    }

    public TourModel findTourById(String id) {
        Realm realm = getRealm();
        // A missing id yields null; otherwise a detached copy is returned that stays usable after
        // the instance is closed.
        TourModel asyncTour = realm.where(TourModel.class).equalTo("id", id).findFirst();
        TourModel tour = null;
        if (asyncTour != null) {
            tour = realm.copyFromRealm(asyncTour);
        }
        realm.close();
        return tour;
    }

    public List<TourModel> getCompletedToursByDistance() {
        // Excludes tours whose status is "6" and sorts the rest by stored distance.
        return getRealm().where(TourModel.class).notEqualTo("status", "6").findAll().sort("distanceTo");
    }

    public List<TourModel> getToursForLocale() {
        // Example for "de": German tours under 50 km come first. If there are none, English tours
        // under 50 km are used and locale becomes "en"; for "ru" this English fallback is skipped.
        // Then every tour not of status "6" whose lang differs from locale is appended by
        // distance.
        String locale = Locale.getDefault().getLanguage();
        List<TourModel> tours = getRealm().copyFromRealm(getRealm().where(TourModel.class).notEqualTo("status", "6").lessThan("distanceTo", 50f).equalTo("lang", locale).findAll().sort("distanceTo"));
        if (tours.isEmpty()) {
            if (!locale.equals(new Locale("ru").getLanguage())) {
                List<TourModel> englishTours = getRealm().copyFromRealm(getRealm().where(TourModel.class).notEqualTo("status", "6").lessThan("distanceTo", 50f).equalTo("lang", "en").findAll().sort("distanceTo"));
                if (!englishTours.isEmpty()) {
                    tours.addAll(englishTours);
                    locale = "en";
                }
            }
        }
        if (!tours.isEmpty()) {
            // The appended part filters on language rather than distance, so tours in the chosen
            // language beyond 50 km are not added.
            tours.addAll(getRealm().where(TourModel.class).notEqualTo("status", "6").notEqualTo("lang", locale).findAll().sort("distanceTo"));
            return tours;
        }
        // Reached only when neither the device language nor the English fallback found a nearby
        // tour.
        return getCompletedToursByDistance();
    }

    public List<TourModel> getToursByIds(List<String> ids) {
        // Results follow the order of ids; unknown ids are skipped, and each lookup opens and
        // closes its own instance.
        List<TourModel> tours = new ArrayList<>();
        for (String id : ids) {
            TourModel t = findTourById(id);
            if (t != null) {
                tours.add(t);
            }
        }
        return tours;
    }

    public TransitionItem getTransitionItem(String img) {
        return getRealm().where(TransitionItem.class).equalTo("id", img).findFirst();
    }

    public boolean hasPurchasedTours() {
        return getPurchasedTours().isEmpty();
    }

    public void addBookmark(String id) {
        updateBookmark(id, true);
    }
}
