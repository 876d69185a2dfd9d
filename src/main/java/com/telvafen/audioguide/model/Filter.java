/*
 * Keeps four string values, promotion, quest, excursions and free, in a Realm object, each mapped
 * by Gson from the JSON key of the same name. Getters and setters forward to the
 * realmGet$/realmSet$ overrides. A managed proxy can therefore serve them from Realm, while a
 * plain instance uses the private fields.
 */
package com.telvafen.audioguide.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.x1_2;

public class Filter extends RealmObject implements x1_2 {

    @SerializedName("promotion")
    private String promotion;
    @SerializedName("quest")
    private String quest;
    /**
     * All four values are strings, so callers compare or parse the text themselves, and an absent
     * JSON key leaves the field null.
     */
    @SerializedName("excursions")
    private String excursions;
    @SerializedName("free")
    private String free;

    /**
     * Only a managed proxy passes the instanceof test and receives its Realm context; a plain
     * instance has all four fields null.
     */
    public Filter() {
        // managed proxies get their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getExcursions() {
        return realmGet$excursions();
    }

    public void setExcursions(String excursions) {
        realmSet$excursions(excursions);
    }

    public String getFree() {
        return realmGet$free();
    }

    public void setFree(String free) {
        realmSet$free(free);
    }

    public String getPromotion() {
        return realmGet$promotion();
    }

    public void setPromotion(String promotion) {
        realmSet$promotion(promotion);
    }

    public String getQuest() {
        return realmGet$quest();
    }

    public void setQuest(String quest) {
        realmSet$quest(quest);
    }

    @Override
    public String realmGet$excursions() {
        return excursions;
    }

    @Override
    public String realmGet$free() {
        return free;
    }

    @Override
    public String realmGet$promotion() {
        return promotion;
    }

    @Override
    public String realmGet$quest() {
        return quest;
    }

    @Override
    public void realmSet$excursions(String excursions) {
        this.excursions = excursions;
    }

    @Override
    public void realmSet$free(String free) {
        this.free = free;
    }

    @Override
    public void realmSet$promotion(String promotion) {
        this.promotion = promotion;
    }

    @Override
    public void realmSet$quest(String quest) {
        this.quest = quest;
    }

}
