/*
 * Persists one piece of transition audio in Realm: an audio reference, a default-audio flag, a
 * duration and a start, all stored as strings and filled from JSON by Gson. The public getters
 * read through the realmGet$ accessors rather than the fields. A subclass that overrides those
 * accessors, such as a managed RealmObjectProxy, therefore supplies the values instead of the
 * plain fields.
 */
package com.telvafen.audioguide.model.new_version_model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.z3_2;
import io.realm.internal.RealmObjectProxy;

public class TransitionAudioModel extends RealmObject implements z3_2 {

    private String audio;

    /**
     * Gson maps the JSON key default_audio onto this field.
     */
    @SerializedName("default_audio")
    private String defaultAudio;

    private String duration;
    private String start;

    public TransitionAudioModel() {
        // Managed proxies get their Realm context injected on creation
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getAudio() {
        return realmGet$audio();
    }

    public String getDefaultAudio() {
        return realmGet$defaultAudio();
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public String getStart() {
        return realmGet$start();
    }

    /**
     * True only when the stored string is exactly "1"; null, "0" or "true" all give false.
     */
    public boolean isDefaultAudio(){
        return "1".equals(getDefaultAudio());
    }

    /**
     * These accessors implement z3_2 and, in this class, read and write the backing fields
     * directly.
     */
    @Override
    public String realmGet$audio() {
        return audio;
    }

    @Override
    public String realmGet$defaultAudio() {
        return defaultAudio;
    }

    @Override
    public String realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$start() {
        return start;
    }

    @Override
    public void realmSet$audio(String audio) {
        this.audio = audio;
    }

    @Override
    public void realmSet$defaultAudio(String defaultAudio) {
        this.defaultAudio = defaultAudio;
    }

    @Override
    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$start(String start) {
        this.start = start;
    }

}
