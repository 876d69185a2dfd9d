/*
 * Persists one quiz answer option through Realm, keyed by its unique id, with its text, audio,
 * image and next values kept as plain strings. It is also Serializable, so an instance can be
 * passed where Java serialization is used, and toString prints every field for logging.
 */
package com.telvafen.audioguide.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class QuizVariant extends RealmObject implements Serializable
{

    @PrimaryKey
    private String id;
    private String text;
    private String audio;
    private String next;
    private String image;
    /**
     * Stored as an integer flag and read back only through isMain; no setter for it is declared in
     * this class.
     */
    private int main;

    public String getId()
    {
        return id;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }

    public String getAudio()
    {
        return audio;
    }

    public void setAudio(String audio)
    {
        this.audio = audio;
    }

    public String getNext()
    {
        return next;
    }

    public void setNext(String next)
    {
        this.next = next;
    }

    public String getImage()
    {
        return image;
    }

    public void setImage(String image)
    {
        this.image = image;
    }

    /**
     * Only the value 1 counts as main: 1 gives true, while 0, 2 or -1 all give false.
     */
    public boolean isMain()
    {
        return main == 1;
    }

    @Override
    public String toString()
    {
        return "QuizVariant{" +
                "id='" + id + '\'' +
                ", text='" + text + '\'' +
                ", next='" + next + '\'' +
                ", image='" + image + '\'' +
                ", audio='" + audio + '\'' +
                ", main=" + main +
                '}';
    }
}
