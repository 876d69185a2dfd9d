/*
 * Stores one feedback entry as a Realm object keyed by a string id, with numeric created, parent,
 * tfk and ufk values, name, text, rating and img strings, and an int answered. Public access is
 * read-only except for setTfk, so every other field is written only through the realmSet$
 * overrides. Every getter and setTfk delegate to realmGet$/realmSet$, so a managed proxy can
 * redirect them.
 */
package com.telvafen.audioguide.model;

import com.google.gson.annotations.Expose;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.v1_2;
import io.realm.annotations.PrimaryKey;

public class FeedbackItem extends RealmObject implements v1_2 {

    long created;

    /**
     * Realm keys rows on id. There is no public getter for it, so it is read only through
     * realmGet$id.
     */
    @PrimaryKey
    String id;

    @Expose
    String fullname;

    long parent;

    String name;

    long tfk;

    long ufk;

    String text;

    @Expose
    String rating;

    @Expose
    String img;

    /**
     * answered is an int, not a boolean, and getAnswered returns it unchanged, so callers decide
     * what a nonzero value means.
     */
    int answered;

    /**
     * Context injection happens only on managed proxies; a plain instance starts with zeros and
     * nulls in every field.
     */
    public FeedbackItem() {
        // managed proxies get their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public int getAnswered() {
        return realmGet$answered();
    }

    public long getCreated() {
        return realmGet$created();
    }

    public String getFullname() {
        return realmGet$fullname();
    }

    public String getImg() {
        return realmGet$img();
    }

    public String getName() {
        return realmGet$name();
    }

    public long getParent() {
        return realmGet$parent();
    }

    public String getRating() {
        return realmGet$rating();
    }

    public String getText() {
        return realmGet$text();
    }

    public long getTfk() {
        return realmGet$tfk();
    }

    public void setTfk (long tfk) { realmSet$tfk(tfk); }

    public long getUfk() {
        return realmGet$ufk();
    }

    @Override
    public int realmGet$answered() {
        return answered;
    }

    @Override
    public long realmGet$created() {
        return created;
    }

    @Override
    public String realmGet$fullname() {
        return fullname;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$img() {
        return img;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public long realmGet$parent() {
        return parent;
    }

    @Override
    public String realmGet$rating() {
        return rating;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public long realmGet$tfk() {
        return tfk;
    }

    @Override
    public long realmGet$ufk() {
        return ufk;
    }

    @Override
    public void realmSet$answered(int answered) {
        this.answered = answered;
    }

    @Override
    public void realmSet$created(long created) {
        this.created = created;
    }

    @Override
    public void realmSet$fullname(String fullname) {
        this.fullname = fullname;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$img(String img) {
        this.img = img;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$parent(long parent) {
        this.parent = parent;
    }

    @Override
    public void realmSet$rating(String rating) {
        this.rating = rating;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$tfk(long tfk) {
        this.tfk = tfk;
    }

    @Override
    public void realmSet$ufk(long ufk) {
        this.ufk = ufk;
    }
}
