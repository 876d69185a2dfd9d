/*
 * Success event whose public fields copy the user data from a LoginResponse at construction. The
 * constructor sets every field except password, which stays null unless assigned later. The copy
 * is a snapshot, so later reassignment of the response's fields does not reach the event.
 */
package com.telvafen.audioguide.api.eventBus;

import com.telvafen.audioguide.api.response.LoginResponse;

public class LoginSuccessEvent extends SuccessEvent {

    public long id;
    public String name;
    public String email;
    public String password;
    public String token;
    public String img;
    public String lang;
    public String money;
    public String lastupdated;
    public String lastlogin;
    public String created;
    public boolean promoRegistration;

    public LoginSuccessEvent(LoginResponse response) {
        this.id = response.id;
        this.name = response.name;
        this.email = response.email;
        this.img = response.img;
        this.token = response.token;
        this.lang = response.lang;
        this.money = response.money;
        this.created = response.created;
        this.lastlogin = response.lastlogin;
        this.lastupdated = response.lastupdated;
        this.promoRegistration = response.promoRegistration;
    }
}
