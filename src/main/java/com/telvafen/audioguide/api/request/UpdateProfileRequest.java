/*
 * Holds a profile update: a name, an email, a single lang and a languages array. It can be filled
 * through the four-argument constructor or through the setters after the no-arg constructor.
 */
package com.telvafen.audioguide.api.request;

import java.io.Serializable;

public class UpdateProfileRequest implements Serializable{

    private String email;

    private String lang;

    private String name;

    private String[] languages;

    public UpdateProfileRequest() {
    }

    /**
     * The parameter order is name, email, lang, languages, which differs from the field order; the
     * array reference is kept rather than copied, so later changes to the caller's array show up
     * here.
     */
    public UpdateProfileRequest(String name,String email, String lang, String[] languages) {
        this.name = name;
        this.email = email;
        this.lang = lang;
        this.languages = languages;
    }

    public String getEmail() {
        return email;
    }

    public String getLang() {
        return lang;
    }

    public String[] getLanguages() {
        return languages;
    }

    public String getName() {
        return name;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setLanguages(String[] languages) {
        this.languages = languages;
    }

    public void setName(String name) {
        this.name = name;
    }
}
