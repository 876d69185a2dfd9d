/*
 * Holds a guide's profile as a Realm object and turns its language codes into a readable list.
 * Each getter goes through a realmGet$ override that reads the plain field, so a managed proxy
 * subclass can supply stored values instead. Within this class only the realmSet$ methods from
 * j3_2 write the fields, since there are no public setters. getPrettyLanguages combines the
 * primary lang with the comma-separated languages string and maps each code through a
 * StringProvider.
 */
package com.telvafen.audioguide.model.new_version_model;

import android.text.TextUtils;

import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.RealmStringWrapper;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.j3_2;
import io.realm.annotations.PrimaryKey;

import java.util.LinkedHashSet;

public class NewGuideItem extends RealmObject implements j3_2 {

    private String audio;

    private String name;

    @PrimaryKey
    private String id;

    private String lang;

    private String image;

    private String img;

    private String email;

    private String location;

    private String certified;

    private String about;

    private String rating;

    private String languages;

    /**
     * video has no initial value, so getVideo() returns null on a plain instance until
     * realmSet$video assigns a list.
     */
    private RealmList<RealmStringWrapper> video;

    private Contact contact;

    private String type;

    public String getAudio() {
        return realmGet$audio();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getId() {
        return realmGet$id();
    }

    public String getLang() {
        return realmGet$lang();
    }

    public String getImage() {
        return realmGet$image();
    }

    public String getImg() {
        return realmGet$img();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getLocation() {
        return realmGet$location();
    }

    public String getCertified() {
        return realmGet$certified();
    }

    public String getAbout() {
        return realmGet$about();
    }

    public String getRating() {
        return realmGet$rating();
    }

    public String getLanguages() {
        return realmGet$languages();
    }

    public RealmList<RealmStringWrapper> getVideo() {
        return realmGet$video();
    }

    public Contact getContact() {
        return realmGet$contact();
    }

    public String getType() {
        return realmGet$type();
    }

    @Override
    public String realmGet$audio() {
        return audio;
    }

    @Override
    public void realmSet$audio(String audio) {
        this.audio = audio;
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
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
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
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public String realmGet$img() {
        return img;
    }

    @Override
    public void realmSet$img(String img) {
        this.img = img;
    }

    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public String realmGet$location() {
        return location;
    }

    @Override
    public void realmSet$location(String location) {
        this.location = location;
    }

    @Override
    public String realmGet$certified() {
        return certified;
    }

    @Override
    public void realmSet$certified(String certified) {
        this.certified = certified;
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
    public String realmGet$rating() {
        return rating;
    }

    @Override
    public void realmSet$rating(String rating) {
        this.rating = rating;
    }

    @Override
    public String realmGet$languages() {
        return languages;
    }

    @Override
    public void realmSet$languages(String languages) {
        this.languages = languages;
    }

    @Override
    public RealmList realmGet$video() {
        return video;
    }

    @Override
    public void realmSet$video(RealmList video) {
        this.video = video;
    }

    @Override
    public Contact realmGet$contact() {
        return contact;
    }

    @Override
    public void realmSet$contact(Contact contact) {
        this.contact = contact;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

    /**
     * Unlike FullTourModel's constructor, this one leaves the video list untouched;
     * realm$injectObjectContext runs only when the instance is a RealmObjectProxy.
     */
    public NewGuideItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }

    /**
     * Returns a comma-separated list of labels with the primary lang first, where each distinct
     * code is passed once through stringProvider.getText and the provider decides the wording.
     */
    public String getPrettyLanguages(StringProvider stringProvider) {
        // TextUtils.isEmpty is true for null or "", and then only the primary lang is shown: lang
        // "en" with languages "" yields just getText("en").
        if (TextUtils.isEmpty(getLanguages())) {
            return stringProvider.getText(getLang());
        }

        // LinkedHashSet drops repeats but keeps the order of first insertion, and lang goes in
        // first so it always leads: lang "en" with languages "de,en,fr" gives en, de, fr.
        LinkedHashSet<String> languagesSet = new LinkedHashSet<>();
        languagesSet.add(getLang());

        // The regex [,] matches a single comma and nothing is trimmed, so "de, fr" yields " fr",
        // which differs from "fr" both in the set and in the lookup; String.split also drops
        // trailing empty pieces, so "de,fr," gives two codes.
        for (String lang : getLanguages().split("[,]")) {
            languagesSet.add(lang);
        }

        StringBuilder languagesString = new StringBuilder();
        for (String lang : languagesSet) {
            languagesString.append(stringProvider.getText(lang)).append(", ");
        }

        // Each label is followed by ", " and the set always holds lang, so there are at least two
        // characters to cut; if getText returns A and B, the builder holds "A, B, " and the cut
        // returns "A, B".
        return languagesString.toString().substring(0, languagesString.length() - 2);
    }
}
