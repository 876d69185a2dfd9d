/*
 * Describes the progress of one tour object: a type, id, answer id, hint count and an auto-play
 * flag held as an int. Instances are collected into the objects list of UpdateTourProgressRequest.
 * The three constructors set growing subsets of the fields, and anything not passed keeps its
 * default of null or 0.
 */
package com.telvafen.audioguide.api.request;

import java.io.Serializable;

public class UpdateTourObjectProgressRequest implements Serializable {

    private String type;
    private String id;
    private String answerId;

    private int hints;

    private int isAutoPlayed;


    /**
     * The first argument is stored in type; answerId stays null, and hints and isAutoPlayed stay
     * 0.
     */
    public UpdateTourObjectProgressRequest(String status, String id) {
        this.type = status;
        this.id = id;
    }


    /**
     * Sets everything except hints, which stays 0.
     */
    public UpdateTourObjectProgressRequest(String type, String id, int isAutoPlayed, String answerId) {
        this.type = type;
        this.id = id;
        this.isAutoPlayed = isAutoPlayed;
        this.answerId = answerId;
    }

    public UpdateTourObjectProgressRequest(String type, String id, int isAutoPlayed, String answerId, int hints) {
        this.type = type;
        this.id = id;
        this.isAutoPlayed = isAutoPlayed;
        this.answerId = answerId;
        this.hints = hints;
    }

    public String getAnswerId() {
        return answerId;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public void setAnswerId(String answerId) {
        this.answerId = answerId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Quotes the string fields, so a null shows as type='null', while hints and isAutoPlayed
     * appear as bare numbers.
     */
    @Override
    public String toString() {
        return "UpdateTourObjectProgressRequest{" +
                "type='" + type + '\'' +
                ", id='" + id + '\'' +
                ", answerId='" + answerId + '\'' +
                ", hints=" + hints +
                ", isAutoPlayed=" + isAutoPlayed +
                '}';
    }
}
