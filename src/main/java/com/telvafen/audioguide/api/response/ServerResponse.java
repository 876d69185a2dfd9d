/*
 * Generic envelope for server replies: a time string, a code string, an options list, a payload of
 * type T and an error list.
 */
package com.telvafen.audioguide.api.response;

import java.util.ArrayList;
import java.util.List;

public class ServerResponse<T> {

    public String time;
    public String code;
    /**
     * Starts as an empty list, so a reply that never sets options yields an empty list instead of
     * null.
     */
    public List<Object> options = new ArrayList<>();
    /**
     * Gson can fill T with the right type only when it is given the full parameterized type, for
     * example ServerResponse<LoginResponse>; otherwise it falls back to generic maps.
     */
    public T data;
    public List<Object> error = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public List<Object> getError() {
        return error;
    }

    public List<Object> getOptions() {
        return options;
    }

    public String getTime() {
        return time;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setError(List<Object> error) {
        this.error = error;
    }

    public void setOptions(List<Object> options) {
        this.options = options;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
