/*
 * Carries a listen value that is kept as a string, with no parsing.
 */
package com.telvafen.audioguide.api.response;

public class DecreaseListensResponse {
    private String listen;

    public String getListen() {
        return listen;
    }

    public void setListen(String listen) {
        this.listen = listen;
    }
}
