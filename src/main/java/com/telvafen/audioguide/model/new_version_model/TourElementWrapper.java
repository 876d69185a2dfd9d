/*
 * Wraps one tour element of any kind, together with a tour id, a type string and an Android
 * Context, and at construction turns that element's image references into a list of ImageLoadItem
 * entries. The constructor stores every field first and then builds the list once, so the list
 * matches the object and type given at construction. The type string picks which class the object
 * is cast to and which image fields are read, but an AudioItem is recognised by its runtime class
 * whatever the type says. Callers then read either the first image through getImage or the whole
 * list through getImagesList.
 */
package com.telvafen.audioguide.model.new_version_model;

import android.content.Context;
import android.text.TextUtils;

import com.telvafen.audioguide.model.ImageLoadItem;
import com.telvafen.audioguide.model.QuizAnswer;
import com.telvafen.audioguide.model.QuizItem;
import com.telvafen.audioguide.model.QuizVariant;
import com.telvafen.audioguide.model.RealmStringWrapper;

import java.util.ArrayList;
import java.util.List;

import audio.AudioItem;

/**
 * T must be the class that the type string implies, such as TourModel for "tour", or the casts in
 * fillImageItems throw ClassCastException during construction.
 */
public class TourElementWrapper <T> {

    private T object;
    private String tourId;
    private String type;
    private Context context;
    /**
     * Built only by fillImageItems in the constructor, so it is never null afterwards, though it
     * may be empty.
     */
    private List<ImageLoadItem> itemList;

    public TourElementWrapper(T object, String type, String tourId, Context context){
        this.object = object;
        this.type = type;
        this.tourId = tourId;
        this.context = context;
        // Must stay after the assignments above, because fillImageItems reads object, type, tourId
        // and context.
        fillImageItems();
    }

    /**
     * Adds one entry for each non-empty image string, since TextUtils.isEmpty skips both null and
     * "". A type that matches no branch, including a null type, leaves the list empty.
     */
    private void fillImageItems() {
        itemList = new ArrayList<>();
        // Checked before any type string, so an AudioItem never reaches the string branches. It
        // also passes its own getTourId() instead of the tourId field.
        if (object instanceof AudioItem){
            AudioItem audioItem = ((AudioItem) object);
            if (!TextUtils.isEmpty(audioItem.getImage())){
                ImageLoadItem imageLoadItem = new ImageLoadItem(audioItem,audioItem.getTourId(), type,((AudioItem)object).getImage(),0,context);
                itemList.add(imageLoadItem);
            }
        } else if ("tour".equals(type)){
            TourModel tour = (TourModel) object;
            for (RealmStringWrapper wrapper : tour.getImages()) {
                if (!TextUtils.isEmpty(wrapper.getValue())) {
                    // The image index is the wrapper's position found by indexOf. An empty value
                    // is skipped but still takes up a position, so for three distinct wrappers
                    // with values a, empty and c, the items get indexes 0 and 2.
                    itemList.add(new ImageLoadItem(tour, tourId, type, wrapper.getValue(), tour.getImages().indexOf(wrapper), context));
                }
            }
        } else if ("object".equals(type)){
            NewObjectItem obj = (NewObjectItem) object;
            for (RealmStringWrapper wrapper : obj.getImages()) {
                if (!TextUtils.isEmpty(wrapper.getValue())) {
                    itemList.add(new ImageLoadItem(obj, tourId, type, wrapper.getValue(), obj.getImages().indexOf(wrapper), context));
                }
            }
        } else if ("way".equals(type)){
            TransitionItem item = (TransitionItem) object;
            for (RealmStringWrapper wrapper : item.getImages()) {
                if (!TextUtils.isEmpty(wrapper.getValue())) {
                    itemList.add(new ImageLoadItem(item, tourId, type, wrapper.getValue(), item.getImages().indexOf(wrapper), context));
                }
            }
        } else if ("advertising".equals(type)){
            Advertising advertising = (Advertising) object;
            for (RealmStringWrapper wrapper : advertising.getImages()) {
                if (!TextUtils.isEmpty(wrapper.getValue())) {
                    itemList.add(new ImageLoadItem(advertising, tourId, type, wrapper.getValue(), advertising.getImages().indexOf(wrapper), context));
                }
            }
        } else if ("exhibit".equals(type)){
            Exhibit exhibit = (Exhibit) object;
            for (RealmStringWrapper wrapper : exhibit.getImages()) {
                if (!TextUtils.isEmpty(wrapper.getValue())) {
                    itemList.add(new ImageLoadItem(exhibit, tourId, type, wrapper.getValue(), exhibit.getImages().indexOf(wrapper), context));
                }
            }
        } else if ("quiz_answer".equals(type)){
            // Single-image kinds always pass index 0, because only one image field is read.
            QuizAnswer quizAnswer = (QuizAnswer) object;
            if (!TextUtils.isEmpty(quizAnswer.getImage())) {
                itemList.add(new ImageLoadItem(quizAnswer, tourId, type, quizAnswer.getImage(), 0, context));
            }
        } else if ("quiz_variant".equals(type)){
            QuizVariant quizVariant = (QuizVariant) object;
            if (!TextUtils.isEmpty(quizVariant.getImage())) {
                itemList.add(new ImageLoadItem(quizVariant, tourId, type, quizVariant.getImage(), 0, context));
            }
        } else if ("quiz".equals(type)){
            QuizItem quizItem = (QuizItem) object;
            if (!TextUtils.isEmpty(quizItem.getImage())) {
                itemList.add(new ImageLoadItem(quizItem, tourId, type, quizItem.getImage(), 0, context));
            }
        } else if ("quiz_clue".equals(type)){
            // The same QuizItem class as "quiz", but this branch reads getAnswer_image instead of
            // getImage. Wrapping one item under each type therefore yields different pictures.
            QuizItem quizItem = (QuizItem) object;
            if (!TextUtils.isEmpty(quizItem.getAnswer_image())) {
                itemList.add(new ImageLoadItem(quizItem, tourId, type, quizItem.getAnswer_image(), 0, context));
            }
        } else if ("stantion".equals(type)){
            // The plain "stantion" type reads the images list. Each "stantion_" variant below
            // reads exactly one named image field with index 0.
            StantionItem stantionItem = (StantionItem) object;
            for (RealmStringWrapper wrapper : stantionItem.getImages()) {
                if (!TextUtils.isEmpty(wrapper.getValue())) {
                    itemList.add(new ImageLoadItem(stantionItem, tourId, type, wrapper.getValue(), stantionItem.getImages().indexOf(wrapper), context));
                }
            }
        } else if ("stantion_about".equals(type)){
            StantionItem stantionItem = (StantionItem) object;
            if (!TextUtils.isEmpty(stantionItem.getAbout_image())) {
                itemList.add(new ImageLoadItem(stantionItem, tourId, type, stantionItem.getAbout_image(), 0, context));
            }
        } else if ("stantion_hint1".equals(type)){
            StantionItem stantionItem = (StantionItem) object;
            if (!TextUtils.isEmpty(stantionItem.getHint1_image())) {
                itemList.add(new ImageLoadItem(stantionItem, tourId, type, stantionItem.getHint1_image(), 0, context));
            }
        } else if ("stantion_hint2".equals(type)){
            StantionItem stantionItem = (StantionItem) object;
            if (!TextUtils.isEmpty(stantionItem.getHint2_image())) {
                itemList.add(new ImageLoadItem(stantionItem, tourId, type, stantionItem.getHint2_image(), 0, context));
            }
        } else if ("stantion_hint3".equals(type)){
            StantionItem stantionItem = (StantionItem) object;
            if (!TextUtils.isEmpty(stantionItem.getHint3_image())) {
                itemList.add(new ImageLoadItem(stantionItem, tourId, type, stantionItem.getHint3_image(), 0, context));
            }
        } else if ("stantion_task".equals(type)){
            StantionItem stantionItem = (StantionItem) object;
            if (!TextUtils.isEmpty(stantionItem.getTask_image())) {
                itemList.add(new ImageLoadItem(stantionItem, tourId, type, stantionItem.getTask_image(), 0, context));
            }
        } else if ("stantion_intro".equals(type)){
            StantionItem stantionItem = (StantionItem) object;
            if (!TextUtils.isEmpty(stantionItem.getIntro_image())) {
                itemList.add(new ImageLoadItem(stantionItem, tourId, type, stantionItem.getIntro_image(), 0, context));
            }
        } else if ("stantion_final".equals(type)){
            StantionItem stantionItem = (StantionItem) object;
            if (!TextUtils.isEmpty(stantionItem.getFinal_image())) {
                itemList.add(new ImageLoadItem(stantionItem, tourId, type, stantionItem.getFinal_image(), 0, context));
            }
        }
    }

    /**
     * Returns the first entry, or a fresh ImageLoadItem from the no-argument constructor when the
     * list is empty, so callers always get a non-null item.
     */
    public ImageLoadItem getImage() {
        if (itemList.size() > 0) {
            return itemList.get(0);
        } else {
            return new ImageLoadItem();
        }
    }

    /**
     * Returns the internal list itself, so a caller that adds or removes entries changes what
     * getImage returns.
     */
    public List<ImageLoadItem> getImagesList(){
        return itemList;
    }

    public T getObject() {
        return object;
    }

    public String getTourId() {
        return tourId;
    }

    public String getType() {
        return type;
    }

    /**
     * These setters do not rebuild itemList, so after setObject or setType the images still
     * describe the values given to the constructor.
     */
    public void setObject(T object) {
        this.object = object;
    }

    public void setTourId(String tourId) {
        this.tourId = tourId;
    }

    public void setType(String type) {
        this.type = type;
    }

}
