/*
 * Holds one banner button as a Realm object filled from JSON, with Gson mapping the keys title,
 * id_for_link, background_url and background_color onto four string fields. Each public getter and
 * setter goes through the matching realmGet$ or realmSet$ override rather than the field itself. A
 * subclass that overrides those accessors, as a managed Realm proxy does, therefore decides where
 * values are read and written. On a plain instance the accessors only touch the private fields.
 */
package com.telvafen.audioguide.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.p1_2;

public class BannerButtons extends RealmObject implements p1_2 {

    @SerializedName("title")
    private String title;
    @SerializedName("id_for_link")
    private String idForLink;
    @SerializedName("background_url")
    private String backgroundUrl;
    @SerializedName("background_color")
    private String backgroundColor;

    /**
     * Only a managed proxy subclass passes the instanceof test and gets its Realm context
     * injected. A plain new BannerButtons() skips the call and keeps all four fields null until
     * they are set.
     */
    public BannerButtons() {
        // managed proxies get their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getBackgroundColor() {
        return realmGet$backgroundColor();
    }

    public void setBackgroundColor(String backgroundColor) {
        realmSet$backgroundColor(backgroundColor);
    }

    public String getBackgroundUrl() {
        return realmGet$backgroundUrl();
    }

    public void setBackgroundUrl(String backgroundUrl) {
        realmSet$backgroundUrl(backgroundUrl);
    }

    /**
     * idForLink is filled from the JSON key id_for_link, not from a key of the same name.
     */
    public String getIdForLink() {
        return realmGet$idForLink();
    }

    public void setIdForLink(String idForLink) {
        realmSet$idForLink(idForLink);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    @Override
    public String realmGet$backgroundColor() {
        return backgroundColor;
    }

    @Override
    public String realmGet$backgroundUrl() {
        return backgroundUrl;
    }

    @Override
    public String realmGet$idForLink() {
        return idForLink;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void realmSet$backgroundUrl(String backgroundUrl) {
        this.backgroundUrl = backgroundUrl;
    }

    @Override
    public void realmSet$idForLink(String idForLink) {
        this.idForLink = idForLink;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

}
