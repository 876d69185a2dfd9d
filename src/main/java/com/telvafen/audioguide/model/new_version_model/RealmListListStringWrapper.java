/*
 * Wraps a RealmList of RealmListStringWrapper in a Realm object, so a list of lists of wrapped
 * strings can be stored, each element holding its own RealmList of RealmStringWrapper. The typed
 * getter and setter pass through accessors declared with the raw RealmList type.
 */
package com.telvafen.audioguide.model.new_version_model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.r3_2;

public class RealmListListStringWrapper extends RealmObject implements r3_2 {
    private RealmList<RealmListStringWrapper> value;

    public RealmListListStringWrapper() {
    }

    public RealmList<RealmListStringWrapper> getValue() {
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

    public void setValue(RealmList<RealmListStringWrapper> value) {
        realmSet$value(value);
    }
}
