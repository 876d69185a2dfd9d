/*
 * Declares a getter and setter for one property holding a RealmList of RealmListStringWrapper.
 */
package io.realm;

import com.telvafen.audioguide.model.new_version_model.RealmListStringWrapper;

public interface r3_2 {
    RealmList<RealmListStringWrapper> realmGet$value();
    void realmSet$value(RealmList<RealmListStringWrapper> value);
}
