/*
 * Holds static helpers for the tour model, split by tour kind, with nested classes for quests,
 * museums and excursions. The top-level methods either act on any tour or pick the nested helper
 * from isQuest, isExcursion or isMuseum. Progress is read from and written to the model's own
 * objects, stations, transitions and exhibits, so these helpers change the tour in place. Typical
 * uses are resetting progress, checking whether a GPS location is inside a point's trigger zone,
 * and building the progress request sent to the server. Throughout the quest code, an answer id of
 * "0" means a station has not been answered.
 */
package app.support;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;
import android.util.Log;

import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.api.request.UpdateTourObjectProgressRequest;
import com.telvafen.audioguide.api.request.UpdateTourProgressRequest;
import com.telvafen.audioguide.model.QuizVariant;
import com.telvafen.audioguide.model.new_version_model.Exhibit;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;
import com.telvafen.audioguide.model.new_version_model.StantionItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.model.new_version_model.TourPointsModel;
import com.telvafen.audioguide.model.new_version_model.TransitionItem;

import io.realm.RealmList;
import audio.AudioItem;

import java.util.ArrayList;
import java.util.List;

public class TourUtils {

    /**
     * Log tag shared by the outer class and all nested helpers.
     */
    private static final String TAG = "w";

    /**
     * Clears every progress flag on the tour's objects, stations, transitions and exhibits, and
     * zeroes the tour-level hints and points. Afterwards hasAnyProgress returns false for this
     * tour.
     */
    public static void resetProgress(TourModel tour) {
        tour.setDeferredProgress(false);
        tour.setProgressHints(0);
        tour.setProgressPoints(0);
        for (NewObjectItem item : tour.getObjects()) {
            item.setIsDone(0);
            item.setIsAutoPlayed(0);
        }
        for (StantionItem item : tour.getStantions()) {
            item.setIsDone(0);
            item.setAnswerId("0"); // 0 = not answered
            item.setHints(0);
            item.setIsAutoPlayed(0);
        }
        for (TransitionItem item : tour.getTransitions()) {
            item.setIsDone(0);
        }
        for (Exhibit exhibit : tour.getExhibits()) {
            exhibit.setIsDone(false);
        }
    }

    /**
     * Uses up one listen from the tour's remaining count, stored as a string. For example, "3"
     * becomes "2", and once the count reaches 0 the bought flag is cleared.
     */
    public static void decreaseListen(TourModel tourModel) {
        int numberOfListen;
        // An empty count is treated as 1, so one call on an empty value leaves "0" and clears the
        // purchase. A non-numeric value makes Integer.parseInt throw NumberFormatException.
        if (TextUtils.isEmpty(tourModel.getListen())) {
            numberOfListen = 1;
        } else {
            numberOfListen = Integer.parseInt(tourModel.getListen());
        }
        numberOfListen -= 1;
        Log.d(TAG, "**decreaseListen to " + numberOfListen);
        tourModel.setListen(String.valueOf(numberOfListen));
        if (numberOfListen == 0) {
            tourModel.setBought(0);
        }
    }

    /**
     * Maps the advertisement ids "0" to "4" to their icons. Any other id falls back to tp_obj_dis.
     */
    public static int getAdvDrawable(String id) {
        int textResId;
        switch (id) {
            case "0":
                textResId = R.drawable.ic_adv_0;
                break;
            case "1":
                textResId = R.drawable.ic_adv_1;
                break;
            case "2":
                textResId = R.drawable.ic_adv_2;
                break;
            case "3":
                textResId = R.drawable.ic_adv_3;
                break;
            case "4":
                textResId = R.drawable.ic_adv_4;
                break;
            default:
                textResId = R.drawable.tp_obj_dis;
        }
        return textResId;
    }

    /**
     * Uses the same id mapping as getAdvDrawable but returns object-style icons, with
     * ic_object_place as the fallback.
     */
    public static int getObjectAdvDrawable(String id) {
        int textResId;
        switch (id) {
            case "0":
                textResId = R.drawable.ic_object_adv_0;
                break;
            case "1":
                textResId = R.drawable.ic_object_adv_1;
                break;
            case "2":
                textResId = R.drawable.ic_object_adv_2;
                break;
            case "3":
                textResId = R.drawable.ic_object_adv_3;
                break;
            case "4":
                textResId = R.drawable.ic_object_adv_4;
                break;
            default:
                textResId = R.drawable.ic_object_place;
        }
        return textResId;
    }

    /**
     * Returns a string key for the category, not a resource id. Unknown ids share the
     * "adv_category_0" key with id "0".
     */
    public static String getAdvCategoryName(String id) {
        String textResId;
        switch (id) {
            case "0":
                textResId = "adv_category_0";
                break;
            case "1":
                textResId = "adv_category_1";
                break;
            case "2":
                textResId = "adv_category_2";
                break;
            case "3":
                textResId = "adv_category_3";
                break;
            case "4":
                textResId = "adv_category_4";
                break;
            default:
                textResId = "adv_category_0";
        }
        return textResId;
    }

    /**
     * Returns the distance in meters from Location.distanceBetween. It returns -1 when either
     * coordinate string is empty, and Double.valueOf throws on non-numeric text.
     */
    public static float distanceToPoint(Location lastLocation, String pointLat, String pointLng) {
        if (TextUtils.isEmpty(pointLat) || TextUtils.isEmpty(pointLng)) return -1;     // when coordinates are empty
        float[] distance = new float[1];
        Location.distanceBetween(lastLocation.getLatitude(), lastLocation.getLongitude(), Double.valueOf(pointLat), Double.valueOf(pointLng), distance);
        return distance[0];
    }

    /**
     * Sends the call to the quest or excursion helper. Other tour kinds, museums included, get
     * null because they have no location-triggered audio.
     */
    public static AudioItem getNearestAudio(TourModel tour, Location lastLocation) {
        if (tour.isQuest()) {
            return QuestTourUtils.getNearestAudio(tour, lastLocation);
        }
        if (tour.isExcursion()) {
            return ExcursionTourUtils.getNearestAudio(tour, lastLocation);
        }
        return null;
    }


    /**
     * Linear search that returns the first transition whose source object id matches. It returns
     * null for an empty id, an empty list or no match.
     */
    public static TransitionItem findTransitionByObject(String objectId, List<TransitionItem> transitions) {
        if (TextUtils.isEmpty(objectId) || transitions.size() == 0) return null;
        for (TransitionItem item : transitions) {
            if (item.getObject_fk().equals(objectId)) return item;
        }
        return null;
    }

    /**
     * Counts ordered items that are objects, stations or exhibits and are marked done; transitions
     * are not counted. isCompletedOn33Percent compares this count with its threshold.
     */
    private static int countAutoPlayedObjects(TourModel tour) {
        List<TourPointsModel> allItems = tour.getOrderedItems();
        int count = 0;
        for (TourPointsModel item : allItems) {
            if ((item.isNewObjectItem() || item.isStantionItem() || item.isExhibitItem()) && item.isDone()) {
                count++;
            }
        }
        return count;
    }

    /**
     * Points taken off for a wrong quest answer, based on how many hints were used: 0 hints costs
     * 30, 1 costs 25, 2 costs 15 and 3 costs 0. Any other count, including more than 3, falls back
     * to 30.
     */
    public static int getHintPenalty(StantionItem stantionItem) {
        switch (stantionItem.getHints()) {
            case 0:
                return 30;
            case 1:
                return 25;
            case 2:
                return 15;
            case 3:
                return 0;
            default:
                return 30;
        }
    }

    /**
     * Finds the transition that leads into objectId by matching object_next_fk rather than
     * object_fk. The quest logic uses this to gate a station on its incoming transition.
     */
    public static TransitionItem findTransitionByNextObject(String objectId, List<TransitionItem> transitions) {
        if (TextUtils.isEmpty(objectId) || transitions.size() == 0) return null;
        for (TransitionItem item : transitions) {
            if (item.getObject_next_fk().equals(objectId)) return item;
        }
        return null;
    }

    /**
     * Walks the ordered items and stops at the first station or object that is not done. If it is
     * the tour's first item, its own audio is returned. If the item just before it is a
     * transition, that transition's audio is returned. Otherwise the loop goes on to the next
     * not-done item, and it returns null when none qualifies.
     */
    public static AudioItem getTransitionAudioByLastNotDoneObject(TourModel tourModel) {
        List<TourPointsModel> allItems = tourModel.getOrderedItems();
        for (TourPointsModel item : allItems) {
            if ((item.isStantionItem() || item.isNewObjectItem()) && !item.isDone()) {
                // indexOf finds the item's first position in the list, which is the current loop
                // position unless an equal item appears earlier.
                int index = allItems.indexOf(item);
                Log.d(TAG, "**getTransitionAudioByLastNotDoneObject index: " + index);
                if (index == 0) { // if first in tour
                    return item.getAudioItem(tourModel); // return same not completed object
                }
                // if not first
                TourPointsModel previousItem = allItems.get(index - 1);
                if (previousItem.isTransitionItem()) {
                    return previousItem.getAudioItem(tourModel);
                }
            }
        }
        return null;
    }

    /**
     * Only quests can block completion; every other tour kind can always be completed.
     */
    public static boolean canComplete(TourModel tourModel, List<TourPointsModel> allItems) {
        if (tourModel.isQuest()) {
            return QuestTourUtils.canComplete(allItems);
        }
        return true;
    }

    /**
     * Decides whether enough points have been played to count the tour as used. Non-linear tours
     * without GPS never qualify.
     */
    public static boolean isCompletedOn33Percent(TourModel tourModel) {
        if (tourModel.isTourNonLinearNoGps()) return false;

        int minimumForDecrease;
        // With 1 object the threshold is 0, so the check always passes. With 2 to 5 objects, one
        // done item is enough.
        if (tourModel.getObjectItemsAmount() == 1) {
            minimumForDecrease = 0;
        } else if (tourModel.getObjectItemsAmount() < 6) {
            minimumForDecrease = 1;
        } else {
            double itemsAmount = tourModel.getObjectItemsAmount();
            // For six or more objects the threshold is 33 percent, rounded down by the int cast.
            // For example, 10 objects give 10 / 100 * 33 = 3.3, so the threshold is 3.
            minimumForDecrease = (int) (itemsAmount / 100.0 * 33.0);
        }
        int autoPlayingObjectSize = countAutoPlayedObjects(tourModel);
        Log.d(TAG, "**isTourCompletedOn33Percent minimumForDecrease: " + minimumForDecrease
                + "    autoPlayingObjectSize: " + autoPlayingObjectSize);
        return autoPlayingObjectSize >= minimumForDecrease;
    }

    /**
     * Returns true as soon as any object, station, transition or exhibit is done, or any station
     * has used a hint. It returns false only when every collection is clean.
     */
    public static boolean hasAnyProgress(TourModel tourModel) {
        List<NewObjectItem> objects = tourModel.getObjects();
        for (NewObjectItem item : objects) {
            if (item.isDone()) return true;
        }
        List<StantionItem> stations = tourModel.getStantions();
        for (StantionItem item : stations) {
            if (item.isDone() || item.getHints() > 0) return true;
        }
        List<TransitionItem> transitions = tourModel.getTransitions();
        for (TransitionItem item : transitions) {
            if (item.isDone()) return true;
        }
        List<Exhibit> exhibits = tourModel.getExhibits();
        for (Exhibit exhibit : exhibits) {
            if (exhibit.isDone()) return true;
        }
        return false;
    }

    /**
     * Builds the server progress request for the tour's kind. It returns null when the tour is
     * none of quest, excursion or museum.
     */
    public static UpdateTourProgressRequest createProgressRequest(TourModel tour) {
        if (tour.isQuest()) {
            return QuestTourUtils.createProgressRequest(tour);
        } else if (tour.isExcursion()) {
            return ExcursionTourUtils.createProgressRequest(tour);
        } else if (tour.isMuseum()) {
            return MuseumTourUtils.createProgressRequest(tour);
        }
        return null;
    }


    /**
     * Quest helpers. A quest's stations hold answers and hint counts, and key stations branch: the
     * chosen answer id names the next station.
     */
    public static class QuestTourUtils {

        /**
         * Reads only the last ordered item. The quest can be completed unless that item is a
         * station flagged as last; in that case it can be completed only if the station is not
         * done and still unanswered ("0"). allItems must not be empty, or get(-1) throws.
         */
        public static boolean canComplete(List<TourPointsModel> allItems) {
            TourPointsModel lastItem = allItems.get(allItems.size() - 1); // check is last item
            if (!lastItem.isStantionItem()) return true;
            StantionItem lastStation = (StantionItem) lastItem.getObject();
            if (!lastStation.isLast()) return true;
            if (lastStation.isDone()) return false;
            return lastStation.getAnswerId().equals("0");
        }

        /**
         * Builds the quest request, deducting penalties from the tour's points. It also mutates
         * station state, so it is not a pure read.
         */
        static UpdateTourProgressRequest createProgressRequest(TourModel tour) {

            ArrayList<UpdateTourObjectProgressRequest> objectRequestList = new ArrayList<>();

            // save stations
            RealmList<StantionItem> stations = tour.getStantions();
            Log.d(TAG, "**updateQuestProgressRequestList stantions.size(): " + stations.size());

            String points = tour.getPoints();

            // For each station, three steps run in order: apply any wrong-answer penalty, clear a
            // done flag that has no answer, then add the station to the request if it has any
            // progress.
            for (StantionItem item : stations) {

                // A penalty applies only to answered stations that are not done and whose answer
                // differs from the right answer. For example, points "100" with one hint used and
                // a wrong answer becomes "75".
                if (!item.isDone() && !item.getAnswerId().equals("0")) { // if station not done but answered
                    if (!item.getAnswerId().equals(item.getRight_answer())) { // and answered incorrectly
                        int penalty = TourUtils.getHintPenalty(item);
                        points = String.valueOf(Integer.valueOf(points) - penalty);
                    }
                }

                // A station marked done but still unanswered is reset to not done before it is
                // reported.
                if (item.isDone() && item.getAnswerId().equals("0")) {
                    item.setIsDone(false);
                }
                // A station is reported when it is done, answered or has hints, together with its
                // autoplay flag, answer id and hint count.
                if (item.isDone() || !item.getAnswerId().equals("0") || item.getHints() != 0) { // if not complete, but answered or have hints
                    Log.d(TAG, "**updateQuestProgressRequestList isDone or have answerId: " + item.getId());
                    objectRequestList.add(new UpdateTourObjectProgressRequest(
                            String.valueOf(8),
                            String.valueOf(item.getId()),
                            item.getIsAutoPlayed(),
                            item.getAnswerId(),
                            item.getHints()));
                }
            }

            // save transitions
            RealmList<TransitionItem> transitions = tour.getTransitions();
            // Only done transitions are sent, with just a type code and id.
            for (TransitionItem item : transitions) {
                if (item.isDone()) {
                    Log.d(TAG, "****updateQuestProgressRequestList transitions: " + item.getId());
                    objectRequestList.add(new UpdateTourObjectProgressRequest(
                            String.valueOf(2),
                            String.valueOf(item.getId())));
                }
            }
            // Integer.valueOf throws NumberFormatException if the tour's points string is not
            // numeric.
            return new UpdateTourProgressRequest(tour.getProgressHints(), Integer.valueOf(points), objectRequestList);

        }

        /**
         * Returns the share of done stations as a whole-number string, rounded down. For example,
         * 2 of 3 done gives 200 / 3 = "66". An empty list counts as "100".
         */
        public static String getDonePercent(List<StantionItem> stations) {
            if (stations.isEmpty()) {
                return "100";
            }
            int percent;
            int count = 0;
            for (StantionItem stationItem : stations) {
                if (stationItem.isDone()) {
                    ++count;
                }
            }
            percent = count * 100 / stations.size();
            return String.valueOf(percent);
        }

        /**
         * Returns the final ordered item if it is a station, otherwise null. It throws on an empty
         * list.
         */
        public static TourPointsModel getLastStationItem(List<TourPointsModel> allItems) {
            TourPointsModel lastItem = allItems.get(allItems.size() - 1); // check is last item
            if (lastItem.isStantionItem()) {
                return lastItem;
            } else return null;
        }

        /**
         * Finds the station that owns the quiz variant with the given id. This covers audio items
         * whose object id is an answer variant rather than a station id.
         */
        private static StantionItem findStationByVariantId(List<StantionItem> stantions, String answerId) {
            for (StantionItem item : stantions) {
                RealmList<QuizVariant> variants = item.getVariants();
                if (variants != null && !variants.isEmpty()) {
                    for (QuizVariant variant : variants) {
                        if (variant.getId().equals(answerId)) return item;
                    }
                }
            }
            return null;
        }

        /**
         * Builds a label from the "qst_station" text and the item's 1-based position in allItems,
         * counting every item type. It falls back to the bare text when the id is not found.
         */
        public static String getStationLabel(List<TourPointsModel> allItems, StantionItem item) {
            StringProvider sp = QwixiApp.getInstance().getStringProvider();
            for (int i = 0; i < allItems.size(); i++) {
                if (allItems.get(i).getId().equals(item.getId())) {
                    return sp.getText("qst_station") + " " + (i + 1);
                }
            }
            return sp.getText("qst_station");
        }

        /**
         * Counts done stations, leaving out key stations. A null or empty list gives 0.
         */
        public static int countDoneStations(List<StantionItem> stantions) {
            if (stantions == null || stantions.isEmpty()) return 0;
            int doneCount = 0;
            for (StantionItem item : stantions) {
                if (item.isDone() && !item.isKeyStation()) {
                    doneCount++;
                }
            }
            return doneCount;
        }

        /**
         * A key station's next station is the one named by its chosen answer id; any other station
         * uses its fixed next-station id.
         */
        public static String getNextStationId(StantionItem station) {
            if (!station.isKeyStation()) {
                return station.getNextStationId();
            } else {
                return station.getAnswerId();
            }
        }

        /**
         * Returns the done flag of the first station with a matching id, or false when the id is
         * absent.
         */
        public static boolean isStationDone(String id, List<StantionItem> stantions) {
            for (StantionItem item : stantions) {
                if (item.getId().equals(id)) return item.isDone();
            }
            return false;
        }

        /**
         * Finds the last station in order that is done or has hints, and compares it with
         * tourPointsModel by reference, not equals. It is false when no station has been touched.
         */
        public static boolean isLastTouchedStation(TourPointsModel tourPointsModel, List<TourPointsModel> allItems) {
            TourPointsModel lastStantion = null;
            for (TourPointsModel item : allItems) {
                if (item.isStantionItem()) {
                    if (item.isDone() || ((StantionItem) item.getObject()).getHints() > 0) {
                        lastStantion = item;
                    }
                }
            }
            if (tourPointsModel == lastStantion) return true;
            else return false;
        }

        /**
         * Only tours without GPS can play a transition on demand. A non-linear tour looks up the
         * next station by id, so a key station follows its answer. A linear tour takes the next
         * ordered item. Either way, the transition is audible once that next station has been
         * auto-played.
         */
        public static boolean isTransitionCanBeAudible(TourModel tourModel, List<TourPointsModel> allItems, StantionItem stantionItem) {
            if (tourModel.isTourNonLinearNoGps()) {
                StantionItem nextStation = tourModel.getStantionById(TourUtils.QuestTourUtils.getNextStationId(stantionItem));
                if (nextStation != null && nextStation.isAutoPlayed()) return true;
            } else if (tourModel.isTourNoGps()) {
                StantionItem nextStation = TourUtils.QuestTourUtils.findNextStation(allItems, stantionItem.getId());
                if (nextStation != null && nextStation.isAutoPlayed()) return true;
            }
            return false;
        }

        /**
         * Considers only the first station in order that is neither done nor auto-played. The
         * break after the distance check means later stations are never tested in the same call.
         */
        static AudioItem getNearestAudio(TourModel tour, Location lastLocation) {
            List<TourPointsModel> allItems = tour.getOrderedItems();

            for (TourPointsModel tourPointModel : allItems) {
                if (tourPointModel.isStantionItem() && !tourPointModel.isDone() && !tourPointModel.isAutoPlayed()) {
                    StantionItem station = (StantionItem) tourPointModel.getObject();
                    TransitionItem previousTransition = TourUtils.findTransitionByNextObject(station.getId(), tour.getTransitions());
                    // A station stays silent until the transition leading into it is done, so
                    // quest audio follows the route order.
                    if (previousTransition != null && !previousTransition.isDone()) {
                        Log.d(TAG, "****Quest.getNearestAudio: previousTransition not done");
                        return null;
                    }
                    int triggerRadius;
                    // A station without coordinates gets -1 here, which is inside any radius, so
                    // it triggers at once.
                    float distanceBetweenPoints = TourUtils.distanceToPoint(lastLocation, station.getLat(), station.getLng());
                    // A positive trigger zone such as "120" becomes a 120 m radius; an empty, zero
                    // or negative zone gives 50 m. A non-numeric zone makes parseInt throw.
                    if (!TextUtils.isEmpty(station.getTriggerZona()) && Integer.parseInt(station.getTriggerZona()) > 0) {
                        triggerRadius = Integer.parseInt(station.getTriggerZona());
                    } else {
                        triggerRadius = 50; // default if not specified
                    }

                    Log.d(TAG, "**Quest.getNearestAudio distanceBetweenPoints: " + distanceBetweenPoints + "    step :" + station.getStep());
                    Log.d(TAG, "**Quest.getNearestAudio triggerRadius: " + triggerRadius);
                    if (distanceBetweenPoints <= triggerRadius) { // inside triggerRadius

                        // return object audio
                        Log.d(TAG, "**Quest.getNearestAudio id : " + station.getId());
                        // The station is marked auto-played before returning, so the next call
                        // skips it and moves on to the following station.
                        station.setIsAutoPlayed(1);
                        AudioItem audioItem = tourPointModel.getAudioItem(tour);
                        if (audioItem == null) {
                            // Falls back to a bare AudioItem built from the station id when the
                            // model gives no audio, so a triggered station always returns a
                            // non-null item.
                            audioItem = new AudioItem(station.getId());
                        }
                        return audioItem;
                    }
                    break;

                }
            }
            return null;
        }

        /**
         * Returns the audio item of the station that follows the current one.
         * For a key station the next station is the one chosen by the answer.
         */
        public static AudioItem getNextStation(Context context, TourModel tourModel, AudioItem currentAudioItem) {

            // Returns null when either argument is null, when the current object id matches
            // neither a station nor a quiz variant, or when the next station id is unknown.
            if (tourModel == null || currentAudioItem == null) return null;
            StantionItem currentStation = tourModel.getStantionById(currentAudioItem.getObjectId());
            if (currentStation == null) {
                currentStation = findStationByVariantId(tourModel.getStantions(), currentAudioItem.getObjectId());
            }
            if (currentStation == null) return null;
            StantionItem nextStation = tourModel.getStantionById(getNextStationId(currentStation));
            if (nextStation == null) return null;

            return new AudioItem(nextStation, context, tourModel);
        }

        /**
         * Counts station items among all ordered points, ignoring transitions and other types.
         */
        public static int countStations(List<TourPointsModel> allItems) {
            int stationCount = 0;
            for (TourPointsModel tourPointsModel : allItems) {
                if (tourPointsModel.isStantionItem()) {
                    ++stationCount;
                }
            }
            return stationCount;
        }

        /**
         * Increments the hint count of every station with the given id; no match leaves the tour
         * unchanged.
         */
        public static void increaseHints(TourModel tour, String stantionId) {
            RealmList<StantionItem> stantions = tour.getStantions();
            for (StantionItem item : stantions) {
                if (item.getId().equals(stantionId)) {
                    item.increaseHints();
                }
            }
        }

        /**
         * Uses the last position matching the id, since the loop does not stop at the first match.
         * It returns null when the id is missing, the item is last, or the following item is not a
         * station.
         */
        public static StantionItem findNextStation(List<TourPointsModel> tourPointsModels, String id) {
            int i = -1;
            for (int j = 0; j < tourPointsModels.size(); j++) {
                TourPointsModel tourPointsModel = tourPointsModels.get(j);
                if (tourPointsModel.getId().equals(id)) {
                    i = j;
                }
            }

            if (i == -1) return null;
            i++;
            if (i >= tourPointsModels.size()) return null;

            TourPointsModel nextTourPointModel = tourPointsModels.get(i);
            if (!nextTourPointModel.isStantionItem()) return null;
            StantionItem nextStation = (StantionItem) nextTourPointModel.getObject();

            return nextStation;
        }
    }

    /**
     * Museum helpers built on the tour's exhibit list and its order. Navigation moves by list
     * position rather than by location.
     */
    public static class MuseumTourUtils {

        /**
         * Reports each done ordered item with only its type and id; museum progress carries no
         * points, hints or answers.
         */
        static UpdateTourProgressRequest createProgressRequest(TourModel tour) {

            ArrayList<UpdateTourObjectProgressRequest> objectRequestList = new ArrayList<>();

            List<TourPointsModel> allItems = tour.getOrderedItems();
            for (TourPointsModel item : allItems) {
                if (item.isDone()) {
                    Log.d(TAG, "****saveCurrentProgress Museum: " + item.getId() + "   type: " + item.getType());
                    objectRequestList.add(new UpdateTourObjectProgressRequest(
                            String.valueOf(item.getType()),
                            String.valueOf(item.getId())));
                }

            }
            return new UpdateTourProgressRequest(objectRequestList);
        }

        /**
         * True when at least one exhibit has a non-empty museum id.
         */
        public static boolean hasMuseumIds(RealmList<Exhibit> exhibits) {
            for (Exhibit exhibit : exhibits) {
                if (!TextUtils.isEmpty(exhibit.getMuseumId())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * True when at least one exhibit has a non-empty QR code.
         */
        public static boolean hasQrCodes(RealmList<Exhibit> exhibits) {
            for (Exhibit exhibit : exhibits) {
                if (!TextUtils.isEmpty(exhibit.getQrCod())) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Builds a label such as "3. Name" from the 1-based position of the exhibit with this id.
         * It returns an empty string when no exhibit matches.
         */
        public static String getExhibitNumberLabel(TourModel tourModel, String id) {

            List<Exhibit> exhibits = tourModel.getExhibits();
            String label = "";
            for (int i = 0; i < exhibits.size(); i++) {
                if (exhibits.get(i).getId().equals(id)) {
                    return String.format("%s. %s", (i + 1), exhibits.get(i).getName());
                }
            }

            return label;
        }

        /**
         * Counts as finishing the tour only when exhibitId is the list's last exhibit; it then
         * applies the 33 percent rule.
         */
        public static boolean isLastExhibitCompleted(TourModel tour, String exhibitId) {
            Exhibit lastExhibit = tour.getExhibits().last();
            if (lastExhibit == null) return false;
            if (!lastExhibit.getId().equals(exhibitId)) return false;
            return TourUtils.isCompletedOn33Percent(tour);
        }

        /**
         * Finds the current exhibit by its object id and returns an audio item for the exhibit
         * after it. It returns null when the current exhibit is last or not found.
         */
        public static AudioItem getNextExhibit(Context context, TourModel tourModel, AudioItem currentAudioItem) {
            RealmList<Exhibit> exhibits = tourModel.getExhibits();
            int index = 0;
            boolean isExhibitFound = false;
            while (index < exhibits.size()) {
                if (exhibits.get(index).getId().equals(currentAudioItem.getObjectId())) {
                    isExhibitFound = true;
                    break;
                }
                index++;
            }
            if (isExhibitFound) {
                if (index + 1 >= exhibits.size()) return null;
                Exhibit nextExhibit = exhibits.get(index + 1);
                if (nextExhibit == null) return null;
                return new AudioItem(nextExhibit, context, tourModel);
            }
            return null;
        }

        /**
         * Mirrors getNextExhibit and returns null for the first exhibit or an unknown id.
         */
        public static AudioItem getPreviousExhibit(Context context, TourModel tourModel, AudioItem currentAudioItem) {
            RealmList<Exhibit> exhibits = tourModel.getExhibits();
            for (int i = 0; i < exhibits.size(); i++) {
                if (exhibits.get(i).getId().equals(currentAudioItem.getObjectId())) {
                    if (i == 0) {
                        return null;
                    } else { // previous exhibit
                        Exhibit previousExhibit = exhibits.get(i - 1);
                        if (previousExhibit == null) return null;
                        return new AudioItem(previousExhibit, context, tourModel);
                    }
                }
            }
            return null;
        }
    }

    /**
     * Excursion helpers that work on the tour's object items. Audio plays by proximity, and the
     * tour is passed when every required point is done.
     */
    public static class ExcursionTourUtils {

        /**
         * The tour is passed when every ordered item is done. Unfinished sub-objects are skipped,
         * so they never block passing.
         */
        public static boolean isTourPassed(TourModel tourModel) {
            List<TourPointsModel> allItems = tourModel.getOrderedItems();
            for (TourPointsModel tourPointsModel : allItems) {
                if (!tourPointsModel.isDone()) {
                    if (tourPointsModel.isNewObjectItem()) {
                        if (((NewObjectItem) tourPointsModel.getObject()).isSubObject()) {
                            continue;
                        }
                    }
                    Log.d(TAG, "***isTourPassed: " + tourPointsModel.getType() + "  id: " + tourPointsModel.getId());
                    return false;
                }
            }
            return true;
        }

        /**
         * Like the quest version, only the first object that is neither done nor auto-played is
         * checked against its trigger radius, with the same 50 m default. Unlike quests, it has no
         * transition gate and no fallback audio item.
         */
        static AudioItem getNearestAudio(TourModel tour, Location lastLocation) {
            List<TourPointsModel> allItems = tour.getOrderedItems();
            for (TourPointsModel item : allItems) {
                if (item.isNewObjectItem()) {
                    if (item.isDone() || item.isAutoPlayed()) continue;
                    int triggerRadius;
                    NewObjectItem object = (NewObjectItem) item.getObject();
                    float distanceBetweenPoints = TourUtils.distanceToPoint(lastLocation, object.getLat(), object.getLng());
                    if (!TextUtils.isEmpty(object.getTriggerZona()) && Integer.parseInt(object.getTriggerZona()) > 0) {
                        triggerRadius = Integer.parseInt(object.getTriggerZona());
                    } else {
                        triggerRadius = 50; // default if not specified
                    }

                    Log.d(TAG, "**Excursion.getNearestAudio distanceBetweenPoints: " + distanceBetweenPoints + "    step :" + object.getStep());
                    Log.d(TAG, "**Excursion.getNearestAudio triggerRadius: " + triggerRadius);
                    if (distanceBetweenPoints <= triggerRadius) { // inside triggerRadius

                        // return object audio
                        Log.d(TAG, "**Excursion.getNearestAudio id : " + object.getId());
                        // Marked auto-played so later calls move on to the next pending object.
                        object.setIsAutoPlayed(1);
                        return item.getAudioItem(tour);
                    }
                    break;
                }
            }
            return null;
        }

        /**
         * Returns the object before currentItem in playableObjects by position, or null for a null
         * item or the first item.
         */
        public static NewObjectItem getPreviousObject(List<NewObjectItem> playableObjects, NewObjectItem currentItem) {
            if (currentItem == null) return null;
            int index = playableObjects.indexOf(currentItem);
            if (index == 0) return null;

            return playableObjects.get(index - 1);
        }

        /**
         * Returns the object after currentItem in playableObjects by position, or null for a null
         * item or the last item.
         */
        public static NewObjectItem getNextObject(List<NewObjectItem> playableObjects, NewObjectItem currentItem) {
            if (currentItem == null) return null;
            int index = playableObjects.indexOf(currentItem);
            if (index == playableObjects.size() - 1) return null;

            return playableObjects.get(index + 1);
        }

        /**
         * Reports each done item with its type, id and autoplay flag as 1 or 0. Object items also
         * send their answer id, and all other types send "0".
         */
        static UpdateTourProgressRequest createProgressRequest(TourModel tour) {

            ArrayList<UpdateTourObjectProgressRequest> objectRequestList = new ArrayList<>();

            List<TourPointsModel> allItems = tour.getOrderedItems();
            for (TourPointsModel item : allItems) {
                if (item.isDone()) {
                    Log.d(TAG, "****saveCurrentProgress: " + item.getId() + "   type: " + item.getType());
                    objectRequestList.add(new UpdateTourObjectProgressRequest(
                            String.valueOf(item.getType()),
                            String.valueOf(item.getId()),
                            item.isAutoPlayed() ? 1 : 0,
                            item.isNewObjectItem() ? ((NewObjectItem) item.getObject()).getAnswerId() : "0"));
                }

            }
            return new UpdateTourProgressRequest(objectRequestList);
        }
    }
}
