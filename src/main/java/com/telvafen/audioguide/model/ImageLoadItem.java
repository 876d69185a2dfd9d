/*
 * Describes one image that belongs to a tour element and decides where to load it from. Every
 * constructor except the default one copies the element's id and the given tour id, type, url and
 * index, then calls getFilePath to look for an image already downloaded under a name built from
 * those values. getPath then returns that local file if it was found, and the remote url
 * otherwise. ImageRequestModel writes files in the same name format, so an image it saved is
 * picked up here.
 */
package com.telvafen.audioguide.model;

import android.content.Context;
import android.text.TextUtils;

import com.telvafen.audioguide.model.new_version_model.Advertising;
import com.telvafen.audioguide.model.new_version_model.Exhibit;
import com.telvafen.audioguide.model.new_version_model.NewObjectItem;
import com.telvafen.audioguide.model.new_version_model.StantionItem;
import com.telvafen.audioguide.model.new_version_model.TourModel;
import com.telvafen.audioguide.model.new_version_model.TransitionItem;

import java.io.File;

import audio.AudioItem;

public class ImageLoadItem {
    private String id;
    private String tourId;
    private String type;
    private String url;
    /**
     * Position of the image among several images of the same element. It is part of the file name,
     * so two images of one element with different indexes map to separate files.
     */
    private int index;
    private String path;

    /**
     * These defaults leave path empty, so getPath returns the empty url.
     */
    public ImageLoadItem() {
        id = "0";
        tourId = "0";
        type = "";
        url = "";
        index = 0;
        path = "";
    }

    public ImageLoadItem(NewObjectItem object, String tourId, String type, String url, int index, Context context) {
        id = object.getId();
        this.tourId = tourId;
        this.type = type;
        this.url = url;
        this.index = index;

        // This call must come after type, id and index are assigned, because the file name is
        // built from them. Called earlier, it would build the name from null values.
        path = getFilePath(context);
    }

    public ImageLoadItem(Exhibit exhibit, String tourId, String type, String url, int index, Context context) {
        id = exhibit.getId();
        this.tourId = tourId;
        this.type = type;
        this.url = url;
        this.index = index;

        path = getFilePath(context);
    }

    public ImageLoadItem(TourModel tourModel, String tourId, String type, String url, int index, Context context) {
        id = tourModel.getId();
        this.tourId = tourId;
        this.type = type;
        this.url = url;
        this.index = index;

        path = getFilePath(context);
    }

    public ImageLoadItem(StantionItem stantionItem, String tourId, String type, String url, int index, Context context) {
        id = stantionItem.getId();
        this.tourId = tourId;
        this.type = type;
        this.url = url;
        this.index = index;

        path = getFilePath(context);
    }

    public ImageLoadItem(TransitionItem transition, String tourId, String type, String url, int index, Context context) {
        id = transition.getId();
        this.tourId = tourId;
        this.type = type;
        this.url = url;
        this.index = index;

        path = getFilePath(context);
    }

    public ImageLoadItem(Advertising advertising, String tourId, String type, String url, int index, Context context) {
        id = advertising.getId();
        this.tourId = tourId;
        this.type = type;
        this.url = url;
        this.index = index;

        path = getFilePath(context);
    }

    public ImageLoadItem(AudioItem audioItem, String tourId, String type, String url, int index, Context context) {
        id = audioItem.getId();
        this.tourId = tourId;
        this.type = type;
        this.url = url;
        this.index = index;

        path = getFilePath(context);
    }

    /**
     * Builds the expected local file and returns its path only if the file exists at this moment;
     * otherwise it returns an empty string. Example: type "exhibit", id "12", index 0 and tourId
     * "7" give exhibit_12_0.png in the images folder of the app's external files directory named
     * 7. The check runs once per construction, so an image downloaded afterwards is only found by
     * a newly built item.
     */
    private String getFilePath(Context context) {
        String fileName = type + "_" + id + "_" + index + ".png";
        String path = context.getExternalFilesDir(tourId).toString() + "/images/" + File.separator + fileName;
        File file = new File(path);
        if (file.exists()) {
            return path;
        } else {
            return "";
        }
    }

    public String getId() {
        return id;
    }

    public String getTourId() {
        return tourId;
    }

    public String getType() {
        return type;
    }

    public String getPath() {
        // Prefers the local file found at construction and falls back to the url when the path is
        // empty.
        return !TextUtils.isEmpty(path) ? path : url;
    }

    /**
     * The quiz constructors follow the same steps as the ones above, taking the id from the quiz
     * item, answer or variant.
     */
    public ImageLoadItem(QuizItem item, String tourId, String type, String url, int index, Context context) {
        id = item.getId();
        this.tourId = tourId;
        this.type = type;
        this.url = url;
        this.index = index;
        path = getFilePath(context);
    }

    public ImageLoadItem(QuizAnswer item, String tourId, String type, String url, int index, Context context) {
        id = item.getId();
        this.tourId = tourId;
        this.type = type;
        this.url = url;
        this.index = index;
        path = getFilePath(context);
    }

    public ImageLoadItem(QuizVariant item, String tourId, String type, String url, int index, Context context) {
        id = item.getId();
        this.tourId = tourId;
        this.type = type;
        this.url = url;
        this.index = index;
        path = getFilePath(context);
    }
}
