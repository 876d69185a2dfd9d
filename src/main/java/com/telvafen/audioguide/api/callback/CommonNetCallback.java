/*
 * Stores one data object; the success and error hooks do nothing, and getData casts the value to
 * the caller's expected type.
 */
package com.telvafen.audioguide.api.callback;

public class CommonNetCallback implements NetCallback {
    private Object data;

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError() {

    }

    @Override
    public <T> T getData() {
        return (T)data;
    }

    @Override
    public void putData(Object data) {
        this.data = data;
    }
}
