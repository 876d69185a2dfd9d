/*
 * Holds one error entry: the field it concerns and a message.
 */
package com.telvafen.audioguide.api.response.new_version_response;

public class BaseErrorResponse {
    String field;
    String msg;

    public String getField() {
        return field;
    }

    public String getMsg() {
        return msg;
    }
}
