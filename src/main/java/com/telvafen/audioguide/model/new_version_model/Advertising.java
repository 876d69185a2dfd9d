/*
 * Holds one advertising entry of an excursion as a Realm row that Gson can also fill from JSON,
 * and adds a parsed map location and an in-memory map marker. Every public getter and setter
 * forwards to a matching realmGet$ or realmSet$ method. On a plain instance those methods read or
 * write the Java field directly, and a subclass that overrides them, as a Realm proxy does, can
 * take over storage without changing the public API. The constructor prepares the proxy context
 * and then the image list, so both are in place before any caller uses a setter.
 */
package com.telvafen.audioguide.model.new_version_model;

import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.telvafen.audioguide.model.RealmStringWrapper;

import com.google.gson.annotations.SerializedName;

import io.realm.b3_2;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;

public class Advertising extends RealmObject implements b3_2 {

    /**
     * Realm identifies the stored row by id, so two objects with the same id stand for the same
     * row rather than two separate ones.
     */
    @PrimaryKey
    private String id;

    @SerializedName("excursion_fk")
    private String excursionFk;
    private String type;
    private String lang;
    private String name;
    private String about;
    /**
     * Coordinates are kept as text and only become numbers in getLocation, so a value such as
     * "50.45" is stored unchanged and a malformed one fails only when the location is requested.
     */
    private String lat;
    private String lng;
    private String ramp;
    @SerializedName("time_of_work")
    private String timeOfWork;
    private String link;
    private String address;
    /**
     * Unlike the other scalar values this is a primitive int, so when JSON omits it, it reads as 0
     * rather than null.
     */
    private int duration;
    /**
     * The constructor sets this to an empty list, so getImages on a freshly built instance returns
     * an empty list rather than null.
     */
    private RealmList<RealmStringWrapper> images;
    private String audio;
    @SerializedName("trigger_zona")
    private String triggerZona;
    private String category;

    /**
     * transient keeps the marker out of Gson serialization and out of the Realm schema; it lives
     * only on this Java instance, so another instance loaded for the same id starts with a null
     * marker.
     */
    private transient Marker marker;

    public Advertising() {
        super();
        // Only a Realm proxy subclass passes this check; its object context is injected before the
        // setImages call below, which dispatches to realmSet$images.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setImages(new RealmList<RealmStringWrapper>());
    }

    public String getAbout() {
        return realmGet$about();
    }

    public String getAddress() {
        return realmGet$address();
    }

    public String getAudio() {
        return realmGet$audio();
    }

    public String getCategory() {
        return realmGet$category();
    }

    public int getDuration() {
        return realmGet$duration();
    }

    public String getExcursionFk() {
        return realmGet$excursionFk();
    }

    public String getId() {
        return realmGet$id();
    }

    public RealmList<RealmStringWrapper> getImages() {
        return realmGet$images();
    }

    public String getLang() {
        return realmGet$lang();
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
     * Parses both stored strings on every call and returns a new LatLng; lat "50.45" and lng
     * "30.52" give (50.45, 30.52), while a null string throws NullPointerException and non-numeric
     * text throws NumberFormatException.
     */
    public LatLng getLocation() {
        return new LatLng(Double.parseDouble(getLat()), Double.parseDouble(getLng()));
    }

    /**
     * Returns whatever setMarker last stored on this instance, or null if it was never called.
     */
    public Marker getMarker() {
        return marker;
    }

    public String getName() {
        return realmGet$name();
    }

    public String getRamp() {
        return realmGet$ramp();
    }

    public String getTimeOfWork() {
        return realmGet$timeOfWork();
    }

    public String getTriggerZona() {
        return realmGet$triggerZona();
    }

    public String getType() {
        return realmGet$type();
    }

    /**
     * This method and the other realmGet$ methods return the raw field; the public getters and
     * toString call them instead of reading fields, so a subclass override supplies the value
     * everywhere.
     */
    @Override
    public String realmGet$about() {
        return about;
    }

    @Override
    public String realmGet$address() {
        return address;
    }

    @Override
    public String realmGet$audio() {
        return audio;
    }

    @Override
    public String realmGet$category() {
        return category;
    }

    @Override
    public int realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$excursionFk() {
        return excursionFk;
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
    public String realmGet$lang() {
        return lang;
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
    public String realmGet$lng() {
        return lng;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$ramp() {
        return ramp;
    }

    @Override
    public String realmGet$timeOfWork() {
        return timeOfWork;
    }

    @Override
    public String realmGet$triggerZona() {
        return triggerZona;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    /**
     * Each realmSet$ method stores its argument as given, with no null or format check; bad lat or
     * lng text only surfaces later in getLocation.
     */
    @Override
    public void realmSet$about(String about) {
        this.about = about;
    }

    @Override
    public void realmSet$address(String address) {
        this.address = address;
    }

    @Override
    public void realmSet$audio(String audio) {
        this.audio = audio;
    }

    @Override
    public void realmSet$category(String category) {
        this.category = category;
    }

    @Override
    public void realmSet$duration(int duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$excursionFk(String excursionFk) {
        this.excursionFk = excursionFk;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    /**
     * On a plain instance this keeps the caller's list itself, not a copy, so later changes made
     * through that reference show up in getImages.
     */
    @Override
    public void realmSet$images(RealmList images) {
        this.images = images;
    }

    @Override
    public void realmSet$lang(String lang) {
        this.lang = lang;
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
    public void realmSet$lng(String lng) {
        this.lng = lng;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$ramp(String ramp) {
        this.ramp = ramp;
    }

    @Override
    public void realmSet$timeOfWork(String timeOfWork) {
        this.timeOfWork = timeOfWork;
    }

    @Override
    public void realmSet$triggerZona(String triggerZona) {
        this.triggerZona = triggerZona;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    public void setAbout(String about) {
        realmSet$about(about);
    }

    public void setAddress(String address) {
        realmSet$address(address);
    }

    public void setAudio(String audio) {
        realmSet$audio(audio);
    }

    public void setCategory(String category) {
        realmSet$category(category);
    }

    public void setDuration(int duration) {
        realmSet$duration(duration);
    }

    public void setExcursionFk(String excursionFk) {
        realmSet$excursionFk(excursionFk);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    /**
     * Passing null here replaces the empty list from the constructor, after which getImages
     * returns null.
     */
    public void setImages(RealmList<RealmStringWrapper> images) {
        realmSet$images(images);
    }

    public void setLang(String lang) {
        realmSet$lang(lang);
    }

    public void setLat(String lat) {
        realmSet$lat(lat);
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public void setLng(String lng) {
        realmSet$lng(lng);
    }

    /**
     * Writes only the transient field and bypasses realmSet$, so the marker never reaches storage
     * or JSON.
     */
    public void setMarker(Marker marker) {
        this.marker = marker;
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setRamp(String ramp) {
        realmSet$ramp(ramp);
    }

    public void setTimeOfWork(String timeOfWork) {
        realmSet$timeOfWork(timeOfWork);
    }

    public void setTriggerZona(String triggerZona) {
        realmSet$triggerZona(triggerZona);
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    /**
     * Reads every persisted value through realmGet$ and leaves out the marker; duration is printed
     * without quotes because it is an int, images uses the list's own toString, and a null string
     * prints as 'null'.
     */
    @Override
    public String toString() {
        return "Advertising{" +
                "id='" + realmGet$id() + '\'' +
                ", excursionFk='" + realmGet$excursionFk() + '\'' +
                ", type='" + realmGet$type() + '\'' +
                ", lang='" + realmGet$lang() + '\'' +
                ", name='" + realmGet$name() + '\'' +
                ", about='" + realmGet$about() + '\'' +
                ", lat='" + realmGet$lat() + '\'' +
                ", lng='" + realmGet$lng() + '\'' +
                ", ramp='" + realmGet$ramp() + '\'' +
                ", timeOfWork='" + realmGet$timeOfWork() + '\'' +
                ", link='" + realmGet$link() + '\'' +
                ", address='" + realmGet$address() + '\'' +
                ", duration=" + realmGet$duration() +
                ", images=" + realmGet$images() +
                ", audio='" + realmGet$audio() + '\'' +
                ", triggerZona='" + realmGet$triggerZona() + '\'' +
                ", category='" + realmGet$category() + '\'' +
                '}';
    }
}
