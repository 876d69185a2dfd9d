/*
 * A Realm object holding one RealmList of RealmStringWrapper, which forms the inner level of
 * RealmListListStringWrapper. getValue and setValue go through realmGet$value and realmSet$value,
 * which use the raw RealmList type.
 */
package com.telvafen.audioguide.model.new_version_model;

import com.telvafen.audioguide.model.RealmStringWrapper;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.t3_2;

public class RealmListStringWrapper extends RealmObject implements t3_2 {

    private RealmList<RealmStringWrapper> value;

    public RealmListStringWrapper() {
    }

    public RealmList<RealmStringWrapper> getValue() {
        return realmGet$value();
    }

    @Override
    public RealmList realmGet$value() {
        return this.value;
    }

    @Override
    public void realmSet$value(RealmList realmList) {
        this.value = realmList;
    }

    public void setValue(RealmList<RealmStringWrapper> value) {
        realmSet$value(value);
    }
}
