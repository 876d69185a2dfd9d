/*
 * A Serializable pair of receipt and signature strings that Gson maps to the JSON keys "receipt"
 * and "signature". The no-argument constructor leaves both fields null for Gson or the setters to
 * fill, while the two-argument constructor sets both at once.
 */
package com.telvafen.audioguide.model.new_version_model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReceiptData implements Serializable {

    @SerializedName("receipt")
    private String receipt;

    @SerializedName("signature")
    private String signature;

    public ReceiptData() {}

    public ReceiptData(String receipt, String signature) {
        this.receipt = receipt;
        this.signature = signature;
    }

    public String getReceipt() {
        return receipt;
    }
    public String getSignature() {
        return signature;
    }

    public void setReceipt(String receipt){ this.receipt = receipt; }

    public void setSignature(String signature){ this.signature = signature; }

}
