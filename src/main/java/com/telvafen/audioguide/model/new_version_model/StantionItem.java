/*
 * Stores one excursion station, filled from JSON by Gson and saved by Realm. It holds text plus
 * audio and image references for the intro, about, task, answer, hint and final stages. It also
 * holds quiz data, coordinates kept as strings, and progress flags for done, autoplayed and hint
 * count. Public getters and setters pass through the realmGet$/realmSet$ accessors, which on a
 * plain instance read and write the fields. The class can also draw itself on a Mapbox map as a
 * marker labelled with its step, and measure distance from its parsed coordinates. It can pack its
 * question fields into a QuizItem, and it keeps the last marker so updateMarker can replace it.
 */
package com.telvafen.audioguide.model.new_version_model;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.location.Location;
import android.util.Log;

import app.support.UiUtils;

import com.mapbox.mapboxsdk.annotations.IconFactory;
import com.mapbox.mapboxsdk.annotations.Marker;
import com.mapbox.mapboxsdk.annotations.MarkerOptions;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.telvafen.audioguide.api.StringProvider;
import com.telvafen.audioguide.model.QuizAnswer;
import com.telvafen.audioguide.model.QuizItem;
import com.telvafen.audioguide.model.QuizVariant;
import com.telvafen.audioguide.model.RealmStringWrapper;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.v3_2;
import io.realm.internal.RealmObjectProxy;
import io.realm.annotations.Ignore;

import java.io.Serializable;

/**
 * Implements v3_2, whose realmGet$/realmSet$ pairs are overridden at the bottom of the class.
 * Every public getter and setter goes through those accessors instead of the fields, so a
 * RealmObjectProxy subclass that overrides them sees each read and write. Only answerStatus and
 * marker bypass this route.
 */
public class StantionItem extends RealmObject implements Serializable, v3_2 {
    private String excursion_fk;
    private String id;
    /**
     * Coordinates are kept as decimal text and parsed with Double.parseDouble on every getLocation
     * or getDistanceTo call. A null value throws NullPointerException there, and text such as
     * "abc" throws NumberFormatException, so setLat and setLng need parseable text like "55.75".
     */
    private String lat;
    private String lng;
    private String created;
    private String lastmodified;
    private String intro;
    private String intro_audio;
    private String intro_image;
    private String about;
    private String about_audio;
    private String about_image;
    private String task;
    private String task_audio;
    private String task_image;
    private String answer;
    private String answer_audio;
    private String answer_image;
    private String hint1;
    private String hint1_audio;
    private String hint1_image;
    private String hint2;
    private String hint2_audio;
    private String hint2_image;
    private String hint3;
    private String hint3_audio;
    private String hint3_image;
    private String final_audio;
    private String final_image;
    /**
     * The JSON key is "final", a Java keyword, so the field takes a leading underscore and the
     * annotation maps it back for Gson. It is separate from isfinal, which is the value isLast
     * tests.
     */
    @SerializedName("final")
    private String _final;
    private String image_fk;
    private String link;
    private String tmp_id;
    private String isfinal;
    /**
     * variants and answers are separate lists; getQuiz passes only answers into the QuizItem, so
     * variants is reached only through getVariants.
     */
    private RealmList<QuizVariant> variants;
    private RealmList<QuizAnswer> answers;

    private String step;
    private String ramp;
    private String name;
    private String question;
    private String question_audio;
    private String question_image;
    private RealmList<RealmStringWrapper> images;
    /**
     * Progress flags are ints rather than booleans; isAutoPlayed() and isDone() treat exactly 1 as
     * true, so 0, 2 or -1 all read as false.
     */
    private int isAutoPlayed;
    @Ignore
    private int answerStatus;
    /**
     * Count of hints used; starts at 0, grows by one on each increaseHints call, and can be set to
     * any value through setHints.
     */
    private int hints=0;

    private int isDone;
    private String answerId;
    /**
     * getQuiz hands this to QuizItem.setAnswer, while the answer text field goes to
     * setAnswer_text.
     */
    private String right_answer;
    /**
     * transient keeps the Mapbox Marker out of Java serialization and, under Gson's default
     * exclusion of transient fields, out of JSON. It stays null until addAsMarkerToMap or
     * setMarker assigns it.
     */
    private transient Marker marker;

    @SerializedName("key_stantion")
    private String keyStation;//1=ключевая станция
    @SerializedName("time_of_work")
    private String timeOfWork;
    @SerializedName("trigger_zona")
    private String triggerZona;
    /**
     * Holds the JSON "next" value. This class only stores and returns it, and has no public setter
     * for it.
     */
    @SerializedName("next")
    private String nextStationId;
    @SerializedName("video")
    private RealmList<RealmStringWrapper> videos;

    /**
     * Only a RealmObjectProxy instance has its object context injected here; a plain new
     * StantionItem() skips the call and keeps its values in its own fields.
     */
    public StantionItem() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * True only for the exact string "1": "1" gives true, while "" and "01" give false. A null
     * keyStation makes isEmpty throw NullPointerException before equals runs.
     */
    public boolean isKeyStation(){
        return !realmGet$keyStation().isEmpty() && realmGet$keyStation().equals("1");
    }

    public String getTimeOfWork() {
        return realmGet$timeOfWork();
    }

    public void setTimeOfWork(String timeOfWork) {
        realmSet$timeOfWork(timeOfWork);
    }

    public String getTriggerZona() {
        return realmGet$triggerZona();
    }

    public void setTriggerZona(String triggerZona) {
        realmSet$triggerZona(triggerZona);
    }

    public String getNextStationId() {
        return realmGet$nextStationId();
    }

    public RealmList<RealmStringWrapper> getVideos() {
        return realmGet$videos();
    }

    public void setVideos(RealmList<RealmStringWrapper> videos) {
        realmSet$videos(videos);
    }

    public Marker addAsMarkerToMap(MapboxMap map, IconFactory iconFactory, int type, Resources resources, boolean allDiameters) {
        // String.valueOf turns a null step into the text "null" rather than failing, so the marker
        // label and snippet still get a value.
        String title = String.valueOf(getStep());
        LatLng latLng = getLocation();
        // The 25 by 40 dp size is converted to pixels for the current display density. Both values
        // are computed on every call but used only by the drawTextOnBitmap branch.
        int width = UiUtils.dpToPx(25F, resources.getDisplayMetrics());
        int height = UiUtils.dpToPx(40F, resources.getDisplayMetrics());

        // allDiameters selects the bitmap. true draws the step label with drawTextOnBitmapTopHalf,
        // which gets no size from here, and false draws it into the width by height box above.
        Bitmap bitmap = allDiameters ?
                UiUtils.drawTextOnBitmapTopHalf(type, title, resources) : UiUtils.drawTextOnBitmap(type, title, width, height, resources);

        // icon, position, snippet, title
        return marker = map.addMarker(new MarkerOptions()
                .icon(iconFactory.fromBitmap(bitmap))
                .position(latLng)
                .snippet(title)
                .title(getName()));
    }

    public boolean isAutoPlayed() {
        return realmGet$isAutoPlayed() == 1;
    }

    public boolean isDone() {
        return realmGet$isDone() == 1;
    }

    public int getIsAutoPlayed() {
        return realmGet$isAutoPlayed();
    }

    public int getIsDone() {
        return realmGet$isDone();
    }

    public void setIsAutoPlayed(int isAutoPlayed) {
        // Logs each change with the station id before storing it.
        Log.d("StationItem", "****setIsAutoPlayed: "+isAutoPlayed + "  id: "+getId());
        realmSet$isAutoPlayed(isAutoPlayed);
    }

    public void setIsDone(boolean isDone) {
        // Routes through the int overload, so the boolean form is also logged and is stored as 1
        // or 0, which is what isDone() tests.
        setIsDone(isDone ? 1 : 0);
    }

    public void setIsDone(int isDone) {
        Log.d("StationItem", "****setIsDone: "+isDone + "  id: "+getId());
        realmSet$isDone(isDone);
    }

    public float getDistanceTo(double latitude, double longitude) {
        // Location.distanceBetween writes the distance in metres into results[0]. A one-element
        // array asks for distance only, because bearings go into slots 1 and 2 of longer arrays.
        // The caller's point is the start and the station the end. For example, a caller about 111
        // km due north of the station gets roughly 111000.
        float[] results = new float[1];
        Location.distanceBetween(latitude, longitude,
                Double.parseDouble(getLat()), Double.parseDouble(getLng()), results);
        return results[0];
    }

    public String getDefinition(StringProvider stringProvider) {
        // Joins the provider's text for key "qst_station" and the step with one space. If the
        // provider returns "Station" and step is "3", the result is "Station 3"; a null step
        // yields "Station null".
        return stringProvider.getText("qst_station") + " " + realmGet$step();
    }

    public LatLng getLocation() {
        // Builds a new LatLng from the string coordinates on each call; addAsMarkerToMap uses it
        // as the marker position.
        return new LatLng(Double.parseDouble(getLat()), Double.parseDouble(getLng()));
    }

    public String get_final() {
        return realmGet$_final();
    }

    public void set_final(String _final) {
        realmSet$_final(_final);
    }

    public String getRight_answer() {
        return realmGet$right_answer();
    }

    public void setRight_answer(String right_answer) {
        realmSet$right_answer(right_answer);
    }

    public int getAnswerStatus() {
        // Reads the @Ignore field directly, so the value is not saved with the station.
        return answerStatus;
    }

    public void setAnswerStatus(int answerStatus) {
        this.answerStatus = answerStatus;
    }

    public String getAnswerId() {
        return realmGet$answerId();
    }

    public void setAnswerId(String answerId) {
        realmSet$answerId(answerId);
    }

    public String getStep() {
        return realmGet$step();
    }

    public void setStep(String step) {
        realmSet$step(step);
    }

    public String getRamp() {
        return realmGet$ramp();
    }

    public void setRamp(String ramp) {
        realmSet$ramp(ramp);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getQuestion() {
        return realmGet$question();
    }

    public void setQuestion(String question) {
        realmSet$question(question);
    }

    public String getQuestion_audio() {
        return realmGet$question_audio();
    }

    public void setQuestion_audio(String question_audio) {
        realmSet$question_audio(question_audio);
    }

    public String getQuestion_image() {
        return realmGet$question_image();
    }

    public void setQuestion_image(String question_image) {
        realmSet$question_image(question_image);
    }

    public RealmList<RealmStringWrapper> getImages() {
        return realmGet$images();
    }

    public void setImages(RealmList<RealmStringWrapper> images) {
        realmSet$images(images);
    }

    public String getTask_image() {
        return realmGet$task_image();
    }

    public void setTask_image(String task_image) {
        realmSet$task_image(task_image);
    }

    public String getAnswer_image() {
        return realmGet$answer_image();
    }

    public void setAnswer_image(String answer_image) {
        realmSet$answer_image(answer_image);
    }

    public String getId() {
        return realmGet$id();
    }

    public String getLat() {
        return realmGet$lat();
    }

    public String getLng() {
        return realmGet$lng();
    }

    public String getExcursion_fk() {
        return realmGet$excursion_fk();
    }

    public String getCreated() {
        return realmGet$created();
    }

    public String getLastmodified() {
        return realmGet$lastmodified();
    }

    public String getIntro() {
        return realmGet$intro();
    }

    public String getIntro_audio() {
        return realmGet$intro_audio();
    }

    public String getIntro_image() {
        return realmGet$intro_image();
    }

    public String getAbout() {
        return realmGet$about();
    }

    public String getAbout_audio() {
        return realmGet$about_audio();
    }

    public String getAbout_image() {
        return realmGet$about_image();
    }

    public String getTask() {
        return realmGet$task();
    }

    public String getTask_audio() {
        return realmGet$task_audio();
    }

    public String getAnswer() {
        return realmGet$answer();
    }

    public String getAnswer_audio() {
        return realmGet$answer_audio();
    }

    public String getHint1() {
        return realmGet$hint1();
    }

    public String getHint1_audio() {
        return realmGet$hint1_audio();
    }

    public String getHint1_image() {
        return realmGet$hint1_image();
    }

    public String getHint2() {
        return realmGet$hint2();
    }

    public String getHint2_audio() {
        return realmGet$hint2_audio();
    }

    public String getHint2_image() {
        return realmGet$hint2_image();
    }

    public String getHint3() {
        return realmGet$hint3();
    }

    public String getHint3_audio() {
        return realmGet$hint3_audio();
    }

    public String getHint3_image() {
        return realmGet$hint3_image();
    }

    public String getFinal_audio() {
        return realmGet$final_audio();
    }

    public String getFinal_image() {
        return realmGet$final_image();
    }

    public String getImage_fk() {
        return realmGet$image_fk();
    }

    public String getLink() {
        return realmGet$link();
    }

    public String getTmp_id() {
        return realmGet$tmp_id();
    }

    public String getIsfinal() {
        return realmGet$isfinal();
    }

    public RealmList<QuizVariant> getVariants() {
        return realmGet$variants();
    }

    public RealmList<QuizAnswer> getAnswers() {
        return realmGet$answers();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public void setLat(String lat) {
        realmSet$lat(lat);
    }

    public void setLng(String lng) {
        realmSet$lng(lng);
    }

    public void setExcursion_fk(String excursion_fk) {
        realmSet$excursion_fk(excursion_fk);
    }

    public void setCreated(String created) {
        realmSet$created(created);
    }

    public void setLastmodified(String lastmodified) {
        realmSet$lastmodified(lastmodified);
    }

    public void setIntro(String intro) {
        realmSet$intro(intro);
    }

    public void setIntro_audio(String intro_audio) {
        realmSet$intro_audio(intro_audio);
    }

    public void setIntro_image(String intro_image) {
        realmSet$intro_image(intro_image);
    }

    public void setAbout(String about) {
        realmSet$about(about);
    }

    public void setAbout_audio(String about_audio) {
        realmSet$about_audio(about_audio);
    }

    public void setAbout_image(String about_image) {
        realmSet$about_image(about_image);
    }

    public void setTask(String task) {
        realmSet$task(task);
    }

    public void setTask_audio(String task_audio) {
        realmSet$task_audio(task_audio);
    }

    public void setAnswer(String answer) {
        realmSet$answer(answer);
    }

    public void setAnswer_audio(String answer_audio) {
        realmSet$answer_audio(answer_audio);
    }

    public void setHint1(String hint1) {
        realmSet$hint1(hint1);
    }

    public void setHint1_audio(String hint1_audio) {
        realmSet$hint1_audio(hint1_audio);
    }

    public void setHint1_image(String hint1_image) {
        realmSet$hint1_image(hint1_image);
    }

    public void setHint2(String hint2) {
        realmSet$hint2(hint2);
    }

    public void setHint2_audio(String hint2_audio) {
        realmSet$hint2_audio(hint2_audio);
    }

    public void setHint2_image(String hint2_image) {
        realmSet$hint2_image(hint2_image);
    }

    public void setHint3(String hint3) {
        realmSet$hint3(hint3);
    }

    public void setHint3_audio(String hint3_audio) {
        realmSet$hint3_audio(hint3_audio);
    }

    public void setHint3_image(String hint3_image) {
        realmSet$hint3_image(hint3_image);
    }

    public void setFinal_audio(String final_audio) {
        realmSet$final_audio(final_audio);
    }

    public void setFinal_image(String final_image) {
        realmSet$final_image(final_image);
    }

    public void setImage_fk(String image_fk) {
        realmSet$image_fk(image_fk);
    }

    public void setLink(String link) {
        realmSet$link(link);
    }

    public void setTmp_id(String tmp_id) {
        realmSet$tmp_id(tmp_id);
    }

    public void setIsfinal(String isFinal) {
        realmSet$isfinal(isFinal);
    }

    public boolean isLast(){
        // Compares isfinal, not _final, with "1"; a null isfinal throws NullPointerException
        // because equals is called on it.
        return realmGet$isfinal().equals("1");
    }

    public void setVariants(RealmList<QuizVariant> answers) {
        realmSet$variants(answers);
    }

    public void setAnswers(RealmList<QuizAnswer> answers) {
        realmSet$answers(answers);
    }

    public QuizItem getQuiz() {
        // Builds a new QuizItem on each call from the question fields, so changes to the returned
        // item do not write back to this station. right_answer becomes the quiz answer and answer
        // becomes answer_text. The answers list is passed in as it is, the station id becomes the
        // quiz id, and variants are not included.
        QuizItem question = new QuizItem();
        question.setTitle(getQuestion());
        question.setAudio(getQuestion_audio());
        question.setImage(getQuestion_image());
        question.setAnswer(getRight_answer());
        question.setAnswer_text(getAnswer());
        question.setAnswer_audio(getAnswer_audio());
        question.setAnswer_image(getAnswer_image());
        question.setAnswers(getAnswers());
        question.setId(getId());
        return question;
    }

    public Marker getMarker() {
        return marker;
    }

    public void setMarker(Marker marker) {
        // Only replaces the stored reference: it neither adds the marker to a map nor removes the
        // old one. updateMarker later removes whichever marker was set here.
        this.marker = marker;
    }

    void updateMarker(MapboxMap map, IconFactory iconFactory, int type, Resources resources) {
        // A null map returns at once and leaves the current marker untouched. Otherwise the
        // previous marker is removed first, so each station keeps at most one marker from this
        // method on the map.
        if (map == null) return;
        if (marker != null) {
            // remove the previous marker from the map
            map.removeMarker(marker);
        }
        // Always passes allDiameters true, so a refreshed marker uses the top-half bitmap whatever
        // the first drawing used. addAsMarkerToMap already stores the marker, and this assignment
        // keeps the same reference.
        marker = addAsMarkerToMap(map, iconFactory, type, resources, true);
    }

    public int getHints() {
        return realmGet$hints();
    }

    public void setHints(int hints) {
        realmSet$hints(hints);
    }
    public void increaseHints() {
        // Read, add one, write: a count of 2 becomes 3. The log then reads the value back through
        // realmGet$hints, so it shows the stored result.
        realmSet$hints(realmGet$hints()+1);
        Log.d("StationItem", "**increaseHints: "+realmGet$hints());
    }

    /**
     * Each realmGet$ accessor returns its backing field as it is, with no default or conversion,
     * so a value missing from the JSON comes back as null for strings and lists and 0 for ints.
     */
    @Override
    public String realmGet$_final() {
        return this._final;
    }

    @Override
    public String realmGet$about() {
        return this.about;
    }

    @Override
    public String realmGet$about_audio() {
        return this.about_audio;
    }

    @Override
    public String realmGet$about_image() {
        return this.about_image;
    }

    @Override
    public String realmGet$answer() {
        return this.answer;
    }

    @Override
    public String realmGet$answerId() {
        return this.answerId;
    }

    @Override
    public String realmGet$answer_audio() {
        return this.answer_audio;
    }

    @Override
    public String realmGet$answer_image() {
        return this.answer_image;
    }

    @Override
    public RealmList realmGet$answers() {
        return this.answers;
    }

    @Override
    public String realmGet$created() {
        return this.created;
    }

    @Override
    public String realmGet$excursion_fk() {
        return this.excursion_fk;
    }

    @Override
    public String realmGet$final_audio() {
        return this.final_audio;
    }

    @Override
    public String realmGet$final_image() {
        return this.final_image;
    }

    @Override
    public String realmGet$hint1() {
        return this.hint1;
    }

    @Override
    public String realmGet$hint1_audio() {
        return this.hint1_audio;
    }

    @Override
    public String realmGet$hint1_image() {
        return this.hint1_image;
    }

    @Override
    public String realmGet$hint2() {
        return this.hint2;
    }

    @Override
    public String realmGet$hint2_audio() {
        return this.hint2_audio;
    }

    @Override
    public String realmGet$hint2_image() {
        return this.hint2_image;
    }

    @Override
    public String realmGet$hint3() {
        return this.hint3;
    }

    @Override
    public String realmGet$hint3_audio() {
        return this.hint3_audio;
    }

    @Override
    public String realmGet$hint3_image() {
        return this.hint3_image;
    }

    @Override
    public int realmGet$hints() {
        return this.hints;
    }

    @Override
    public String realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$image_fk() {
        return this.image_fk;
    }

    @Override
    public RealmList realmGet$images() {
        return this.images;
    }

    @Override
    public String realmGet$intro() {
        return this.intro;
    }

    @Override
    public String realmGet$intro_audio() {
        return this.intro_audio;
    }

    @Override
    public String realmGet$intro_image() {
        return this.intro_image;
    }

    @Override
    public int realmGet$isAutoPlayed() {
        return this.isAutoPlayed;
    }

    @Override
    public int realmGet$isDone() {
        return this.isDone;
    }

    @Override
    public String realmGet$isfinal() {
        return this.isfinal;
    }

    @Override
    public String realmGet$keyStation() {
        return this.keyStation;
    }

    @Override
    public String realmGet$lastmodified() {
        return this.lastmodified;
    }

    @Override
    public String realmGet$lat() {
        return this.lat;
    }

    @Override
    public String realmGet$link() {
        return this.link;
    }

    @Override
    public String realmGet$lng() {
        return this.lng;
    }

    @Override
    public String realmGet$name() {
        return this.name;
    }

    @Override
    public String realmGet$nextStationId() {
        return this.nextStationId;
    }

    @Override
    public String realmGet$question() {
        return this.question;
    }

    @Override
    public String realmGet$question_audio() {
        return this.question_audio;
    }

    @Override
    public String realmGet$question_image() {
        return this.question_image;
    }

    @Override
    public String realmGet$ramp() {
        return this.ramp;
    }

    @Override
    public String realmGet$right_answer() {
        return this.right_answer;
    }

    @Override
    public String realmGet$step() {
        return this.step;
    }

    @Override
    public String realmGet$task() {
        return this.task;
    }

    @Override
    public String realmGet$task_audio() {
        return this.task_audio;
    }

    @Override
    public String realmGet$task_image() {
        return this.task_image;
    }

    @Override
    public String realmGet$timeOfWork() {
        return this.timeOfWork;
    }

    @Override
    public String realmGet$tmp_id() {
        return this.tmp_id;
    }

    @Override
    public String realmGet$triggerZona() {
        return this.triggerZona;
    }

    @Override
    public RealmList realmGet$variants() {
        return this.variants;
    }

    @Override
    public RealmList realmGet$videos() {
        return this.videos;
    }

    @Override
    public void realmSet$_final(String _final) {
        this._final = _final;
    }

    @Override
    public void realmSet$about(String about) {
        this.about = about;
    }

    @Override
    public void realmSet$about_audio(String about_audio) {
        this.about_audio = about_audio;
    }

    @Override
    public void realmSet$about_image(String about_image) {
        this.about_image = about_image;
    }

    @Override
    public void realmSet$answer(String answer) {
        this.answer = answer;
    }

    @Override
    public void realmSet$answerId(String answerId) {
        this.answerId = answerId;
    }

    @Override
    public void realmSet$answer_audio(String answer_audio) {
        this.answer_audio = answer_audio;
    }

    @Override
    public void realmSet$answer_image(String answer_image) {
        this.answer_image = answer_image;
    }

    @Override
    public void realmSet$answers(RealmList answers) {
        this.answers = answers;
    }

    @Override
    public void realmSet$created(String created) {
        this.created = created;
    }

    @Override
    public void realmSet$excursion_fk(String excursion_fk) {
        this.excursion_fk = excursion_fk;
    }

    @Override
    public void realmSet$final_audio(String final_audio) {
        this.final_audio = final_audio;
    }

    @Override
    public void realmSet$final_image(String final_image) {
        this.final_image = final_image;
    }

    @Override
    public void realmSet$hint1(String hint1) {
        this.hint1 = hint1;
    }

    @Override
    public void realmSet$hint1_audio(String hint1_audio) {
        this.hint1_audio = hint1_audio;
    }

    @Override
    public void realmSet$hint1_image(String hint1_image) {
        this.hint1_image = hint1_image;
    }

    @Override
    public void realmSet$hint2(String hint2) {
        this.hint2 = hint2;
    }

    @Override
    public void realmSet$hint2_audio(String hint2_audio) {
        this.hint2_audio = hint2_audio;
    }

    @Override
    public void realmSet$hint2_image(String hint2_image) {
        this.hint2_image = hint2_image;
    }

    @Override
    public void realmSet$hint3(String hint3) {
        this.hint3 = hint3;
    }

    @Override
    public void realmSet$hint3_audio(String hint3_audio) {
        this.hint3_audio = hint3_audio;
    }

    @Override
    public void realmSet$hint3_image(String hint3_image) {
        this.hint3_image = hint3_image;
    }

    @Override
    public void realmSet$hints(int hints) {
        this.hints = hints;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$image_fk(String image_fk) {
        this.image_fk = image_fk;
    }

    @Override
    public void realmSet$images(RealmList images) {
        this.images = images;
    }

    @Override
    public void realmSet$intro(String intro) {
        this.intro = intro;
    }

    @Override
    public void realmSet$intro_audio(String intro_audio) {
        this.intro_audio = intro_audio;
    }

    @Override
    public void realmSet$intro_image(String intro_image) {
        this.intro_image = intro_image;
    }

    @Override
    public void realmSet$isAutoPlayed(int isAutoPlayed) {
        this.isAutoPlayed = isAutoPlayed;
    }

    @Override
    public void realmSet$isDone(int isDone) {
        this.isDone = isDone;
    }

    @Override
    public void realmSet$isfinal(String isfinal) {
        this.isfinal = isfinal;
    }

    @Override
    public void realmSet$keyStation(String keyStation) {
        this.keyStation = keyStation;
    }

    @Override
    public void realmSet$lastmodified(String lastmodified) {
        this.lastmodified = lastmodified;
    }

    @Override
    public void realmSet$lat(String lat) {
        this.lat = lat;
    }

    @Override
    public void realmSet$link(String link) {
        this.link = link;
    }

    @Override
    public void realmSet$lng(String lng) {
        this.lng = lng;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$nextStationId(String nextStationId) {
        this.nextStationId = nextStationId;
    }

    @Override
    public void realmSet$question(String question) {
        this.question = question;
    }

    @Override
    public void realmSet$question_audio(String question_audio) {
        this.question_audio = question_audio;
    }

    @Override
    public void realmSet$question_image(String question_image) {
        this.question_image = question_image;
    }

    @Override
    public void realmSet$ramp(String ramp) {
        this.ramp = ramp;
    }

    @Override
    public void realmSet$right_answer(String right_answer) {
        this.right_answer = right_answer;
    }

    @Override
    public void realmSet$step(String step) {
        this.step = step;
    }

    @Override
    public void realmSet$task(String task) {
        this.task = task;
    }

    @Override
    public void realmSet$task_audio(String task_audio) {
        this.task_audio = task_audio;
    }

    @Override
    public void realmSet$task_image(String task_image) {
        this.task_image = task_image;
    }

    @Override
    public void realmSet$timeOfWork(String timeOfWork) {
        this.timeOfWork = timeOfWork;
    }

    @Override
    public void realmSet$tmp_id(String tmp_id) {
        this.tmp_id = tmp_id;
    }

    @Override
    public void realmSet$triggerZona(String triggerZona) {
        this.triggerZona = triggerZona;
    }

    @Override
    public void realmSet$variants(RealmList variants) {
        this.variants = variants;
    }

    @Override
    public void realmSet$videos(RealmList videos) {
        this.videos = videos;
    }
}
