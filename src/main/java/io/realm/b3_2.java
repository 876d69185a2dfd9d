/*
 * Accessor contract for a Realm model with a string id, coordinates, descriptive text, audio,
 * images and a duration. Each property is read and written through a matching realmGet$/realmSet$
 * pair.
 */
package io.realm;

import com.telvafen.audioguide.model.RealmStringWrapper;

public interface b3_2 {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$excursionFk();
    public void realmSet$excursionFk(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    /**
     * lat and lng are Strings here, unlike the double columns of LatLngRealm.
     */
    public String realmGet$lat();
    public void realmSet$lat(String value);
    public String realmGet$lng();
    public void realmSet$lng(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$about();
    public void realmSet$about(String value);
    public String realmGet$address();
    public void realmSet$address(String value);
    public String realmGet$timeOfWork();
    public void realmSet$timeOfWork(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
    public String realmGet$ramp();
    public void realmSet$ramp(String value);
    /**
     * Images are a RealmList of RealmStringWrapper entries rather than plain strings.
     */
    public RealmList<RealmStringWrapper> realmGet$images();
    public void realmSet$images(RealmList<RealmStringWrapper> value);
    public String realmGet$audio();
    public void realmSet$audio(String value);
    public String realmGet$lang();
    public void realmSet$lang(String value);
    public String realmGet$category();
    public void realmSet$category(String value);
    /**
     * duration is the only int property; every other single-value property is a String.
     */
    public int realmGet$duration();
    public void realmSet$duration(int value);
    public String realmGet$triggerZona();
    public void realmSet$triggerZona(String value);
}
