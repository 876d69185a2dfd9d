/*
 * Stores one guide as a Realm object keyed by a string id, holding contact and profile strings, a
 * list of TourItem objects and a local isFavourite flag. Gson fills most fields by name, and the
 * JSON key private lands in _private because private is a Java keyword. Public getters and setters
 * go through the realmGet$/realmSet$ overrides, so a managed proxy can redirect them. img,
 * languages, lastactivity, rating, votes and _private have setters but no public getter, so their
 * values are read only through realmGet$.
 */
package com.telvafen.audioguide.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.z1_2;
import io.realm.annotations.PrimaryKey;

public class GuideItem extends RealmObject implements z1_2 {

    @SerializedName("private")
    String _private;
    String about;
    String audio;
    String email;
    @PrimaryKey
    String id;
    String image;
    /**
     * image and img are separate fields. getImage returns image only, while img is set by setImg
     * or by Gson from the key img.
     */
    String img;
    String lang;
    String languages;
    String lastactivity;
    String location;
    String name;
    String phone;
    String place;
    String rating;
    @Expose
    RealmList<TourItem> tours;
    String votes;
    @Expose(serialize = false, deserialize = false)
    private boolean isFavourite;


    /**
     * Context is injected first for managed proxies. tours is then set to a new empty RealmList,
     * so on a plain instance getTours starts empty rather than null.
     */
    public GuideItem() {
        // managed proxies get their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // Because this runs in the no-argument constructor, Gson and any direct new GuideItem()
        // both start from an empty list, and a decoded tours value then replaces it.
        realmSet$tours(new RealmList<>());
    }

    public String getAbout() {
        return realmGet$about();
    }

    public void setAbout(String about) {
        realmSet$about(about);
    }

    public String getAudio() {
        return realmGet$audio();
    }

    public void setAudio(String audio) {
        realmSet$audio(audio);
    }

    public String getEmail() {
        return realmGet$email();
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    /**
     * Reads the same isFavourite field that setFavourite writes, through realmGet$isFavourite.
     */
    public boolean isFavourite() {
        return realmGet$isFavourite();
    }

    public void setFavourite(boolean favourite) {
        realmSet$isFavourite(favourite);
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

    public void setImg(String img) {
        realmSet$img(img);
    }

    public String getLang() {
        return realmGet$lang();
    }

    public void setLang(String lang) {
        realmSet$lang(lang);
    }

    public void setLanguages(String languages) {
        realmSet$languages(languages);
    }

    public String getLocation() {
        return realmGet$location();
    }

    public void setLocation(String location) {
        realmSet$location(location);
    }

    public void setLastactivity(String lastactivity) {
        realmSet$lastactivity(lastactivity);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public String getPlace() {
        return realmGet$place();
    }

    public void setPlace(String place) {
        realmSet$place(place);
    }

    public void setRating(String rating) {
        realmSet$rating(rating);
    }

    /**
     * On a plain instance this returns the stored list itself, not a copy, so adding to it changes
     * this guide's tours.
     */
    public RealmList<TourItem> getTours() {
        return realmGet$tours();
    }

    public void setTours(RealmList<TourItem> tours) {
        realmSet$tours(tours);
    }

    public void setVotes(String votes) {
        realmSet$votes(votes);
    }

    public void set_private(String _private) {
        realmSet$_private(_private);
    }

    @Override
    public String realmGet$_private() {
        return _private;
    }

    @Override
    public String realmGet$about() {
        return about;
    }

    @Override
    public String realmGet$audio() {
        return audio;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public String realmGet$img() {
        return img;
    }

    @Override
    public boolean realmGet$isFavourite() {
        return isFavourite;
    }

    @Override
    public String realmGet$lang() {
        return lang;
    }

    @Override
    public String realmGet$languages() {
        return languages;
    }

    @Override
    public String realmGet$lastactivity() {
        return lastactivity;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$place() {
        return place;
    }

    @Override
    public String realmGet$rating() {
        return rating;
    }

    @Override
    public RealmList realmGet$tours() {
        return tours;
    }

    @Override
    public String realmGet$votes() {
        return votes;
    }

    @Override
    public void realmSet$_private(String _private) {
        this._private = _private;
    }

    @Override
    public void realmSet$about(String about) {
        this.about = about;
    }

    @Override
    public void realmSet$audio(String audio) {
        this.audio = audio;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$img(String img) {
        this.img = img;
    }

    @Override
    public void realmSet$isFavourite(boolean isFavourite) {
        this.isFavourite = isFavourite;
    }

    @Override
    public void realmSet$lang(String lang) {
        this.lang = lang;
    }

    @Override
    public void realmSet$languages(String languages) {
        this.languages = languages;
    }

    @Override
    public void realmSet$lastactivity(String lastactivity) {
        this.lastactivity = lastactivity;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$place(String place) {
        this.place = place;
    }

    @Override
    public void realmSet$rating(String rating) {
        this.rating = rating;
    }

    @Override
    public void realmSet$tours(RealmList tours) {
        this.tours = tours;
    }

    @Override
    public void realmSet$votes(String votes) {
        this.votes = votes;
    }

}
