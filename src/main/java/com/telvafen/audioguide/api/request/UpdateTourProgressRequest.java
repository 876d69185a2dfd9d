/*
 * Bundles tour-wide point and hint totals with a list of per-object progress entries, which Gson
 * writes under progress_points, progress_hints and objects. One constructor sets all three values;
 * the other sets only the list and leaves both totals at 0.
 */
package com.telvafen.audioguide.api.request;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class UpdateTourProgressRequest implements Serializable {

    @SerializedName("progress_points")
    private int progressPoints;

    @SerializedName("progress_hints")
    private int progressHints;


    @SerializedName("objects")
    private ArrayList<UpdateTourObjectProgressRequest> tourObjectProgressRequest;


    /**
     * The argument order is hints before points, the reverse of the field order. The list is
     * stored by reference, so entries the caller adds later are included when the request is
     * serialized.
     */
    public UpdateTourProgressRequest(int progressHints, int progressPoints, ArrayList<UpdateTourObjectProgressRequest> tourObjectProgressRequest) {
        this.progressHints = progressHints;
        this.progressPoints = progressPoints;
        this.tourObjectProgressRequest = tourObjectProgressRequest;
    }

    /**
     * Both totals stay 0 here, so a request built this way sends progress_points and
     * progress_hints as 0 unless the setters change them.
     */
    public UpdateTourProgressRequest(ArrayList<UpdateTourObjectProgressRequest> tourObjectProgressRequests) {
        this.tourObjectProgressRequest = tourObjectProgressRequests;
    }


    public int getProgressHints() {
        return progressHints;
    }

    public int getProgressPoints() {
        return progressPoints;
    }

    public ArrayList<UpdateTourObjectProgressRequest> getTourObjectProgressRequest() {
        return tourObjectProgressRequest;
    }

    public void setProgressHints(int progressHints) {
        this.progressHints = progressHints;
    }

    public void setProgressPoints(int progressPoints) {
        this.progressPoints = progressPoints;
    }

    public void setTourObjectProgressRequest(ArrayList<UpdateTourObjectProgressRequest> tourObjectProgressRequest) {
        this.tourObjectProgressRequest = tourObjectProgressRequest;
    }

    /**
     * Prints the list through ArrayList's own toString, which calls each entry's toString, so the
     * output nests UpdateTourObjectProgressRequest{...} blocks inside the brackets.
     */
    @Override
    public String toString() {
        return "UpdateTourProgressRequest{" +
                "progressHints=" + progressHints +
                ", progressPoints=" + progressPoints +
                ", tourObjectProgressRequest=" + tourObjectProgressRequest +
                '}';
    }
}
