/*
 * Declares getter and setter pairs for seven properties: a RealmList of BannerButtons, a
 * Parameters value, and the strings id, type, image, title and text.
 */
package io.realm;

import com.telvafen.audioguide.model.BannerButtons;
import com.telvafen.audioguide.model.Parameters;

public interface r1_2 {
    RealmList<BannerButtons> realmGet$buttons();
    Parameters realmGet$parameters();
    void realmSet$parameters(Parameters value);

    String realmGet$id();
    void realmSet$id(String value);

    String realmGet$type();
    void realmSet$type(String value);

    void realmSet$buttons(RealmList<BannerButtons> value);

    String realmGet$image();
    void realmSet$image(String value);

    String realmGet$title();
    void realmSet$title(String value);

    String realmGet$text();
    void realmSet$text(String value);
}
