/*
 * Stores one what's-new banner as a Realm object decoded from JSON by Gson, holding type, id,
 * title, text and img strings, a nested Parameters object and a list of BannerButtons. id is the
 * primary key, so Realm keys stored rows on it. Every public getter and setter delegates to the
 * realmGet$ or realmSet$ override below. That lets a managed Realm proxy redirect reads and
 * writes, while a plain instance just uses its fields.
 */
package com.telvafen.audioguide.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;
import io.realm.internal.RealmObjectProxy;
import io.realm.r1_2;

public class BannerWhatsNew extends RealmObject implements r1_2 {

    @SerializedName("type")
    String type;
    @SerializedName("id")
    @PrimaryKey
    String id;
    @SerializedName("title")
    String title;
    @SerializedName("text")
    String text;
    /**
     * The JSON key img is stored in the field image, which is what getImage returns.
     */
    @SerializedName("img")
    String image;
    /**
     * parameters holds a nested Parameters object decoded from the JSON key parameters, and it
     * stays null when that key is absent.
     */
    @SerializedName("parameters")
    Parameters parameters;
    /**
     * buttons is not initialised in the constructor, so on a plain instance built from JSON
     * without a buttons key, getButtons returns null rather than an empty list.
     */
    @SerializedName("buttons")
    RealmList<BannerButtons> buttons;

    /**
     * Context injection runs only for managed proxy subclasses, so a directly constructed banner
     * keeps every field null.
     */
    public BannerWhatsNew() {
        // managed proxies get their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public RealmList<BannerButtons> getButtons() {
        return realmGet$buttons();
    }

    public void setButtons(RealmList<BannerButtons> buttons) {
        realmSet$buttons(buttons);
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

    public Parameters getParameters() {
        return realmGet$parameters();
    }

    public void setParameters(Parameters parameters) {
        realmSet$parameters(parameters);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    @Override
    public RealmList realmGet$buttons() {
        return buttons;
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
    public Parameters realmGet$parameters() {
        return parameters;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$buttons(RealmList buttons) {
        this.buttons = buttons;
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
    public void realmSet$parameters(Parameters parameters) {
        this.parameters = parameters;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$type(String type) {
        this.type = type;
    }

}
