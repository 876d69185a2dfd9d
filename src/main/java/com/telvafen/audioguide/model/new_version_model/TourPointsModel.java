/*
 * Holds one tour point as a generic object plus an int type, and answers questions about it by
 * checking the object's runtime class: TransitionItem, NewObjectItem, StantionItem or Exhibit. The
 * int type is only stored and returned; no method here consults it. An object of any other class
 * gets null or false from the query methods, and setIsDone leaves it unchanged.
 */
package com.telvafen.audioguide.model.new_version_model;

import audio.AudioItem;

public class TourPointsModel<T> {

    private T object;
    private int type;

    public TourPointsModel(T object, int type) {
        this.object = object;
        this.type = type;
    }

    /**
     * Delegates the audio lookup to the tour, and transitions get order 0. An Exhibit has no
     * branch here and gets null.
     */
    public AudioItem getAudioItem(TourModel tour) {
        if (isTransitionItem()) {
            return tour.getAudioItem((TransitionItem) object,0);
        } else if (isNewObjectItem()) {
            return tour.getAudioItem((NewObjectItem) object);
        } else if (isStantionItem()) {
            return tour.getAudioItem((StantionItem) object);
        } else {
            return null;
        }
    }

    /**
     * Order is passed only for transitions; object and stantion lookups ignore it.
     */
    public AudioItem getAudioItem(TourModel tour,int order) {
        if (isTransitionItem()) {
            return tour.getAudioItem((TransitionItem) object,order);
        } else if (isNewObjectItem()) {
            return tour.getAudioItem((NewObjectItem) object);
        } else if (isStantionItem()) {
            return tour.getAudioItem((StantionItem) object);
        } else {
            return null;
        }
    }

    public String getId() {
        if (isTransitionItem()) {
            return ((TransitionItem) object).getId();
        } else if (isNewObjectItem()) {
            return ((NewObjectItem) object).getId();
        } else if (isStantionItem()) {
            return ((StantionItem) object).getId();
        } else if (isExhibitItem()){
            return ((Exhibit) object).getId();
        } else {
            return null;
        }
    }

    public T getObject() {
        return object;
    }

    public int getType() {
        return type;
    }

    /**
     * Transitions and exhibits always report false here.
     */
    public boolean isAutoPlayed(){
        if(isNewObjectItem()){
            return ((NewObjectItem) object).isAutoPlayed();
        } else if (isStantionItem()) {
            return ((StantionItem) object).isAutoPlayed();
        } else {
            return false;
        }
    }

    public boolean isDone(){
        if(isTransitionItem()){
            return ((TransitionItem) object).isDone();
        } else if (isNewObjectItem()) {
            return ((NewObjectItem) object).isDone();
        } else if (isStantionItem()) {
            return ((StantionItem) object).isDone();
        } else if (isExhibitItem()){
            return ((Exhibit) object).isDone();
        } else {
            return false;
        }
    }

    public boolean isExhibitItem() {
        return object instanceof Exhibit;
    }

    public boolean isNewObjectItem() {
        return object instanceof NewObjectItem;
    }

    public boolean isStantionItem() {
        return object instanceof StantionItem;
    }

    public boolean isTransitionItem() {
        return object instanceof TransitionItem;
    }

    public void setIsDone(boolean isDone){
        // Transition and new-object items take done as an int, 1 or 0, while stantion and exhibit
        // items take the boolean directly.
        if (isTransitionItem()) {
            ((TransitionItem) object).setIsDone(isDone ? 1 : 0);
        } else if (isNewObjectItem()) {
            ((NewObjectItem) object).setIsDone(isDone ? 1 : 0);
        } else if (isStantionItem()) {
            ((StantionItem) object).setIsDone(isDone);
        } else if (isExhibitItem()) {
            ((Exhibit) object).setIsDone(isDone);
        }
    }

    public void setObject(T object) {
        this.object = object;
    }

    public void setType(int type) {
        this.type = type;
    }

}
