/*
 * Holds one exhibit of an excursion as a Realm row that Gson can fill from JSON, together with an
 * image list and a completion flag stored as an int. Public accessors forward to realmGet$ and
 * realmSet$ methods that read or write the fields on a plain instance, so an overriding subclass
 * such as a Realm proxy can redirect them. The flag can be read and written in two ways: getIsDone
 * and setIsDone(int) pass the raw number, while isDone() and setIsDone(boolean) convert it to and
 * from a boolean.
 */
package com.telvafen.audioguide.model.new_version_model;

import com.telvafen.audioguide.model.RealmStringWrapper;

import com.google.gson.annotations.SerializedName;

import io.realm.f3_2;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;
import io.realm.RealmList;
import io.realm.annotations.PrimaryKey;

public class Exhibit extends RealmObject implements f3_2 {

    /**
     * Realm identifies the stored row by id, so a second object with the same id refers to the
     * same stored exhibit.
     */
    @PrimaryKey
    private String id;
    @SerializedName("excursion_fk")
    private String excursionFk;
    private String name;
    private String text;
    /**
     * Duration is text here, not a number, so it is stored exactly as received and nothing parses
     * it.
     */
    private String duration;
    private String number;
    @SerializedName("museum_id")
    private String museumId;
    /**
     * The JSON key is qr_cod, and lastmodified below maps to lastModified; fields with no
     * annotation, such as audio and isDone, use their own names as keys.
     */
    @SerializedName("qr_cod")
    private String qrCod;
    private String link;
    @SerializedName("lastmodified")
    private String lastModified;
    private String created;
    /**
     * The constructor sets this to an empty list, so getImages on a fresh instance does not return
     * null until a null is set explicitly.
     */
    private RealmList<RealmStringWrapper> images;

    private String audio;
    /**
     * The completion flag is kept as an int: isDone() treats only 1 as done, and any other value,
     * including the default 0, counts as not done.
     */
    private int isDone;

    public Exhibit() {
        super();
        // Only a Realm proxy subclass passes this check; its object context is injected before
        // setImages below dispatches to realmSet$images.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        setImages(new RealmList<RealmStringWrapper>());
    }

    public String getAudio() {
        return realmGet$audio();
    }

    public String getCreated() {
        return realmGet$created();
    }

    public String getDuration() {
        return realmGet$duration();
    }

    public String getExcursionFk() {
        return realmGet$excursionFk();
    }

    public String getId() {
        return realmGet$id();
    }

    public RealmList<RealmStringWrapper> getImages() {
        return realmGet$images();
    }

    public int getIsDone() {
        return realmGet$isDone();
    }

    public String getLastModified() {
        return realmGet$lastModified();
    }

    public String getLink() {
        return realmGet$link();
    }

    public String getMuseumId() {
        return realmGet$museumId();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getNumber() {
        return realmGet$number();
    }

    public String getQrCod() {
        return realmGet$qrCod();
    }

    public String getText() {
        return realmGet$text();
    }

    /**
     * Returns true only for exactly 1, so a stored 2 or -1 reads as false here even though
     * getIsDone still returns the raw number.
     */
    public boolean isDone() {
        return realmGet$isDone()==1;
    }

    @Override
    public String realmGet$audio() {
        return audio;
    }

    @Override
    public String realmGet$created() {
        return created;
    }

    @Override
    public String realmGet$duration() {
        return duration;
    }

    @Override
    public String realmGet$excursionFk() {
        return excursionFk;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public RealmList realmGet$images() {
        return images;
    }

    @Override
    public int realmGet$isDone() {
        return isDone;
    }

    @Override
    public String realmGet$lastModified() {
        return lastModified;
    }

    @Override
    public String realmGet$link() {
        return link;
    }

    @Override
    public String realmGet$museumId() {
        return museumId;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$number() {
        return number;
    }

    @Override
    public String realmGet$qrCod() {
        return qrCod;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$audio(String audio) {
        this.audio = audio;
    }

    @Override
    public void realmSet$created(String created) {
        this.created = created;
    }

    @Override
    public void realmSet$duration(String duration) {
        this.duration = duration;
    }

    @Override
    public void realmSet$excursionFk(String excursionFk) {
        this.excursionFk = excursionFk;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    /**
     * On a plain instance this keeps the caller's list itself, not a copy, so later changes made
     * through that reference show up in getImages.
     */
    @Override
    public void realmSet$images(RealmList images) {
        this.images = images;
    }

    @Override
    public void realmSet$isDone(int isDone) {
        this.isDone = isDone;
    }

    @Override
    public void realmSet$lastModified(String lastModified) {
        this.lastModified = lastModified;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$museumId(String museumId) {
        this.museumId = museumId;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$number(String number) {
        this.number = number;
    }

    @Override
    public void realmSet$qrCod(String qrCod) {
        this.qrCod = qrCod;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    public void setAudio(String audio) {
        realmSet$audio(audio);
    }

    public void setCreated(String created) {
        realmSet$created(created);
    }

    public void setDuration(String duration) {
        realmSet$duration(duration);
    }

    public void setExcursionFk(String excursionFk) {
        realmSet$excursionFk(excursionFk);
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setImages(RealmList<RealmStringWrapper> images) {
        realmSet$images(images);
    }

    public void setIsDone(int isDone) {
        realmSet$isDone(isDone);
    }

    /**
     * Maps true to 1 and false to 0 and goes through setIsDone(int), so the value reaches
     * realmSet$isDone the same way a raw int would.
     */
    public void setIsDone(boolean isDone) {
        setIsDone(isDone ? 1 : 0);
    }

    public void setLastModified(String lastModified) {
        realmSet$lastModified(lastModified);
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public void setMuseumId(String museumId) {
        realmSet$museumId(museumId);
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public void setNumber(String number) {
        realmSet$number(number);
    }

    public void setQrCod(String qrCod) {
        realmSet$qrCod(qrCod);
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    /**
     * Prints isDone as the raw int rather than the boolean from isDone(), and quotes each string
     * value, so a null field appears as 'null'.
     */
    @Override
    public String toString() {
        return "Exhibit{" +
                "id='" + realmGet$id() + '\'' +
                ", excursionFk='" + realmGet$excursionFk() + '\'' +
                ", name='" + realmGet$name() + '\'' +
                ", text='" + realmGet$text() + '\'' +
                ", duration='" + realmGet$duration() + '\'' +
                ", number='" + realmGet$number() + '\'' +
                ", museumId='" + realmGet$museumId() + '\'' +
                ", qrCod='" + realmGet$qrCod() + '\'' +
                ", link='" + realmGet$link() + '\'' +
                ", lastModified='" + realmGet$lastModified() + '\'' +
                ", created='" + realmGet$created() + '\'' +
                ", images=" + realmGet$images() +
                ", audio='" + realmGet$audio() + '\'' +
                ", isDone=" + realmGet$isDone() +
                '}';
    }
}
