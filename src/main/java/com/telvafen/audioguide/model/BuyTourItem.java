/*
 * Keeps a Realm record of two strings, coins and success, together with one linked TourModel held
 * as excursion. Getters and setters forward to the realmGet$/realmSet$ overrides, so a managed
 * proxy can redirect field access. A plain instance reads and writes its private fields directly.
 */
package com.telvafen.audioguide.model;

import com.telvafen.audioguide.model.new_version_model.TourModel;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.t1_2;

public class BuyTourItem extends RealmObject implements t1_2 {
    /**
     * coins and success are kept as strings, so any numeric or yes/no meaning has to be parsed by
     * callers.
     */
    private String coins;
    private TourModel excursion;

    private String success;

    /**
     * Only a managed proxy passes the instanceof check and gets its Realm context; a plain
     * instance starts with all three fields null.
     */
    public BuyTourItem() {
        // managed proxies get their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getCoins() {
        return realmGet$coins();
    }

    public void setCoins(String coins) {
        realmSet$coins(coins);
    }

    public TourModel getExcursion() {
        return realmGet$excursion();
    }

    public void setExcursion(TourModel excursion) {
        realmSet$excursion(excursion);
    }

    public String getSuccess() {
        return realmGet$success();
    }

    public void setSuccess(String success) {
        realmSet$success(success);
    }

    @Override
    public String realmGet$coins() {
        return coins;
    }

    @Override
    public TourModel realmGet$excursion() {
        return excursion;
    }

    @Override
    public String realmGet$success() {
        return success;
    }

    @Override
    public void realmSet$coins(String coins) {
        this.coins = coins;
    }

    @Override
    public void realmSet$excursion(TourModel excursion) {
        this.excursion = excursion;
    }

    @Override
    public void realmSet$success(String success) {
        this.success = success;
    }
}
