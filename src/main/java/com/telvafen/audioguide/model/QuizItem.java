/*
 * One quiz item stored in Realm. It holds a title, image and audio; an answer value with its own
 * text, image and audio; a list of QuizAnswer objects; and an excursion reference. Realm uses the
 * field names, underscores included, as stored names, so renaming a field changes the stored
 * schema. Each getter and setter reads or writes one field.
 */
package com.telvafen.audioguide.model;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.io.Serializable;

public class QuizItem extends RealmObject implements Serializable {
    @PrimaryKey
    private String id;
    private String title;
    private String image;
    private String audio;
    /**
     * answer is a plain string, and nothing in this class ties it to any entry in answers. Whoever
     * fills the object keeps the two consistent.
     */
    private String answer;
    private String answer_text;
    private String answer_image;
    private String answer_audio;
    /**
     * Holds links to QuizAnswer objects. On an object created with new, it stays null until
     * setAnswers is called.
     */
    private RealmList<QuizAnswer> answers;
    /**
     * Holds the excursion id as a string, not a Realm link, so nothing here checks that the
     * excursion exists.
     */
    private String excursion_fk;

    public QuizItem() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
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

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getAnswer_text() {
        return answer_text;
    }

    public void setAnswer_text(String answer_text) {
        this.answer_text = answer_text;
    }

    public String getAnswer_image() {
        return answer_image;
    }

    public void setAnswer_image(String answer_image) {
        this.answer_image = answer_image;
    }

    public String getAnswer_audio() {
        return answer_audio;
    }

    public void setAnswer_audio(String answer_audio) {
        this.answer_audio = answer_audio;
    }

    public RealmList<QuizAnswer> getAnswers() {
        return answers;
    }

    public void setAnswers(RealmList<QuizAnswer> answers) {
        this.answers = answers;
    }


    public String getExcursion_fk() {
        return excursion_fk;
    }

    public void setExcursion_fk(String excursion_fk) {
        this.excursion_fk = excursion_fk;
    }
}
