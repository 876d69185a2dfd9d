/*
 * Holds the outcome of one quest for Gson to serialize: an id, end points, right answers and
 * hints, all as strings. The points_end and right_answers keys are renamed by annotation, while id
 * and hints keep their Java names.
 */
package com.telvafen.audioguide.api.request;

import com.google.gson.annotations.SerializedName;

public class QuestResultRequest  {
    private String id;

    @SerializedName("points_end")
    private String pointsEnd;

    @SerializedName("right_answers")
    private String rightAnswers;

    public String getHints() {
        return hints;
    }

    private String hints;

    /**
     * No-arg constructor, used to build the object field by field through the setters, and by Gson
     * to create an instance when reading.
     */
    public QuestResultRequest() {

    }

    public QuestResultRequest(String id, String pointsEnd, String rightAnswers, String hints) {
        this.id = id;
        this.pointsEnd = pointsEnd;
        this.rightAnswers = rightAnswers;
        this.hints = hints;
    }


    public String getId() {
        return id;
    }

    public String getPointsEnd() {
        return pointsEnd;
    }

    public String getRightAnswers() {
        return rightAnswers;
    }

    public void setHints(String hints) {
        this.hints = hints;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPointsEnd(String pointsEnd) {
        this.pointsEnd = pointsEnd;
    }

    public void setRightAnswers(String rightAnswers) {
        this.rightAnswers = rightAnswers;
    }
}
