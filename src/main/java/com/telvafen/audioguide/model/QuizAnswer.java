/*
 * One quiz answer with text, an image and an audio reference. It is stored in Realm under a string
 * primary key and can also be written with Java serialization.
 */
package com.telvafen.audioguide.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class QuizAnswer extends RealmObject implements Serializable {
    @PrimaryKey
    private String id;
    private String text;
    private String image;
    private String audio;

    public QuizAnswer() {
    }

    /**
     * Leaves id, the primary key, null until setId is called. Realm allows only one stored object
     * per key value, null included.
     */
    public QuizAnswer(String text, String image, String audio) {
        this.text = text;
        this.image = image;
        this.audio = audio;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getAudio() {
        return audio;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }
}
