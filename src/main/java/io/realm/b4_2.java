/*
 * Accessor contract for a Realm model tied to an excursion and to two objects through object_fk
 * and object_next_fk. It carries a path, waypoints, audio clips, images, text and a quiz, each
 * exposed as a realmGet$/realmSet$ pair.
 */
package io.realm;

import com.telvafen.audioguide.model.LatLngRealm;
import com.telvafen.audioguide.model.QuizItem;
import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.new_version_model.PathParse;
import com.telvafen.audioguide.model.new_version_model.TransitionAudioModel;

public interface b4_2 {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$excursion_fk();
    public void realmSet$excursion_fk(String value);
    public String realmGet$object_fk();
    public void realmSet$object_fk(String value);
    public String realmGet$object_next_fk();
    public void realmSet$object_next_fk(String value);
    /**
     * duration and distance are Strings here, while isDone and dividedSegmentSize are ints.
     */
    public String realmGet$duration();
    public void realmSet$duration(String value);
    public String realmGet$distance();
    public void realmSet$distance(String value);
    public String realmGet$audio();
    public void realmSet$audio(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public RealmList<RealmStringWrapper> realmGet$images();
    public void realmSet$images(RealmList<RealmStringWrapper> value);
    public String realmGet$text();
    public void realmSet$text(String value);
    public int realmGet$isDone();
    public void realmSet$isDone(int value);
    /**
     * audios, images and wayPoints are RealmLists, while path and quiz each hold a single linked
     * object.
     */
    public RealmList<TransitionAudioModel> realmGet$audios();
    public void realmSet$audios(RealmList<TransitionAudioModel> value);
    public PathParse realmGet$path();
    public void realmSet$path(PathParse value);
    public QuizItem realmGet$quiz();
    public void realmSet$quiz(QuizItem value);
    public int realmGet$dividedSegmentSize();
    public void realmSet$dividedSegmentSize(int value);
    /**
     * wayPoints reuses LatLngRealm, whose lat and lng are doubles, for its entries.
     */
    public RealmList<LatLngRealm> realmGet$wayPoints();
    public void realmSet$wayPoints(RealmList<LatLngRealm> value);
}
