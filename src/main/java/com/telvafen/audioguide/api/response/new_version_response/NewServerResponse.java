/*
 * Generic reply envelope that holds a code string, a payload of type T and a list of
 * BaseErrorResponse entries, each with a field and a message.
 */
package com.telvafen.audioguide.api.response.new_version_response;

import java.util.ArrayList;
import java.util.List;

public class NewServerResponse <T>{
        public String code;
        public T data;
        /**
         * Starts empty, so a reply with no errors has an empty list unless setError or the parser
         * replaces it.
         */
        public List<BaseErrorResponse> error = new ArrayList<>();

    public String getCode() {
        return code;
    }

    public T getData() {
        return data;
    }

    public List<BaseErrorResponse> getError() {
        return error;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setError(List<BaseErrorResponse> error) {
        this.error = error;
    }
}
