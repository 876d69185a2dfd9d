/*
 * Holds one tour as a Realm-stored, Gson-mapped record and builds an in-memory playback order on
 * top of it. The objects, transitions, stantions and exhibits lists are merged by
 * TourHelper.buildTourPoints into a cached ordered list. initPlaylist fills the audioItems
 * playlist from that list. The navigation methods (getNextAfter, getOrderedNextAfter,
 * canPlayNextAudio, isLastInPlaylist) then walk these two lists, and the transient skipSubObjects
 * flag changes how sub-objects are treated on the way. Deferred counters, progress and feedback
 * fields keep local state until other code reads or clears it, and the markActive and markPassive
 * methods recolour map markers and route polylines.
 */
package com.telvafen.audioguide.model.new_version_model;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.util.Log;

import app.support.TourHelper;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.telvafen.audioguide.QwixiApp;
import com.telvafen.audioguide.R;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.api.request.FeedbackRequest;
import com.telvafen.audioguide.model.RealmStringWrapper;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.x3_2;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import audio.AudioItem;

/**
 * Implements x3_2, whose realmGet$ and realmSet$ methods are overridden at the end of the class;
 * every public getter and setter goes through them instead of touching the fields directly.
 */
public class TourModel extends RealmObject implements x3_2  {

    private static final String TAG = "TourModel";

    /**
     * The Realm primary key, so the id must be unique among stored TourModel rows.
     */
    @PrimaryKey
    private String id;
    /**
     * Tour kind kept as a string code: isExcursion matches "0", isMuseum "1" and isQuest "2".
     * initPlaylist and getObjectItemsAmount branch on the same codes.
     */
    private String type;
    private String name;
    private long lastUpdate;
    private String category;
    private String difficulty;
    private String access;
    /**
     * Base price as text; getPrice replaces it with pricePromo whenever isPromoApplied, while
     * getOldPrice always returns this raw value.
     */
    private String price;
    /**
     * Any value of 0 or more marks the promo as applied. That includes the int default 0 when
     * nothing was set.
     */
    @SerializedName("price_promo")
    private int pricePromo;
    @SerializedName("promotion_id")
    private String promotionId;
    /**
     * Navigation mode code read by the isTour* methods: "0" by objects, "1" by ways, "2" no GPS,
     * "3" non-linear no GPS.
     */
    private String stepbystep;
    /**
     * Seconds as an integer string, parsed by getPrettyTourDuration.
     */
    private String duration;
    /**
     * Metres as a numeric string, split into kilometres by getPrettyTourDistance.
     */
    private String distance;
    @SerializedName("distance_km")
    private String distanceKM;
    private String about;
    private String lang;
    private String country_text;
    private String country_fk;
    private String city_text;
    private String city_fk;
    private String demo;
    /**
     * isBought treats only 1 as bought.
     */
    private int bought;
    @SerializedName("access_status")
    private String accessStatus;
    /**
     * Score kept as an integer string; addPoints and deductPoints parse it, change it and write it
     * back as text.
     */
    private String points;
    /**
     * isFrlprot treats only 1 as true.
     */
    @SerializedName("frlprot")
    private int frlprot;
    /**
     * getFilesCount and getFullSize return "0" instead of null for these two strings.
     */
    @SerializedName("files_count")
    private String filesCount;
    @SerializedName("files_size")
    private String fullSize;

    private NewGuideItem guide;
    private String code;

    /**
     * Source lists that TourHelper.buildTourPoints merges into orderedItems. The by-id and
     * by-marker lookups scan them in order and return the first match.
     */
    private RealmList<TransitionItem> transitions;

    private RealmList<Exhibit> exhibits;

    private RealmList<StantionItem> stantions;

    private RealmList<NewObjectItem> objects;
    @SerializedName("adv_objects")
    private RealmList<Advertising> adv;

    /**
     * hasQuiz is true only for the exact text "1"; null, empty or any other value gives false.
     */
    private String quiz;
    private String listen;
    private String recommended;
    private String link;
    /**
     * Coordinates kept as strings and parsed on each getLocation call.
     */
    private String lat;
    private String lng;
    @SerializedName("progress_points")
    private int progressPoints;
    @SerializedName("progress_hints")
    private int progressHints;
    private String screenshot;
    private String status;
    private String downloads;
    private String votes;
    /**
     * isCompleted treats only 1 as completed, as isHavePromo does for havePromo.
     */
    private int isCompleted;
    private String stars;
    private RealmList<RealmStringWrapper> images;
    @SerializedName("views_web")
    private String viewsWeb;
    private String coupon;
    private int havePromo;
    private boolean isBookmark;
    private boolean isDemoPresent;
    @SerializedName("purchase_date")
    private int purchaseDate;

    /**
     * Locally held state that other code sets, reads and clears through the deferred methods. The
     * feedback id and text live inside RealmStringWrapper objects, which the constructor creates.
     */
    private boolean deferredProgress;
    private boolean deferredClearProgress;
    private RealmStringWrapper deferredFeedbackId;
    private RealmStringWrapper deferredFeedbackText;
    /**
     * Reset to 0 by clearDeferredFeedback; copied into FeedbackRequest by getDeferredFeedback.
     */
    private float deferredFeedbackStars;

    /**
     * Distance to the tour, printed in kilometres by getPrettyDistanceKM.
     */
    @SerializedName("distance_to")
    private float distanceTo;
    /**
     * Raised by addDeferredListen and lowered by decreaseDeferredListens, which stops at 0 and
     * never goes negative.
     */
    private int deferredListens;

    private boolean isFirstLounch;

    /**
     * Transient in-memory state, not serialised. skipSubObjects is only ever set to true, by
     * enableSkipSubObjects, and nothing here turns it back off.
     */
    private transient boolean skipSubObjects;
    /**
     * Lazily filled cache behind getOrderedItems; once non-empty it is never rebuilt.
     */
    private transient List<TourPointsModel> orderedItems;
    /**
     * Playlist filled by initPlaylist and addNextAudioItemToPlaylist; every id lookup below
     * searches it.
     */
    private transient List<AudioItem> audioItems;


    /**
     * When the instance is a RealmObjectProxy, its Realm context is injected before any field is
     * written. The two feedback wrappers must exist because clearDeferredFeedback,
     * setDeferredFeedback and getDeferredFeedback call methods on them without null checks.
     */
    public TourModel() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$price("0");
        setDeferredListens(0);
        realmSet$deferredFeedbackText(new RealmStringWrapper());
        realmSet$deferredFeedbackId(new RealmStringWrapper());

        setImages(new RealmList<>());
        orderedItems = new ArrayList<>();
        audioItems = new ArrayList<>();
        setFirstLounch(true);
    }

    // returns the last matching item in the playlist
    private AudioItem getById(String id) {
        AudioItem item = null;
        // The loop never breaks, so when ids repeat the last entry wins. containsAudioItem and the
        // object and stantion lookups all get that last entry.
        for (AudioItem audioItem : audioItems) {
            if (audioItem.getId().equals(id)) item = audioItem;
        }
        return item;
    }

    /**
     * Builds a fresh AudioItem for one segment of a transition rather than returning the stored
     * entry. This needs a playlist entry with this id and type "way", a matching TransitionItem,
     * and an index below that transition's audio URL count; otherwise it returns null. Example:
     * with three URLs, index 3 gives null and index 2 gives a new item for the third URL, reusing
     * the stored entry's context.
     */
    private AudioItem getById(String id, int index) {
        AudioItem item = null;
        for (AudioItem audioItem : audioItems) {
            if (audioItem.getId().equals(id)) {
                if (audioItem.getType().equals("way")) {
                    TransitionItem transitionItem = getTransitionById(id);
                    if (transitionItem != null) {
                        if (transitionItem.getAudiosUrl().size() > index) {
                            item = new AudioItem(transitionItem, audioItem.getContext(), this, index);
                        }
                    }
                }
            }
        }
        return item;
    }

    /**
     * Returns the audio for the point at index, or null past the end. With skipSubObjects on,
     * sub-object points are passed over by recursing to index + 1, so a run of them is skipped
     * until a normal point or the end is reached. A transition always starts at its first segment
     * (index 0), and unknown object types yield null.
     */
    private AudioItem getNextByIndex(List<TourPointsModel> orderedItems, int index) {
        AudioItem audioItem = null;
        if (index < orderedItems.size()) {
            TourPointsModel tour = orderedItems.get(index);
            if (tour.getObject() instanceof TransitionItem) {
                audioItem = getAudioItem((TransitionItem) tour.getObject(), 0);
            } else if (tour.getObject() instanceof  NewObjectItem) {
                NewObjectItem objectItem = (NewObjectItem) tour.getObject();
                if (objectItem.isSubObject() && skipSubObjects()) {
                    audioItem = getNextByIndex(orderedItems, index + 1);
                } else {
                    audioItem = getAudioItem((NewObjectItem) tour.getObject());
                }
            } else if (tour.getObject() instanceof StantionItem) {
                audioItem = getAudioItem((StantionItem) tour.getObject());
            }
        }
        return audioItem;
    }

    /**
     * Marks every transition segment before prevIndex as fully passed (1.0), walking from
     * prevIndex - 1 down to 0. Example: prevIndex 3 marks segments 2, 1 and 0; prevIndex 0 has
     * nothing before it and returns at once.
     */
    private void markPassivePrevTransition(TransitionItem polyline, int prevIndex, Resources resources) {
        if (prevIndex == 0) return;
        for (int i = prevIndex - 1; i >= 0; i--) {
            Log.d(TAG, "**markPassivePrevTransition: " + i);
            markPassive(polyline, 1.0, i, resources);
        }
    }

    private boolean skipSubObjects() {
        return skipSubObjects;
    }

    public void addDeferredListen() {
        setDeferredListens(realmGet$deferredListens() + 1);
        Log.d(TAG, "**deferredListens add: " + realmGet$deferredListens());
    }

    /**
     * Appends without any duplicate check, so getById afterwards prefers this later entry over an
     * earlier one with the same id.
     */
    public void addNextAudioItemToPlaylist(AudioItem item) {
        audioItems.add(item);
    }

    /**
     * points must hold an integer string, because Integer.parseInt throws NumberFormatException on
     * null or non-numeric text. Example: "10" plus 5 is stored as "15".
     */
    public void addPoints(int value) {
        int points = Integer.parseInt(realmGet$points());
        points += value;
        realmSet$points(String.valueOf(points));
    }

    /**
     * Finds the first playlist entry with the same id and answers whether it is not the final
     * entry. Null input, or an id absent from the playlist, gives false. Example: with four
     * entries, a match at index 2 gives true and a match at index 3 gives false.
     */
    public boolean canPlayNextAudio(AudioItem audioItem) {
        if (audioItem == null) return false;
        boolean canPlay = false;
        for (int i = 0; i < audioItems.size(); i++) {
            if (audioItems.get(i).getId().equals(audioItem.getId())) {
                canPlay = i != audioItems.size() - 1;
                break;
            }
        }
        return canPlay;
    }

    /**
     * Empties the wrapped id and text and zeroes the stars. After this, getDeferredFeedback
     * returns null because the id is empty.
     */
    public void clearDeferredFeedback() {
        realmGet$deferredFeedbackId().setValue(null);
        realmSet$deferredFeedbackStars(0.0f);
        realmGet$deferredFeedbackText().setValue(null);
    }

    public boolean containsAudioItem(String id) {
        return getById(id) != null;
    }

    public void decreaseDeferredListens() {
        if (realmGet$deferredListens() > 0) {
            setDeferredListens(realmGet$deferredListens() - 1);
            Log.d(TAG, "**deferredListens - : " + realmGet$deferredListens());
        }
    }

    /**
     * Same parsing rule as addPoints, with no lower bound: "3" minus 5 is stored as "-2".
     */
    public void deductPoints(int value) {
        int points = Integer.parseInt(realmGet$points());
        points -= value;
        realmSet$points(String.valueOf(points));
    }

    /**
     * Turns skipping on. When the last ordered point is a sub-object, it also marks the audio of
     * the point before it as last, since getNextByIndex will now pass over that trailing
     * sub-object. In that case at least two ordered points are needed, and the previous point must
     * yield a non-null audio item.
     */
    public void enableSkipSubObjects() {
        skipSubObjects = true;
        int lastIndex = getOrderedItems().size() - 1;
        TourPointsModel tour = getOrderedItems().get(lastIndex);
        if (tour.getObject() instanceof NewObjectItem) {
            NewObjectItem objectItem = (NewObjectItem) tour.getObject();
            if (objectItem.isSubObject() && skipSubObjects()) {
                TourPointsModel prevTour = getOrderedItems().get(lastIndex - 1);
                AudioItem prevAudioItem = prevTour.getAudioItem(this);
                prevAudioItem.markAsLast();
            }
        }
    }

    public String getAbout() {
        return realmGet$about();
    }

    public String getAccess() {
        return realmGet$access();
    }

    public String getAccessStatus() {
        return realmGet$accessStatus();
    }

    public RealmList<Advertising> getAdv() {
        return realmGet$adv();
    }

    /**
     * Linear scan that calls getId().equals on each entry, so every Advertising needs a non-null
     * id.
     */
    public Advertising getAdvById(String id) {
        for (Advertising advertising : (RealmList<Advertising>) realmGet$adv()) {
            if (advertising.getId().equals(id)) return advertising;
        }
        return null;
    }

    /**
     * Markers are compared by reference (==), so only the exact Marker instance stored on an
     * Advertising matches. Entries without a marker are skipped; getObjectByMarker and
     * getStantionByMarker use the same rule.
     */
    public Advertising getAdvertisingByMarker(Marker mMarker) {
        for (Advertising advertising : getAdv()) {
            if (advertising.getMarker() != null) {
                if (mMarker == advertising.getMarker()) return advertising;
            }
        }
        return null;
    }

    /**
     * Returns the playlist entry for the object's id, the last one if several share it, or null.
     */
    public AudioItem getAudioItem(NewObjectItem objectItem) {
        return getById(objectItem.getId());
    }

    /**
     * If the entry found is the "stantion_intro" item, playlist slot 0 is replaced by a new item.
     * Its type is "stantion" when the stantion has about-audio and "stantion_task" otherwise. The
     * caller still receives the intro item found before the swap, and later lookups find the
     * replacement. Slot 0 is where initPlaylist puts the intro for type "2" tours.
     */
    public AudioItem getAudioItem(StantionItem stantionItem) {
        AudioItem audioItem = getById(stantionItem.getId());
        if (audioItem != null && audioItem.getType().equals("stantion_intro")) {
            String type = "";
            if (!TextUtils.isEmpty(stantionItem.getAbout_audio())) {
                type = "stantion";
            } else {
                type = "stantion_task";
            }
            audioItems.set(0, new AudioItem(stantionItem, type, audioItem.getContext(), QwixiApp.getInstance().getStringProvider(), this));
        }
        return audioItem;
    }

    /**
     * Delegates to the indexed lookup, so each call returns a newly built item, not the stored
     * playlist entry.
     */
    public AudioItem getAudioItem(TransitionItem transitionItem, int index) {
        return getById(transitionItem.getId(), index);
    }

    public int getBought() {
        return realmGet$bought();
    }

    public String getCategory() {
        return realmGet$category();
    }

    public String getCity_fk() {
        return realmGet$city_fk();
    }

    public String getCity_text() {
        return realmGet$city_text();
    }

    public String getCode() {
        return realmGet$code();
    }

    public String getCountry_fk() {
        return realmGet$country_fk();
    }

    public String getCountry_text() {
        return realmGet$country_text();
    }

    public String getCoupon() {
        return realmGet$coupon();
    }

    /**
     * Returns null when the stored id is null or empty. Otherwise it returns a new FeedbackRequest
     * copied from the wrappers and stars, and leaves the stored values in place.
     */
    public FeedbackRequest getDeferredFeedback() {
        if (TextUtils.isEmpty(realmGet$deferredFeedbackId().getValue())) return null;
        FeedbackRequest feedback = new FeedbackRequest();
        feedback.setId(realmGet$deferredFeedbackId().getValue());
        feedback.setText(realmGet$deferredFeedbackText().getValue());
        feedback.setStars(realmGet$deferredFeedbackStars());
        return feedback;
    }

    public int getDeferredListens() {
        return realmGet$deferredListens();
    }

    public String getDemo() {
        return realmGet$demo();
    }

    /**
     * Takes the text after the last "/": "x/y/demo.mp3" gives "demo.mp3". A value without "/" is
     * returned whole, and null gives an empty string.
     */
    public String getDemoFilename() {
        if (realmGet$demo() == null) return "";
        String[] splitDemo = realmGet$demo().split("/");
        return splitDemo[splitDemo.length - 1];
    }

    public String getDifficulty() {
        return realmGet$difficulty();
    }

    public String getDistance() {
        return realmGet$distance();
    }

    public String getDistanceKM() {
        return realmGet$distanceKM();
    }

    public float getDistanceTo() {
        return realmGet$distanceTo();
    }

    /**
     * Parses the effective price from getPrice, so a promo price is used when applied. Text that
     * is not a number logs the stack trace and gives 0.
     */
    public double getDoublePrice() {
        try {
            return Double.parseDouble(getPrice());
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public String getDownloads() {
        return realmGet$downloads();
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public Exhibit getExhibitById(String id) {
        for (Exhibit exhibitItem : getExhibits()) {
            if (exhibitItem.getId().equals(id)) return exhibitItem;
        }
        return null;
    }

    public RealmList<Exhibit> getExhibits() {
        return realmGet$exhibits();
    }

    public String getFilesCount() {
        return realmGet$filesCount() != null ? realmGet$filesCount() : "0";
    }

    public int getFrlprot() {
        return realmGet$frlprot();
    }

    public String getFullSize() {
        return realmGet$fullSize() != null ? realmGet$fullSize() : "0";
    }

    public NewGuideItem getGuide() {
        return realmGet$guide();
    }

    public String getId() {
        return realmGet$id();
    }

    public RealmList<RealmStringWrapper> getImages() {
        return realmGet$images();
    }

    public int getIsCompleted() {
        return realmGet$isCompleted();
    }

    public String getLang() {
        return realmGet$lang();
    }

    public long getLastUpdate() {
        return realmGet$lastUpdate();
    }

    public String getLat() {
        return realmGet$lat();
    }

    public String getLink() {
        return realmGet$link();
    }

    public String getListen() {
        return realmGet$listen();
    }

    public String getLng() {
        return realmGet$lng();
    }

    /**
     * Double.parseDouble throws if either stored coordinate is null or not numeric.
     */
    public LatLng getLocation() {
        return new LatLng(Double.parseDouble(getLat()), Double.parseDouble(getLng()));
    }

    public String getName() {
        return realmGet$name();
    }

    /**
     * Finds the ordered point with the audio item's id and returns the audio of the following
     * point. It returns null instead when the tour is an excursion navigated by objects, or uses
     * either no-GPS mode (the && binds before the ||). It also returns null when the current point
     * is a transition, the id is not found, or null is passed. Unlike getOrderedNextAfter, it
     * never steps through transition segments.
     */
    public AudioItem getNextAfter(AudioItem audioItem) {
        if (audioItem == null) return null;
        List<TourPointsModel> orderedItems = getOrderedItems();
        for (int i = 0; i < orderedItems.size(); i++) {
            TourPointsModel tour = orderedItems.get(i);
            if (tour.getId().equals(audioItem.getId())) {
                if (isExcursion() && isTourByObjects()
                        || isTourNoGps() || isTourNonLinearNoGps()) {
                    return null;
                } else if (tour.getObject() instanceof  TransitionItem) {
                    return null;
                } else {
                    return getNextByIndex(orderedItems, i + 1);
                }
            }
        }
        return null;
    }

    /**
     * An empty id or an empty list returns null before scanning; getStantionById and
     * getTransitionById use the same guards.
     */
    public NewObjectItem getObjectById(String id) {
        if (TextUtils.isEmpty(id)) return null;
        if (getObjects().size() == 0) return null;
        for (NewObjectItem objectItem : getObjects()) {
            if (objectItem.getId().equals(id)) return objectItem;
        }
        return null;
    }

    public NewObjectItem getObjectByMarker(Marker mMarker) {
        for (NewObjectItem objectsItem : getObjects()) {
            if (objectsItem.getMarker() != null) {
                if (mMarker == objectsItem.getMarker()) return objectsItem;
            }
        }
        return null;
    }

    /**
     * Counts the list matching the tour type: objects for "0", exhibits for "1" and stantions for
     * "2". Any other type gives 0.
     */
    public int getObjectItemsAmount() {
        switch (getType()) {

            case "0":
                return getObjects().size();

            case "1":
                return getExhibits().size();

            case "2":
                return getStantions().size();

            default:
                return 0;
        }
    }

    public RealmList<NewObjectItem> getObjects() {
        return realmGet$objects();
    }

    /**
     * Raw stored price, ignoring any promo.
     */
    public String getOldPrice() {
        return realmGet$price();
    }

    /**
     * Builds the merged point list on first use and caches it, so later changes to the source
     * lists are not reflected. If the build returns nothing, it is retried on the next call. The
     * returned view is read-only but stays backed by the cache.
     */
    public List<TourPointsModel> getOrderedItems() {
        if (orderedItems.isEmpty()) {
            orderedItems.addAll(TourHelper.buildTourPoints(getObjects(), getTransitions(), getStantions(), getExhibits()));
        }
        return Collections.unmodifiableList(orderedItems);
    }

    /**
     * For a "way" item, it first steps through the transition's remaining audio segments: with
     * three URLs, index 0 gives index 1 and index 2 falls through to the next point. Otherwise it
     * returns the first audio of the ordered point after the match. Null comes back at the end of
     * the list, for null input, or for an unknown id. Unlike getNextAfter, it ignores the
     * stepbystep mode and skipSubObjects.
     */
    public AudioItem getOrderedNextAfter(AudioItem audioItem) {
        if (audioItem == null) return null;
        for (int i = 0; i < getOrderedItems().size(); i++) {
            TourPointsModel tour = getOrderedItems().get(i);
            if (tour.getId().equals(audioItem.getId())) {
                if (audioItem.getType().equals("way")) {
                    TransitionItem transitionItem = getTransitionById(audioItem.getId());
                    if (transitionItem != null && audioItem.getIndex() < transitionItem.getAudiosUrl().size() - 1) {
                        return tour.getAudioItem(this, audioItem.getIndex() + 1);
                    }
                }
                if (i + 1 < getOrderedItems().size()) return getOrderedItems().get(i + 1).getAudioItem(this);
            }
        }
        return null;
    }

    public String getPoints() {
        return realmGet$points();
    }

    /**
     * Below 1, up to two decimals are kept via a default-locale DecimalFormat, so 0.456 gives
     * "0.46". From 1 upward the value is truncated to a whole number, so 3.8 gives "3". The "km"
     * text is appended with no space.
     */
    public String getPrettyDistanceKM(StringProvider stringProvider) {
        String distance = "";

        if (realmGet$distanceTo() < 1f) {
            DecimalFormat df = new DecimalFormat();
            df.setMaximumFractionDigits(2);
            distance += df.format(realmGet$distanceTo());
        } else {
            int value = (int) realmGet$distanceTo();
            distance += value;
        }
        return distance + stringProvider.getText("km");
    }

    /**
     * Treats distance as metres, split into whole kilometres (base) and a remainder (part).
     * Example: "2500" gives base 2 and part 500, hence "2.5 km"; only the first digit of a
     * three-digit part is kept, so 2999 gives "2.9 km". Part 45 gives "2.045 km" and part 5 gives
     * "2.005 km". An exact 3000 gives "3" followed directly by the "km" text, and an empty
     * distance gives "0 " plus that text.
     */
    public String getPrettyTourDistance(StringProvider stringProvider) {
        String prettyDistance = "";
        if (TextUtils.isEmpty(getDistance())) {
            prettyDistance = "0 " + stringProvider.getText("km");
        } else {
            int value = (int) Double.parseDouble(getDistance());

            int base = value / 1000;
            int part = value % 1000;

            if (part == 0) {
                prettyDistance = String.valueOf(base);
                prettyDistance += stringProvider.getText("km");
            } else {
                prettyDistance = String.valueOf(base) + ".";

                if (part >= 100) {
                    prettyDistance += String.valueOf(part).substring(0, 1);
                } else {
                    if (part < 10) {
                        prettyDistance += "00" + String.valueOf(part).substring(0);
                    } else {
                        prettyDistance += "0" + String.valueOf(part).substring(0, 2);
                    }
                }

                prettyDistance += " " + stringProvider.getText("km");
            }
        }

        return prettyDistance;
    }

    /**
     * Treats duration as seconds. Example: "5400" gives 1 hour and 30 minutes, printed with the
     * "h" and "min" texts; "3600" prints hours only and "1500" prints 25 minutes. Leftover seconds
     * are dropped, and Integer.valueOf throws on a null or non-numeric duration.
     */
    public String getPrettyTourDuration(StringProvider stringProvider) {
        int value = Integer.valueOf(getDuration());

        int h_int = (int) Math.floor(value / 3600);
        int m_int = value / 60 % 60;

        String duration = "";

        if (h_int == 0) {
            duration = String.valueOf(m_int) + " " + stringProvider.getText("min");
        } else {
            if (m_int == 0) {
                duration = String.valueOf(h_int) + " " + stringProvider.getText("h");
            } else {
                duration = String.valueOf(h_int) + " " + stringProvider.getText("h") + " " + String.valueOf(m_int) + " " + stringProvider.getText("min");
            }
        }

        return duration;
    }

    public String getPrice() {

        if (isPromoApplied()) {
            return String.valueOf(realmGet$pricePromo());
        } else {
            return realmGet$price();
        }
    }

    public int getProgressHints() {
        return realmGet$progressHints();
    }

    public int getProgressPoints() {
        return realmGet$progressPoints();
    }

    public String getPromotionId() {
        return realmGet$promotionId();
    }

    public int getPurchaseDate() {
        return realmGet$purchaseDate();
    }

    public String getRecommended() {
        return realmGet$recommended();
    }

    public String getScreenshot() {
        return realmGet$screenshot();
    }

    public StantionItem getStantionById(String id) {
        if (TextUtils.isEmpty(id)) return null;
        if (getStantions().size() == 0) return null;
        for (StantionItem stantionItem : getStantions()) {
            if (stantionItem.getId().equals(id)) return stantionItem;
        }
        return null;
    }

    public StantionItem getStantionByMarker(Marker mMarker) {
        for (StantionItem stantionItem : getStantions()) {
            if (stantionItem.getMarker() != null) {
                if (mMarker == stantionItem.getMarker()) return stantionItem;
            }
        }
        return null;
    }

    /**
     * Rejects steps outside 1 to the number of stantions, then parses each stantion's step string
     * and returns the first equal one. A step string that is not an integer makes Integer.valueOf
     * throw.
     */
    public StantionItem getStantionByStep(int step) {
        if (step < 1 || step > getStantions().size()) return null;

        for (StantionItem stantionItem : getStantions()) {
            int currentStep = Integer.valueOf(stantionItem.getStep());
            if (currentStep == step) return stantionItem;
        }
        return null;
    }

    public RealmList<StantionItem> getStantions() {
        return realmGet$stantions();
    }

    public String getStars() {
        return realmGet$stars();
    }

    public String getStatus() {
        return realmGet$status();
    }

    public String getStepbystep() {
        return realmGet$stepbystep();
    }

    public TransitionItem getTransitionById(String id) {
        if (TextUtils.isEmpty(id)) return null;
        if (getTransitions().size() == 0) return null;
        for (TransitionItem transitionItem : getTransitions()) {
            if (transitionItem.getId().equals(id)) return transitionItem;
        }
        return null;
    }

    public RealmList<TransitionItem> getTransitions() {
        return realmGet$transitions();
    }

    public String getType() {
        return realmGet$type();
    }

    public String getViewsWeb() {
        return realmGet$viewsWeb();
    }

    public String getVotes() {
        return realmGet$votes();
    }

    public boolean hasQuiz() {
        if (TextUtils.isEmpty(realmGet$quiz())) {
            return false;
        } else {
            if (realmGet$quiz().equals("1")) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Scans the objects list directly for any sub-object, whatever skipSubObjects says.
     */
    public boolean hasSubObject() {
        for (NewObjectItem objectItem : (RealmList<NewObjectItem>) realmGet$objects()) {
            if (objectItem.isSubObject()) return true;
        }
        return false;
    }

    public void increaseProgressHints() {
        setProgressHints(realmGet$progressHints() + 1);
    }

    public void increaseProgressPoints() {
        setProgressPoints(realmGet$progressPoints() + 1);
    }

    /**
     * Rebuilds audioItems from the ordered points. For type "0", each object adds one item and
     * each transition adds one item per audio URL, with its segment index, in route order. For
     * type "2", only the first ordered point is added, as the "stantion_intro" item that
     * getAudioItem(StantionItem) later swaps. Other types leave the playlist empty.
     */
    public void initPlaylist(Context context, StringProvider stringProvider) {
        audioItems.clear();

        if (realmGet$type().equals("0")) {
            for (TourPointsModel tour : getOrderedItems()) {
                Object object = tour.getObject();
                if (object instanceof NewObjectItem) {
                    audioItems.add(new AudioItem((NewObjectItem) object, context, stringProvider, this));
                }
                if (object instanceof TransitionItem) {
                    TransitionItem transitionItem = (TransitionItem) object;
                    for (int i = 0; i < transitionItem.getAudiosUrl().size(); i++) {
                        audioItems.add(new AudioItem(transitionItem, context, this, i));
                    }
                }
            }
        } else if (realmGet$type().equals("2")) {
            // Requires at least one ordered point whose object is a StantionItem; otherwise get(0)
            // or the cast throws.
            TourPointsModel tour = getOrderedItems().get(0);
            audioItems.add(new AudioItem((StantionItem) tour.getObject(), "stantion_intro", context, stringProvider, this));
        }
    }

    public boolean isBookmark() {
        return realmGet$isBookmark();
    }

    public boolean isBought() {
        return realmGet$bought() == 1;
    }

    /**
     * Only the exact text "0" counts as no code, so null returns false; isCouponNotExists applies
     * the same rule to the coupon.
     */
    public boolean isCodeNotExists() {
        return "0".equals(realmGet$code());
    }

    public boolean isCompleted() {
        return realmGet$isCompleted() == 1;
    }

    public boolean isCouponNotExists() {
        return "0".equals(realmGet$coupon());
    }

    public boolean isDeferredClearProgress() {
        Log.d(TAG, "**isDeferredClearProgress: " + realmGet$deferredClearProgress());
        return realmGet$deferredClearProgress();
    }

    public boolean isDeferredProgress() {
        return realmGet$deferredProgress();
    }

    public boolean isDemoPresent() {
        return realmGet$isDemoPresent();
    }

    public boolean isExcursion() {
        return getType().equals("0");
    }

    public boolean isFirstLounch() {
        return realmGet$isFirstLounch();
    }

    public boolean isFrlprot() {
        return getFrlprot() == 1;
    }

    public boolean isHavePromo() {
        return realmGet$havePromo() == 1;
    }

    /**
     * Compares against the last ordered point, not against audioItems, and treats null as last. An
     * empty ordered list makes get(size - 1) throw before the null check.
     */
    public boolean isLastInPlaylist(AudioItem audioItem) {
        TourPointsModel tour = getOrderedItems().get(getOrderedItems().size() - 1);
        if (audioItem == null) {
            return true;
        } else {
            if (tour.getId().equals(audioItem.getId())) {
                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * An object is last when its id matches the final ordered point. With skipping on, it is also
     * last when that final point is a sub-object whose object_fk is this object's id, because the
     * trailing sub-object will not be played. An empty ordered list gives false.
     */
    public boolean isLastObject(NewObjectItem objectItem) {
        List<TourPointsModel> orderedItems = getOrderedItems();
        if (orderedItems.isEmpty()) return false;
        TourPointsModel tour = orderedItems.get(orderedItems.size() - 1);
        if (tour.getObject() instanceof NewObjectItem) {
            NewObjectItem item = (NewObjectItem) tour.getObject();
            if (item.isSubObject() && skipSubObjects()) {
                if (item.getObject_fk().equals(objectItem.getId())) {
                    return true;
                }
            }
        }
        return objectItem.getId().equals(tour.getId());
    }

    /**
     * Stantions have no sub-object rule; only the final point's id is compared.
     */
    public boolean isLastObject(StantionItem stantionItem) {
        List<TourPointsModel> orderedItems = getOrderedItems();
        if (orderedItems.isEmpty()) return false;
        TourPointsModel tour = orderedItems.get(orderedItems.size() - 1);
        return stantionItem.getId().equals(tour.getId());
    }

    public boolean isMuseum() {
        return getType().equals("1");
    }

    public boolean isPromoApplied() {
        return realmGet$pricePromo() >= 0;
    }

    public boolean isQuest() {
        return getType().equals("2");
    }

    public boolean isTourByObjects() {
        return "0".equals(getStepbystep());
    }

    public boolean isTourByWays() {
        return "1".equals(getStepbystep());
    }

    public boolean isTourNoGps() {
        return "2".equals(getStepbystep());
    }

    public boolean isTourNonLinearNoGps() {
        return "3".equals(getStepbystep());
    }

    /**
     * Passes the two active drawables and a step label, computed by TourHelper.getStepLabel over
     * all objects, to the item's updateMarker.
     */
    public void markActive(NewObjectItem activeItem, MapboxMap mapboxMap, IconFactory markerOptions, Resources resources) {
        activeItem.updateMarker(mapboxMap, TourHelper.getStepLabel(activeItem, getObjects()), markerOptions, R.drawable.tp_obj_act, R.drawable.dopolnenie_icon_active, resources);
    }

    public void markActive(StantionItem activeItem, MapboxMap mapboxMap, IconFactory markerManager, Resources resources) {
        activeItem.updateMarker(mapboxMap, markerManager, R.drawable.tp_obj_act, resources);
    }

    /**
     * Marks every segment before activeIndex as fully passed, then colours the active segment with
     * colorAccent, using direction 1.0 when forward and -1.0 otherwise. It finishes by colouring
     * the transition's empty polylines with grey_way_color.
     */
    public void markActive(TransitionItem activePolyline, int activeIndex, boolean forward, Resources resources) {
        markPassivePrevTransition(activePolyline, activeIndex, resources);
        activePolyline.updatePolyline(resources.getColor(R.color.colorAccent), forward ? 1.0 : -1.0, activeIndex);
        activePolyline.updateEmptyPolylines(resources.getColor(R.color.grey_way_color));
    }

    /**
     * Same call as the object markActive, but with the two done drawables.
     */
    public void markPassive(NewObjectItem passiveItem, MapboxMap mapboxMap, IconFactory markerManager, Resources resources) {
        passiveItem.updateMarker(mapboxMap, TourHelper.getStepLabel(passiveItem, getObjects()), markerManager, R.drawable.tp_obj_done, R.drawable.dopolnenie_icon_done, resources);
    }

    public void markPassive(StantionItem passiveItem, MapboxMap mapboxMap, IconFactory markerManager, Resources resources) {
        passiveItem.updateMarker(mapboxMap, markerManager, R.drawable.tp_obj_done, resources);
    }

    /**
     * percentage goes straight to updatePolyline; markPassivePrevTransition always passes 1.0.
     */
    public void markPassive(TransitionItem passivePolyline, double percentage, int index, Resources resources) {
        passivePolyline.updatePolyline(resources.getColor(R.color.grey_way_color), percentage, index);
    }

    public void setAccessStatus(String accessStatus) {
        realmSet$accessStatus(accessStatus);
    }

    public void setAdv(RealmList<Advertising> advertisings) {
        realmSet$adv(advertisings);
    }

    public void setBookmark(boolean bookmark) {
        realmSet$isBookmark(bookmark);
    }

    public void setBought(int bought) {
        realmSet$bought(bought);
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public void setCode(String code) {
        realmSet$code(code);
    }

    public void setCoupon(String coupon) {
        realmSet$coupon(coupon);
    }

    public void setDeferredClearProgress(boolean deferredClearProgress) {
        Log.d(TAG, "**setDeferredClearProgress: " + deferredClearProgress);
        realmSet$deferredClearProgress(deferredClearProgress);
    }

    /**
     * Null clears all three values. Otherwise id and text are written into the existing wrappers
     * rather than replacing them, and the stars are copied.
     */
    public void setDeferredFeedback(FeedbackRequest feedbackRequest) {
        if (feedbackRequest == null) {
            clearDeferredFeedback();
            return;
        }
        realmGet$deferredFeedbackId().setValue(feedbackRequest.getId());
        realmGet$deferredFeedbackText().setValue(feedbackRequest.getText());
        realmSet$deferredFeedbackStars(feedbackRequest.getStars());
    }

    public void setDeferredListens(int deferredListens) {
        realmSet$deferredListens(deferredListens);
    }

    public void setDeferredProgress(boolean deferredProgress) {
        realmSet$deferredProgress(deferredProgress);
    }

    public void setDemoPresent(boolean demoPresent) {
        realmSet$isDemoPresent(demoPresent);
    }

    public void setDifficulty(String difficulty) {
        realmSet$difficulty(difficulty);
    }

    public void setDistanceTo(float distanceTo) {
        realmSet$distanceTo(distanceTo);
    }

    public void setExhibits(RealmList<Exhibit> exhibits) {
        realmSet$exhibits(exhibits);
    }

    public void setFilesCount(String filesCount) {
        realmSet$filesCount(filesCount);
    }

    public void setFirstLounch(boolean firstLounch) {
        realmSet$isFirstLounch(firstLounch);
    }

    public void setFrlprot(int frlprot) {
        realmSet$frlprot(frlprot);
    }

    public void setFullSize(String fullSize) {
        realmSet$fullSize(fullSize);
    }

    public void setGuide(NewGuideItem guide) {
        realmSet$guide(guide);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setImages(RealmList<RealmStringWrapper> images) {
        realmSet$images(images);
    }

    public void setIsCompleted(int isCompleted) {
        realmSet$isCompleted(isCompleted);
    }

    public void setLastUpdate(long lastUpdate) {
        realmSet$lastUpdate(lastUpdate);
    }

    public void setListen(String listen) {
        realmSet$listen(listen);
    }

    public void setObjects(RealmList<NewObjectItem> objects) {
        this.realmSet$objects(objects);
    }

    public void setPoints(String points) {
        realmSet$points(points);
    }

    public void setProgressHints(int progressHints) {
        realmSet$progressHints(progressHints);
    }

    public void setProgressPoints(int progressPoints) {
        realmSet$progressPoints(progressPoints);
    }

    public void setPromotionId(String promotionId) {
        realmSet$promotionId(promotionId);
    }

    public void setPurchaseDate(int purchaseDate) {
        realmSet$purchaseDate(purchaseDate);
    }

    public void setRecommended(String recommended) {
        realmSet$recommended(recommended);
    }

    public void setScreenshot(String screenshot) {
        this.realmSet$screenshot(screenshot);
    }

    public void setStantions(RealmList<StantionItem> stantions) {
        realmSet$stantions(stantions);
    }

    public void setStepbystep(String stepbystep) {
        realmSet$stepbystep(stepbystep);
    }

    public void setTransitions(RealmList<TransitionItem> transitions) {
        realmSet$transitions(transitions);
    }

    public void setViewsWeb(String viewsWeb) {
        realmSet$viewsWeb(viewsWeb);
    }

    public void setVotes(String votes) {
        realmSet$votes(votes);
    }

    /**
     * Field accessors declared by the implemented interface; here each one returns or assigns the
     * plain field.
     */
    @Override
    public String realmGet$about() {
        return about;
    }

    @Override
    public String realmGet$access() {
        return access;
    }

    @Override
    public String realmGet$accessStatus() {
        return accessStatus;
    }

    /**
     * Returns a raw RealmList, which is why getAdvById and hasSubObject cast it back to the
     * element type.
     */
    @Override
    public RealmList realmGet$adv() {
        return adv;
    }

    @Override
    public int realmGet$bought() {
        return bought;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public String realmGet$city_fk() {
        return city_fk;
    }

    @Override
    public String realmGet$city_text() {
        return city_text;
    }

    @Override
    public String realmGet$code() {
        return code;
    }

    @Override
    public String realmGet$country_fk() {
        return country_fk;
    }

    @Override
    public String realmGet$country_text() {
        return country_text;
    }

    @Override
    public String realmGet$coupon() {
        return coupon;
    }

    @Override
    public boolean realmGet$deferredClearProgress() {
        return deferredClearProgress;
    }

    @Override
    public RealmStringWrapper realmGet$deferredFeedbackId() {
        return deferredFeedbackId;
    }

    @Override
    public float realmGet$deferredFeedbackStars() {
        return deferredFeedbackStars;
    }

    @Override
    public RealmStringWrapper realmGet$deferredFeedbackText() {
        return deferredFeedbackText;
    }

    @Override
    public int realmGet$deferredListens() {
        return deferredListens;
    }

    @Override
    public boolean realmGet$deferredProgress() {
        return deferredProgress;
    }

    @Override
    public String realmGet$demo() {
        return demo;
    }

    @Override
    public String realmGet$difficulty() {
        return difficulty;
    }

    @Override
    public String realmGet$distance() {
        return distance;
    }

    @Override
    public String realmGet$distanceKM() {
        return distanceKM;
    }

    @Override
    public float realmGet$distanceTo() {
        return distanceTo;
    }

    @Override
    public String realmGet$downloads() {
        return downloads;
    }

    @Override
    public String realmGet$duration() {
        return duration;
    }

    @Override
    public RealmList realmGet$exhibits() {
        return exhibits;
    }

    @Override
    public String realmGet$filesCount() {
        return filesCount;
    }

    @Override
    public int realmGet$frlprot() {
        return frlprot;
    }

    @Override
    public String realmGet$fullSize() {
        return fullSize;
    }

    @Override
    public NewGuideItem realmGet$guide() {
        return guide;
    }

    @Override
    public int realmGet$havePromo() {
        return havePromo;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RealmList realmGet$images() {
        return images;
    }

    @Override
    public boolean realmGet$isBookmark() {
        return isBookmark;
    }

    @Override
    public int realmGet$isCompleted() {
        return isCompleted;
    }

    @Override
    public boolean realmGet$isDemoPresent() {
        return isDemoPresent;
    }

    @Override
    public boolean realmGet$isFirstLounch() {
        return isFirstLounch;
    }

    @Override
    public String realmGet$lang() {
        return lang;
    }

    @Override
    public long realmGet$lastUpdate() {
        return lastUpdate;
    }

    @Override
    public String realmGet$lat() {
        return lat;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$listen() {
        return listen;
    }

    @Override
    public String realmGet$lng() {
        return lng;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public RealmList realmGet$objects() {
        return objects;
    }

    @Override
    public String realmGet$points() {
        return points;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    /**
     * Returns 0 when no value was set, and isPromoApplied counts that as applied.
     */
    @Override
    public int realmGet$pricePromo() {
        return pricePromo;
    }

    @Override
    public int realmGet$progressHints() {
        return progressHints;
    }

    @Override
    public int realmGet$progressPoints() {
        return progressPoints;
    }

    @Override
    public String realmGet$promotionId() {
        return promotionId;
    }

    @Override
    public int realmGet$purchaseDate() {
        return purchaseDate;
    }

    @Override
    public String realmGet$quiz() {
        return quiz;
    }

    @Override
    public String realmGet$recommended() {
        return recommended;
    }

    @Override
    public String realmGet$screenshot() {
        return screenshot;
    }

    @Override
    public RealmList realmGet$stantions() {
        return stantions;
    }

    @Override
    public String realmGet$stars() {
        return stars;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$stepbystep() {
        return stepbystep;
    }

    @Override
    public RealmList realmGet$transitions() {
        return transitions;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public String realmGet$viewsWeb() {
        return viewsWeb;
    }

    @Override
    public String realmGet$votes() {
        return votes;
    }

    /**
     * The setters assign without validation, so string-coded numbers such as points, duration and
     * distance are only checked when they are parsed.
     */
    @Override
    public void realmSet$about(String about) {
        this.about = about;
    }

    @Override
    public void realmSet$access(String access) {
        this.access = access;
    }

    @Override
    public void realmSet$accessStatus(String accessStatus) {
        this.accessStatus = accessStatus;
    }

    @Override
    public void realmSet$adv(RealmList adv) {
        this.adv = adv;
    }

    @Override
    public void realmSet$bought(int bought) {
        this.bought = bought;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$city_fk(String city_fk) {
        this.city_fk = city_fk;
    }

    @Override
    public void realmSet$city_text(String city_text) {
        this.city_text = city_text;
    }

    @Override
    public void realmSet$code(String code) {
        this.code = code;
    }

    @Override
    public void realmSet$country_fk(String country_fk) {
        this.country_fk = country_fk;
    }

    @Override
    public void realmSet$country_text(String country_text) {
        this.country_text = country_text;
    }

    @Override
    public void realmSet$coupon(String coupon) {
        this.coupon = coupon;
    }

    @Override
    public void realmSet$deferredClearProgress(boolean deferredClearProgress) {
        this.deferredClearProgress = deferredClearProgress;
    }

    @Override
    public void realmSet$deferredFeedbackId(RealmStringWrapper deferredFeedbackId) {
        this.deferredFeedbackId = deferredFeedbackId;
    }

    @Override
    public void realmSet$deferredFeedbackStars(float deferredFeedbackStars) {
        this.deferredFeedbackStars = deferredFeedbackStars;
    }

    @Override
    public void realmSet$deferredFeedbackText(RealmStringWrapper deferredFeedbackText) {
        this.deferredFeedbackText = deferredFeedbackText;
    }

    @Override
    public void realmSet$deferredListens(int deferredListens) {
        this.deferredListens = deferredListens;
    }

    @Override
    public void realmSet$deferredProgress(boolean deferredProgress) {
        this.deferredProgress = deferredProgress;
    }

    @Override
    public void realmSet$demo(String demo) {
        this.demo = demo;
    }

    @Override
    public void realmSet$difficulty(String difficulty) {
        this.difficulty = difficulty;
    }

    @Override
    public void realmSet$distance(String distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$distanceKM(String distanceKM) {
        this.distanceKM = distanceKM;
    }

    @Override
    public void realmSet$distanceTo(float distanceTo) {
        this.distanceTo = distanceTo;
    }

    @Override
    public void realmSet$downloads(String downloads) {
        this.downloads = downloads;
    }

    @Override
    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$exhibits(RealmList exhibits) {
        this.exhibits = exhibits;
    }

    @Override
    public void realmSet$filesCount(String filesCount) {
        this.filesCount = filesCount;
    }

    @Override
    public void realmSet$frlprot(int frlprot) {
        this.frlprot = frlprot;
    }

    @Override
    public void realmSet$fullSize(String fullSize) {
        this.fullSize = fullSize;
    }

    @Override
    public void realmSet$guide(NewGuideItem guide) {
        this.guide = guide;
    }

    @Override
    public void realmSet$havePromo(int havePromo) {
        this.havePromo = havePromo;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$images(RealmList images) {
        this.images = images;
    }

    @Override
    public void realmSet$isBookmark(boolean isBookmark) {
        this.isBookmark = isBookmark;
    }

    @Override
    public void realmSet$isCompleted(int isCompleted) {
        this.isCompleted = isCompleted;
    }

    @Override
    public void realmSet$isDemoPresent(boolean isDemoPresent) {
        this.isDemoPresent = isDemoPresent;
    }

    @Override
    public void realmSet$isFirstLounch(boolean isFirstLounch) {
        this.isFirstLounch = isFirstLounch;
    }

    @Override
    public void realmSet$lang(String lang) {
        this.lang = lang;
    }

    @Override
    public void realmSet$lastUpdate(long lastUpdate) {
        this.lastUpdate = lastUpdate;
    }

    @Override
    public void realmSet$lat(String lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$listen(String listen) {
        this.listen = listen;
    }

    @Override
    public void realmSet$lng(String lng) {
        this.lng = lng;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$objects(RealmList objects) {
        this.objects = objects;
    }

    /**
     * Any string is accepted here; addPoints and deductPoints throw later if it is not an integer.
     */
    @Override
    public void realmSet$points(String points) {
        this.points = points;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public void realmSet$pricePromo(int pricePromo) {
        this.pricePromo = pricePromo;
    }

    @Override
    public void realmSet$progressHints(int progressHints) {
        this.progressHints = progressHints;
    }

    @Override
    public void realmSet$progressPoints(int progressPoints) {
        this.progressPoints = progressPoints;
    }

    @Override
    public void realmSet$promotionId(String promotionId) {
        this.promotionId = promotionId;
    }

    @Override
    public void realmSet$purchaseDate(int purchaseDate) {
        this.purchaseDate = purchaseDate;
    }

    @Override
    public void realmSet$quiz(String quiz) {
        this.quiz = quiz;
    }

    @Override
    public void realmSet$recommended(String recommended) {
        this.recommended = recommended;
    }

    @Override
    public void realmSet$screenshot(String screenshot) {
        this.screenshot = screenshot;
    }

    @Override
    public void realmSet$stantions(RealmList stantions) {
        this.stantions = stantions;
    }

    @Override
    public void realmSet$stars(String stars) {
        this.stars = stars;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    /**
     * Codes other than "0" to "3" make every isTour* check false, so getNextAfter then advances
     * unless the current point is a transition.
     */
    @Override
    public void realmSet$stepbystep(String stepbystep) {
        this.stepbystep = stepbystep;
    }

    /**
     * Replacing transitions after getOrderedItems has run leaves the cached ordered list and the
     * playlist built from it unchanged.
     */
    @Override
    public void realmSet$transitions(RealmList transitions) {
        this.transitions = transitions;
    }

    /**
     * A type other than "0", "1" or "2" makes initPlaylist leave the playlist empty and
     * getObjectItemsAmount return 0.
     */
    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public void realmSet$viewsWeb(String viewsWeb) {
        this.viewsWeb = viewsWeb;
    }

    @Override
    public void realmSet$votes(String votes) {
        this.votes = votes;
    }
}
