/*
 * Pairs a media path with a flag that tells whether it points to a video or an image, so one list
 * can hold both kinds.
 */
package com.telvafen.audioguide.model;

public class ImageOrVideoWrapper {
    private boolean isVideo;
    private String path;

    public ImageOrVideoWrapper() {
    }

    public ImageOrVideoWrapper(boolean isVideo, String path) {
        this.isVideo = isVideo;
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public boolean isVideo() {
        return isVideo;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }
}
