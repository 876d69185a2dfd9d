/*
 * Holds one tour as a Realm-persisted object that can also be filled from JSON. Scalar tour data
 * is kept as strings, while the linked data is held as lists of NewObjectItem, TransitionItem and
 * NewImageObject and a single NewGuideItem. Every public getter and setter forwards to a realmGet$
 * or realmSet$ method instead of touching the field, and those overrides read or write the plain
 * field. That split lets the same calls work both on an unmanaged instance, where the fields hold
 * the data, and on a Realm-managed proxy subclass, which overrides the realmGet$/realmSet$
 * methods. The constructor runs before any of this and leaves the three lists null.
 */
package com.telvafen.audioguide.model.new_version_model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.h3_2;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class FullTourModel extends RealmObject implements h3_2 {

    @SerializedName("start_audio")
    private String startAudio;

    @SerializedName("end_audio")
    private String endAudio;

    @SerializedName("start_text")
    private String startText;

    @SerializedName("end_text")
    private String endText;

    /**
     * countryFk, cityFk, userFk, imageFk, audioFk and toolFk hold identifiers as plain strings;
     * nothing in this class resolves them into linked objects, unlike objects, transitions, images
     * and guide.
     */
    @SerializedName("country_fk")
    private String countryFk;

    @SerializedName("city_fk")
    private String cityFk;

    @SerializedName("user_fk")
    private String userFk;

    @SerializedName("image_fk")
    private String imageFk;

    @SerializedName("audio_fk")
    private String audioFk;

    @SerializedName("city_text")
    private String cityText;

    @SerializedName("country_text")
    private String countryText;

    @SerializedName("tool_fk")
    private String toolFk;

    /**
     * The string id is the primary key: Realm keeps at most one stored FullTourModel per id value,
     * and the key of an object that is already managed cannot be changed.
     */
    @PrimaryKey
    private String id;

    private String name;

    /**
     * Numeric-looking values such as distance, stars, duration, lat, lng, price, downloads, views
     * and votes are all stored as String; arithmetic needs parsing first, and sorting the raw
     * strings is lexical, so "10" comes before "9".
     */
    private String distance;

    private String stars;

    private String duration;

    private String about;

    private String access;

    private String lat;

    private String lng;

    private String image;

    private String price;

    private String downloads;

    private String created;

    private String type;

    private String link;

    private String lang;

    private String status;

    private String views;

    private String votes;

    private String stepbystep;

    /**
     * The three to-many links start null (see the constructor) and stay null until a setter or
     * Gson assigns a list, so code iterating them on an unmanaged instance must check for null.
     */
    private RealmList<NewObjectItem> objects;

    private RealmList<TransitionItem> transitions;

    private RealmList<NewImageObject> images;

    /**
     * guide is a single to-one link and is null when no guide has been assigned.
     */
    private NewGuideItem guide;

    /**
     * Public accessors never read the field directly but go through realmGet$about; a managed
     * proxy overrides that method to fetch the stored value, so reading the field here would
     * bypass what Realm holds.
     */
    public String getAbout() {
        return realmGet$about();
    }

    /**
     * On a managed object Realm accepts writes only inside a write transaction, so a setter called
     * outside one fails there, while on an unmanaged instance it just sets the field.
     */
    public void setAbout(String about) {
        realmSet$about(about);
    }

    public String getAccess() {
        return realmGet$access();
    }

    public void setAccess(String access) {
        realmSet$access(access);
    }

    public String getAudioFk() {
        return realmGet$audioFk();
    }

    public void setAudioFk(String audioFk) {
        realmSet$audioFk(audioFk);
    }

    public String getCityFk() {
        return realmGet$cityFk();
    }

    public void setCityFk(String cityFk) {
        realmSet$cityFk(cityFk);
    }

    public String getCityText() {
        return realmGet$cityText();
    }

    public void setCityText(String cityText) {
        realmSet$cityText(cityText);
    }

    public String getCountryFk() {
        return realmGet$countryFk();
    }

    public void setCountryFk(String countryFk) {
        realmSet$countryFk(countryFk);
    }

    public String getCountryText() {
        return realmGet$countryText();
    }

    public void setCountryText(String countryText) {
        realmSet$countryText(countryText);
    }

    public String getCreated() {
        return realmGet$created();
    }

    public void setCreated(String created) {
        realmSet$created(created);
    }

    public String getDistance() {
        return realmGet$distance();
    }

    public void setDistance(String distance) {
        realmSet$distance(distance);
    }

    public String getDownloads() {
        return realmGet$downloads();
    }

    public void setDownloads(String downloads) {
        realmSet$downloads(downloads);
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public void setDuration(String duration) {
        realmSet$duration(duration);
    }

    public String getEndAudio() {
        return realmGet$endAudio();
    }

    public void setEndAudio(String endAudio) {
        realmSet$endAudio(endAudio);
    }

    public String getEndText() {
        return realmGet$endText();
    }

    public void setEndText(String endText) {
        realmSet$endText(endText);
    }

    public NewGuideItem getGuide() {
        return realmGet$guide();
    }

    /**
     * Passing null clears only the link from this tour; the NewGuideItem object itself is separate
     * and is not deleted by this call.
     */
    public void setGuide(NewGuideItem guide) {
        realmSet$guide(guide);
    }

    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getImageFk() {
        return realmGet$imageFk();
    }

    public void setImageFk(String imageFk) {
        realmSet$imageFk(imageFk);
    }

    /**
     * On an unmanaged tour this hands back the very list held in the field, so adding to it
     * changes the tour; the result may be null.
     */
    public RealmList<NewImageObject> getImages() {
        return realmGet$images();
    }

    public void setImages(RealmList<NewImageObject> images) {
        realmSet$images(images);
    }

    public String getLang() {
        return realmGet$lang();
    }

    public void setLang(String lang) {
        realmSet$lang(lang);
    }

    public String getLat() {
        return realmGet$lat();
    }

    public void setLat(String lat) {
        realmSet$lat(lat);
    }

    public String getLink() {
        return realmGet$link();
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public String getLng() {
        return realmGet$lng();
    }

    public void setLng(String lng) {
        realmSet$lng(lng);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public RealmList<NewObjectItem> getObjects() {
        return realmGet$objects();
    }

    public void setObjects(RealmList<NewObjectItem> objects) {
        realmSet$objects(objects);
    }

    public String getPrice() {
        return realmGet$price();
    }

    public void setPrice(String price) {
        realmSet$price(price);
    }

    public String getStars() {
        return realmGet$stars();
    }

    public void setStars(String starts) {
        realmSet$stars(starts);
    }

    public String getStartAudio() {
        return realmGet$startAudio();
    }

    public void setStartAudio(String startAudio) {
        realmSet$startAudio(startAudio);
    }

    public String getStartText() {
        return realmGet$startText();
    }

    public void setStartText(String startText) {
        realmSet$startText(startText);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getStepbystep() {
        return realmGet$stepbystep();
    }

    public void setStepbystep(String stepbystep) {
        realmSet$stepbystep(stepbystep);
    }

    public String getToolFk() {
        return realmGet$toolFk();
    }

    public void setToolFk(String toolFk) {
        realmSet$toolFk(toolFk);
    }

    public RealmList<TransitionItem> getTransitions() {
        return realmGet$transitions();
    }

    public void setTransitions(RealmList<TransitionItem> transitions) {
        realmSet$transitions(transitions);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getUserFk() {
        return realmGet$userFk();
    }

    public void setUserFk(String userFk) {
        realmSet$userFk(userFk);
    }

    public String getViews() {
        return realmGet$views();
    }

    public void setViews(String views) {
        realmSet$views(views);
    }

    public String getVotes() {
        return realmGet$votes();
    }

    public void setVotes(String votes) {
        realmSet$votes(votes);
    }

    /**
     * The realmGet$/realmSet$ overrides below simply read or write the backing field and are the
     * plain-object path; a proxy subclass that overrides them replaces this body, so logic added
     * here would be skipped for such objects.
     */
    @Override
    public String realmGet$startAudio() {
        return startAudio;
    }

    @Override
    public void realmSet$startAudio(String startAudio) {
        this.startAudio = startAudio;
    }

    @Override
    public String realmGet$endAudio() {
        return endAudio;
    }

    @Override
    public void realmSet$endAudio(String endAudio) {
        this.endAudio = endAudio;
    }

    @Override
    public String realmGet$startText() {
        return startText;
    }

    @Override
    public void realmSet$startText(String startText) {
        this.startText = startText;
    }

    @Override
    public String realmGet$endText() {
        return endText;
    }

    @Override
    public void realmSet$endText(String endText) {
        this.endText = endText;
    }

    @Override
    public String realmGet$countryFk() {
        return countryFk;
    }

    @Override
    public void realmSet$countryFk(String countryFk) {
        this.countryFk = countryFk;
    }

    @Override
    public String realmGet$cityFk() {
        return cityFk;
    }

    @Override
    public void realmSet$cityFk(String cityFk) {
        this.cityFk = cityFk;
    }

    @Override
    public String realmGet$userFk() {
        return userFk;
    }

    @Override
    public void realmSet$userFk(String userFk) {
        this.userFk = userFk;
    }

    @Override
    public String realmGet$imageFk() {
        return imageFk;
    }

    @Override
    public void realmSet$imageFk(String imageFk) {
        this.imageFk = imageFk;
    }

    @Override
    public String realmGet$audioFk() {
        return audioFk;
    }

    @Override
    public void realmSet$audioFk(String audioFk) {
        this.audioFk = audioFk;
    }

    @Override
    public String realmGet$cityText() {
        return cityText;
    }

    @Override
    public void realmSet$cityText(String cityText) {
        this.cityText = cityText;
    }

    @Override
    public String realmGet$countryText() {
        return countryText;
    }

    @Override
    public void realmSet$countryText(String countryText) {
        this.countryText = countryText;
    }

    @Override
    public String realmGet$toolFk() {
        return toolFk;
    }

    @Override
    public void realmSet$toolFk(String toolFk) {
        this.toolFk = toolFk;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    /**
     * On an unmanaged object, the id set here decides which stored tour it matches when it is
     * later copied into Realm under the primary key.
     */
    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public String realmGet$distance() {
        return distance;
    }

    @Override
    public void realmSet$distance(String distance) {
        this.distance = distance;
    }

    @Override
    public String realmGet$stars() {
        return stars;
    }

    @Override
    public void realmSet$stars(String stars) {
        this.stars = stars;
    }

    @Override
    public String realmGet$duration() {
        return duration;
    }

    @Override
    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    @Override
    public String realmGet$about() {
        return about;
    }

    @Override
    public void realmSet$about(String about) {
        this.about = about;
    }

    @Override
    public String realmGet$access() {
        return access;
    }

    @Override
    public void realmSet$access(String access) {
        this.access = access;
    }

    @Override
    public String realmGet$lat() {
        return lat;
    }

    @Override
    public void realmSet$lat(String lat) {
        this.lat = lat;
    }

    @Override
    public String realmGet$lng() {
        return lng;
    }

    @Override
    public void realmSet$lng(String lng) {
        this.lng = lng;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$price() {
        return price;
    }

    @Override
    public void realmSet$price(String price) {
        this.price = price;
    }

    @Override
    public String realmGet$downloads() {
        return downloads;
    }

    @Override
    public void realmSet$downloads(String downloads) {
        this.downloads = downloads;
    }

    @Override
    public String realmGet$created() {
        return created;
    }

    @Override
    public void realmSet$created(String created) {
        this.created = created;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public String realmGet$lang() {
        return lang;
    }

    @Override
    public void realmSet$lang(String lang) {
        this.lang = lang;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public String realmGet$views() {
        return views;
    }

    @Override
    public void realmSet$views(String views) {
        this.views = views;
    }

    @Override
    public String realmGet$votes() {
        return votes;
    }

    @Override
    public void realmSet$votes(String votes) {
        this.votes = votes;
    }

    @Override
    public String realmGet$stepbystep() {
        return stepbystep;
    }

    @Override
    public void realmSet$stepbystep(String stepbystep) {
        this.stepbystep = stepbystep;
    }

    /**
     * The list accessors use raw RealmList, so the typed public getters rely on an unchecked
     * conversion and only callers keep the element types right.
     */
    @Override
    public RealmList realmGet$objects() {
        return objects;
    }

    @Override
    public void realmSet$objects(RealmList objects) {
        this.objects = objects;
    }

    @Override
    public RealmList realmGet$transitions() {
        return transitions;
    }

    @Override
    public void realmSet$transitions(RealmList transitions) {
        this.transitions = transitions;
    }

    @Override
    public NewGuideItem realmGet$guide() {
        return guide;
    }

    @Override
    public void realmSet$guide(NewGuideItem guide) {
        this.guide = guide;
    }

    @Override
    public RealmList realmGet$images() {
        return images;
    }

    @Override
    public void realmSet$images(RealmList images) {
        this.images = images;
    }

    /**
     * Realm builds its proxies through this public no-argument constructor, so it has to stay
     * argument-free.
     */
    public FullTourModel() {
        // For a proxy subclass, realm$injectObjectContext binds the instance to its Realm context
        // before any accessor runs; for a plain new FullTourModel() the check is false and nothing
        // is injected.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
        // The lists are reset through the realmSet$ methods, so on a plain instance getObjects(),
        // getTransitions() and getImages() return null rather than an empty list until lists are
        // assigned.
        realmSet$objects(null);
        realmSet$transitions(null);
        realmSet$images(null);
    }
}
