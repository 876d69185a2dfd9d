/*
 * Holds one object of a tour as a record that Realm stores and Gson maps, and turns it into map
 * and display data. Values are kept as strings and parsed only when asked for: lat and lng become
 * a LatLng, step and duration become ints, and isDone and isAutoPlayed are compared with 1. The
 * public getters and setters go through the realmGet$ and realmSet$ accessors instead of touching
 * fields directly. addAsMarkerToMap draws an icon, adds it to a MapboxMap and keeps the marker, so
 * updateMarker can later remove and redraw it; isSubObject decides the icon's size and content.
 */
package com.telvafen.audioguide.model.new_version_model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;

import app.support.TourHelper;
import app.support.UiUtils;

import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.QuizItem;
import com.telvafen.audioguide.model.RealmStringWrapper;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.n3_2;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;
import java.util.List;

public class NewObjectItem extends RealmObject implements Serializable, n3_2 {

    /**
     * The primary key, and the only field that equals and hashCode look at, so two instances with
     * the same id are equal even if every other field differs.
     */
    @PrimaryKey
    private String id;
    /**
     * Kept as text as received; lat, lng, step and duration are parsed only inside getLocation,
     * getStepInt and getPrettyDuration, and an object_fk of "0" marks a top-level item.
     */
    private String title, description, image, step, ramp,
            duration, lat, lng, link, image_fk, audio_fk, object_fk, excursion_fk, answerId;

    @SerializedName("time_of_work")
    private String timeOfWork;

    /**
     * Flags where 1 means true and any other value, including the default 0, means false.
     */
    private int isDone, isAutoPlayed;

    @SerializedName("trigger_zona")
    private String triggerZona;

    private QuizItem quiz;

    @Expose
    private String audio;

    /**
     * Filled from the JSON key "video" even though the field is named videos.
     */
    @SerializedName("video")
    private RealmList<RealmStringWrapper> videos;

    /**
     * When non-empty, its first entry takes precedence over image in getImageUrl.
     */
    private RealmList<RealmStringWrapper> images;

    /**
     * The marker last added by addAsMarkerToMap, null until one is added; transient, so Java
     * serialization and Gson both leave it out.
     */
    private transient Marker marker;

    public NewObjectItem() { }

    /**
     * Compares ids only; this item's own id must be non-null, or id.equals throws
     * NullPointerException.
     */
    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        if (!(o instanceof NewObjectItem)) {
            return false;
        }
        String id = getId();
        String thatId = ((NewObjectItem) o).getId();
        return id.equals(thatId);
    }

    /**
     * Kept consistent with equals by hashing the id alone, with 0 for a null id.
     */
    @Override
    public int hashCode() {
        String id = getId();
        return id == null ? 0 : id.hashCode();
    }

    /**
     * Builds the icon, adds it at getLocation with markerText as snippet and getTitle as title,
     * and stores the result in marker before returning it. Sub-objects get a 25x25 dp icon in
     * markerColor with no text, and markerText and fontColor are not drawn on it. Other items get
     * markerText in fontColor, either on a 25x40 dp bitmap or, when showOnlyHalf is set, on the
     * top-half variant whose size drawTextOnBitmapTopHalf decides.
     */
    public Marker addAsMarkerToMap(MapboxMap map, String markerText, IconFactory markerPainter, int fontColor, int markerColor,
                           Resources res, boolean showOnlyHalf) {
        Marker ret;
        // Parsed before any drawing, so a bad lat or lng fails before a marker reaches the map.
        LatLng location = getLocation();
        Bitmap markerBitmap;
        MarkerOptions mo;
        if (isSubObject()) {
            markerBitmap = UiUtils.drawTextOnBitmap(markerColor, "", UiUtils.dpToPx(25.0f, res.getDisplayMetrics()),
                    UiUtils.dpToPx(25.0f, res.getDisplayMetrics()), res);
            mo = new MarkerOptions();
        } else {
            int width = UiUtils.dpToPx(25.0f, res.getDisplayMetrics());
            int height = UiUtils.dpToPx(40.0f, res.getDisplayMetrics());
            if (showOnlyHalf) {
                markerBitmap = UiUtils.drawTextOnBitmapTopHalf(fontColor, markerText, res);
            } else {
                markerBitmap = UiUtils.drawTextOnBitmap(fontColor, markerText, width, height, res);
            }

            mo = new MarkerOptions();
        }
        ret = map.addMarker(mo.setIcon(markerPainter.fromBitmap(markerBitmap)).setPosition(location).setSnippet(markerText).setTitle(getTitle()));
        marker = ret;
        return ret;
    }

    /**
     * Package-private; returns null until addAsMarkerToMap has run.
     */
    Marker getMarker() {
        return marker;
    }

    public String getAnswerId() {
        return realmGet$answerId();
    }

    public String getAudio() {
        return realmGet$audio();
    }

    public String getAudio_fk() {
        return realmGet$audio_fk();
    }

    public String getDescription() {
        return realmGet$description();
    }

    /**
     * Builds the text for opening this item from a localized prefix. A top-level item gets the
     * "open_obj_obj" text, a space and its raw step, so step "4" yields that text followed by "
     * 4". A sub-object gets the "open_obj_subobj" text and the label TourHelper.getStepLabel
     * computes from this item and the list items, with every "+" removed.
     */
    public String getDescription(StringProvider str, List<NewObjectItem> items) {
        String descr ;
        if (!isSubObject()) {
            descr = str.getText("open_obj_obj").concat(" ").concat(getStep());
        } else {
            String shortDescr = TourHelper.getStepLabel(this, items).replace("+", "");
            descr = str.getText("open_obj_subobj") + " " + shortDescr;
        }
        return descr;
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public String getExcursion_fk() {
        return realmGet$excursion_fk();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getImage() {
        return realmGet$image();
    }

    /**
     * Returns the first entry of images if the list has any, otherwise image, and turns a null or
     * empty result into "" so callers never get null. The images list itself must be non-null. For
     * example, empty images and image "a.jpg" give "a.jpg", while images whose first value is ""
     * give "" without falling back to image.
     */
    public String getImageUrl() {
        if (getImages().isEmpty()) {
            if (TextUtils.isEmpty(getImage())) {
                return "";
            }
            return getImage();
        }
        String ret = getImages().get(0).getValue();
        if (TextUtils.isEmpty(ret)) {
            return "";
        }
        return ret;
    }

    public String getImage_fk() {
        return realmGet$image_fk();
    }

    public RealmList<RealmStringWrapper> getImages() {
        return realmGet$images();
    }

    public int getIsAutoPlayed() {
        return realmGet$isAutoPlayed();
    }

    public int getIsDone() {
        return realmGet$isDone();
    }

    public String getLat() {
        return realmGet$lat();
    }

    public String getLink() {
        return realmGet$link();
    }

    public String getLng() {
        return realmGet$lng();
    }

    /**
     * Double.parseDouble throws NumberFormatException on non-numeric text and NullPointerException
     * on null; lat "55.75" and lng "37.62" give LatLng(55.75, 37.62).
     */
    public LatLng getLocation() {
        return new LatLng(Double.parseDouble(getLat()), Double.parseDouble(getLng()));
    }

    public String getObject_fk() {
        return realmGet$object_fk();
    }

    /**
     * The duration text is read as whole seconds, so "90" becomes 90 before formatting; a
     * non-integer string throws NumberFormatException.
     */
    public String getPrettyDuration(StringProvider strings) {
        int seconds = Integer.parseInt(getDuration());
        return TourHelper.formatLongDuration(strings, seconds);
    }

    public QuizItem getQuiz() {
        return realmGet$quiz();
    }

    public String getRamp() {
        return realmGet$ramp();
    }

    /**
     * Unlike getPrettyDuration, this passes the raw duration string on and leaves any parsing to
     * TourHelper.
     */
    public String getRightDuration(StringProvider strings) {
        return TourHelper.formatShortDuration(strings, getDuration());
    }

    public String getStep() {
        return realmGet$step();
    }

    /**
     * Throws NumberFormatException when step is not an integer, for example "3a".
     */
    public int getStepInt() {
        return Integer.parseInt(realmGet$step());
    }

    public String getTimeOfWork() {
        return realmGet$timeOfWork();
    }

    public String getTitle() {
        return realmGet$title();
    }

    public String getTriggerZona() {
        return realmGet$triggerZona();
    }

    public RealmList<RealmStringWrapper> getVideos() {
        return realmGet$videos();
    }

    /**
     * Only the value 1 counts, so 2 or -1 read as false.
     */
    public boolean isAutoPlayed() {
        return realmGet$isAutoPlayed() == 1;
    }

    public boolean isDone() {
        return realmGet$isDone() == 1;
    }

    // An object_fk of "0" means the item has no parent object
    public boolean isSubObject() {
        // Any value other than "0", including "", counts as a sub-object; object_fk must be
        // non-null.
        return !getObject_fk().equals("0");
    }

    /**
     * The public getters and setters call these accessors instead of reading fields, so anything
     * that overrides an accessor is seen by them as well.
     */
    @Override
    public String realmGet$answerId() {
        return this.answerId;
    }

    @Override
    public String realmGet$audio() {
        return this.audio;
    }

    @Override
    public String realmGet$audio_fk() {
        return this.audio_fk;
    }

    @Override
    public String realmGet$description() {
        return this.description;
    }

    @Override
    public String realmGet$duration() {
        return this.duration;
    }

    @Override
    public String realmGet$excursion_fk() {
        return this.excursion_fk;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$image() {
        return this.image;
    }

    @Override
    public String realmGet$image_fk() {
        return this.image_fk;
    }

    @Override
    public RealmList realmGet$images() {
        return this.images;
    }

    @Override
    public int realmGet$isAutoPlayed() {
        return this.isAutoPlayed;
    }

    @Override
    public int realmGet$isDone() {
        return this.isDone;
    }

    @Override
    public String realmGet$lat() {
        return this.lat;
    }

    @Override
    public String realmGet$link() {
        return this.link;
    }

    @Override
    public String realmGet$lng() {
        return this.lng;
    }

    @Override
    public String realmGet$object_fk() {
        return this.object_fk;
    }

    @Override
    public QuizItem realmGet$quiz() {
        return this.quiz;
    }

    @Override
    public String realmGet$ramp() {
        return this.ramp;
    }

    @Override
    public String realmGet$step() {
        return this.step;
    }

    @Override
    public String realmGet$timeOfWork() {
        return this.timeOfWork;
    }

    @Override
    public String realmGet$title() {
        return this.title;
    }

    @Override
    public String realmGet$triggerZona() {
        return this.triggerZona;
    }

    @Override
    public RealmList realmGet$videos() {
        return this.videos;
    }

    @Override
    public void realmSet$answerId(String str) {
        this.answerId = str;
    }

    @Override
    public void realmSet$audio(String str) {
        this.audio = str;
    }

    @Override
    public void realmSet$audio_fk(String str) {
        this.audio_fk = str;
    }

    @Override
    public void realmSet$description(String str) {
        this.description = str;
    }

    @Override
    public void realmSet$duration(String str) {
        this.duration = str;
    }

    @Override
    public void realmSet$excursion_fk(String str) {
        this.excursion_fk = str;
    }

    @Override
    public void realmSet$id(String str) {
        this.id = str;
    }

    @Override
    public void realmSet$image(String str) {
        this.image = str;
    }

    @Override
    public void realmSet$image_fk(String str) {
        this.image_fk = str;
    }

    @Override
    public void realmSet$images(RealmList realmList) {
        this.images = realmList;
    }

    @Override
    public void realmSet$isAutoPlayed(int i) {
        this.isAutoPlayed = i;
    }

    @Override
    public void realmSet$isDone(int i) {
        this.isDone = i;
    }

    @Override
    public void realmSet$lat(String str) {
        this.lat = str;
    }

    @Override
    public void realmSet$link(String str) {
        this.link = str;
    }

    @Override
    public void realmSet$lng(String str) {
        this.lng = str;
    }

    @Override
    public void realmSet$object_fk(String str) {
        this.object_fk = str;
    }

    @Override
    public void realmSet$quiz(QuizItem quizItem) {
        this.quiz = quizItem;
    }

    @Override
    public void realmSet$ramp(String str) {
        this.ramp = str;
    }

    @Override
    public void realmSet$step(String str) {
        this.step = str;
    }

    @Override
    public void realmSet$timeOfWork(String str) {
        this.timeOfWork = str;
    }

    @Override
    public void realmSet$title(String str) {
        this.title = str;
    }

    @Override
    public void realmSet$triggerZona(String str) {
        this.triggerZona = str;
    }

    @Override
    public void realmSet$videos(RealmList realmList) {
        this.videos = realmList;
    }

    public void setAnswerId(String answerId) {
        realmSet$answerId(answerId);
    }

    public void setAudio(String audio) {
        realmSet$audio(audio);
    }

    /**
     * Logs the new value and the item id at debug level, then stores it; pass 1 to mark the item
     * as auto-played.
     */
    public void setIsAutoPlayed(int isAutoPlayed) {
        Log.d("NewObjectitem", "****setIsAutoPlayed: " + isAutoPlayed + "  id: " + getId());
        realmSet$isAutoPlayed(isAutoPlayed);
    }

    /**
     * Works like setIsAutoPlayed, for the done flag.
     */
    public void setIsDone(int isDone) {
        Log.d("NewObjectitem", "****setIsDone: " + isDone + "  id: " + getId());
        realmSet$isDone(isDone);
    }

    public void setLink(String link){
        realmSet$link(link);
    }

    public void setRamp(String ramp) {
        realmSet$ramp(ramp);
    }

    public void setTimeOfWork(String timeOfWork) {
        realmSet$timeOfWork(timeOfWork);
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public void setTriggerZona(String triggerZona) {
        realmSet$triggerZona(triggerZona);
    }

    public void setVideos(RealmList<RealmStringWrapper> videos) {
        realmSet$videos(videos);
    }

    /**
     * Does nothing when there is no map. Otherwise it removes the previous marker, if there is
     * one, so the item never appears twice, and adds the new marker in top-half mode.
     */
    void updateMarker(MapboxMap map, String markerText, IconFactory markerPainter, int fontColor, int markerColor, Resources res) {
        if (map == null) {
            return;
        }
        if (marker != null) {
            map.removeMarker(marker);
        }
        marker =  addAsMarkerToMap(map, markerText, markerPainter, fontColor, markerColor, res, true);
    }
}
