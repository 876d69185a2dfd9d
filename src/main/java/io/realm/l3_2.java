/*
 * Accessor contract, as realmGet$/realmSet$ pairs, for an object with an int id and String title,
 * image, image_fk, position and excursion_fk values.
 */
package io.realm;

public interface l3_2 {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$image_fk();
    public void realmSet$image_fk(String value);
    public String realmGet$position();
    public void realmSet$position(String value);
    public String realmGet$excursion_fk();
    public void realmSet$excursion_fk(String value);
}
