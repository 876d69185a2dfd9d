/*
 * Describes one image as a Realm object keyed by an int id, holding the image value, its title and
 * position and two string references, excursion_fk and image_fk. Each public getter and setter
 * forwards to a realmGet$/realmSet$ override from l3_2 that reads or writes the plain field, so a
 * managed proxy subclass can substitute stored values. FullTourModel holds these objects in its
 * images list.
 */
package com.telvafen.audioguide.model.new_version_model;

import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.l3_2;
import io.realm.annotations.PrimaryKey;

public class NewImageObject extends RealmObject implements l3_2 {

    private String image;

    /**
     * As an int primary key, id is 0 until set, so unmanaged images that never receive an id all
     * share key 0 and only one of them can be stored under it.
     */
    @PrimaryKey
    private int id;

    private String excursion_fk;

    /**
     * position is a String, so ordering images by it compares text: "10" sorts before "2" unless
     * the value is parsed first.
     */
    private String position;

    private String title;

    private String image_fk;

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getExcursion_fk() {
        return realmGet$excursion_fk();
    }

    public void setExcursion_fk(String excursion_fk) {
        realmSet$excursion_fk(excursion_fk);
    }

    public String getPosition() {
        return realmGet$position();
    }

    public void setPosition(String position) {
        realmSet$position(position);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getImage_fk() {
        return realmGet$image_fk();
    }

    public void setImage_fk(String image_fk) {
        realmSet$image_fk(image_fk);
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public String realmGet$excursion_fk() {
        return excursion_fk;
    }

    @Override
    public void realmSet$excursion_fk(String excursion_fk) {
        this.excursion_fk = excursion_fk;
    }

    @Override
    public String realmGet$position() {
        return position;
    }

    @Override
    public void realmSet$position(String position) {
        this.position = position;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public String realmGet$image_fk() {
        return image_fk;
    }

    @Override
    public void realmSet$image_fk(String image_fk) {
        this.image_fk = image_fk;
    }

    /**
     * Realm builds proxies through this no-argument constructor, and context injection happens
     * only when the instance is a RealmObjectProxy.
     */
    public NewImageObject() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy)this).realm$injectObjectContext();
        }
    }
}
