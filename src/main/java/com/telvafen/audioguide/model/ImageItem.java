/*
 * Stores one image record in Realm under a long id, with a server id that Gson reads from the JSON
 * key tfk, a created value and an image string. getImage is the only public accessor and goes
 * through realmGet$image, so a managed proxy can redirect it. The other fields are reached only
 * through the realmGet$/realmSet$ overrides.
 */
package com.telvafen.audioguide.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.ImageItemRealmInterface;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.PrimaryKey;

public class ImageItem extends RealmObject implements ImageItemRealmInterface {

    /**
     * id is a plain long that defaults to 0. Gson fills it only if the JSON has an id key, while
     * the key tfk goes to serverId.
     */
    @PrimaryKey
    long id;

    @SerializedName("tfk")
    long serverId;

    long created;

    String image;

    public ImageItem() {
        // managed proxies get their Realm context injected
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getImage() {
        return realmGet$image();
    }

    @Override
    public long realmGet$created() {
        return created;
    }

    @Override
    public long realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public long realmGet$serverId() {
        return serverId;
    }

    @Override
    public void realmSet$created(long created) {
        this.created = created;
    }

    @Override
    public void realmSet$id(long id) {
        this.id = id;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public void realmSet$serverId(long serverId) {
        this.serverId = serverId;
    }

}
