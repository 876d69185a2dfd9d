/*
 * Accessor contract for an object with String id, text, image and audio values, each exposed as a
 * realmGet$/realmSet$ pair.
 */
package io.realm;

public interface l2_2 {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$audio();
    public void realmSet$audio(String value);
}
