/*
 * Wraps a ReceiptData under the JSON key receipt-data for sending, built either from a receipt
 * string and signature or from an existing ReceiptData.
 */
package com.telvafen.audioguide.api.request;

import com.telvafen.audioguide.model.new_version_model.ReceiptData;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReceiptDataRequest implements Serializable {

    @SerializedName("receipt-data")
    private ReceiptData receipt;

    /**
     * Constant 1 on every instance; because it is neither static nor transient, Gson writes it out
     * next to receipt-data.
     */
    public final byte type = 1;

    public ReceiptDataRequest() {
    }

    public ReceiptDataRequest(String receipt, String signature) {
        this.receipt = new ReceiptData(receipt,signature);
    }

    public ReceiptDataRequest(ReceiptData receipt) {
        this.receipt = receipt;
    }


    public ReceiptData getReceipt() {
        return receipt;
    }

    public void setReceipt(ReceiptData receipt) {
        this.receipt = receipt;
    }
}
