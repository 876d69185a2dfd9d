/*
 * Holds one set of contact entries carrying a guide_fk key, as a Realm row that Gson can fill from
 * JSON. All thirteen fields are strings, and each is marked @Expose with an explicit JSON key, so
 * every field takes part in serialization even when Gson is set to skip unexposed fields. Public
 * getters and setters forward to realmGet$ and realmSet$ methods that read or write the field on a
 * plain instance, so a subclass that overrides them, such as a Realm proxy, redirects all access.
 */
package com.telvafen.audioguide.model.new_version_model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import io.realm.d3_2;
import io.realm.RealmObject;
import io.realm.internal.RealmObjectProxy;

public class Contact extends RealmObject implements d3_2 {

    /**
     * Every JSON key below is the same as its field name except guide_fk, phone_show and
     * email_show, which use underscores.
     */
    @Expose
    @SerializedName("guide_fk")
    private String guideFk;
    @Expose
    @SerializedName("phone")
    private String phone;
    @Expose
    @SerializedName("phone_show")
    private String phoneShow;
    @Expose
    @SerializedName("email")
    private String email;
    @Expose
    @SerializedName("email_show")
    private String emailShow;
    @Expose
    @SerializedName("web")
    private String web;
    @Expose
    @SerializedName("viber")
    private String viber;
    @Expose
    @SerializedName("telegram")
    private String telegram;
    @Expose
    @SerializedName("skype")
    private String skype;
    @Expose
    @SerializedName("whatsapp")
    private String whatsapp;
    @Expose
    @SerializedName("vkontakte")
    private String vkontakte;
    @Expose
    @SerializedName("facebook")
    private String facebook;
    @Expose
    @SerializedName("instagram")
    private String instagram;

    /**
     * Only the proxy context is injected; there is no list to prepare, so every field of a plain
     * instance starts as null.
     */
    public Contact() {
        super();
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Each getter returns the stored string unchanged, so any entry that was absent from the JSON
     * reads as null and callers need to check it before use.
     */
    public String getEmail() {
        return realmGet$email();
    }

    /**
     * emailShow and phoneShow are strings of their own, read and written independently of email
     * and phone; nothing in this class links the pairs.
     */
    public String getEmailShow() {
        return realmGet$emailShow();
    }

    public String getFacebook() {
        return realmGet$facebook();
    }

    public String getGuideFk() {
        return realmGet$guideFk();
    }

    public String getInstagram() {
        return realmGet$instagram();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getPhoneShow() {
        return realmGet$phoneShow();
    }

    public String getSkype() {
        return realmGet$skype();
    }

    public String getTelegram() {
        return realmGet$telegram();
    }

    public String getViber() {
        return realmGet$viber();
    }

    public String getVkontakte() {
        return realmGet$vkontakte();
    }

    public String getWeb() {
        return realmGet$web();
    }

    public String getWhatsapp() {
        return realmGet$whatsapp();
    }

    /**
     * Reads the field directly; a subclass override of this method changes what getEmail returns,
     * because the public getter dispatches here.
     */
    @Override
    public String realmGet$email() {
        return email;
    }

    @Override
    public String realmGet$emailShow() {
        return emailShow;
    }

    @Override
    public String realmGet$facebook() {
        return facebook;
    }

    @Override
    public String realmGet$guideFk() {
        return guideFk;
    }

    @Override
    public String realmGet$instagram() {
        return instagram;
    }

    @Override
    public String realmGet$phone() {
        return phone;
    }

    @Override
    public String realmGet$phoneShow() {
        return phoneShow;
    }

    @Override
    public String realmGet$skype() {
        return skype;
    }

    @Override
    public String realmGet$telegram() {
        return telegram;
    }

    @Override
    public String realmGet$viber() {
        return viber;
    }

    @Override
    public String realmGet$vkontakte() {
        return vkontakte;
    }

    @Override
    public String realmGet$web() {
        return web;
    }

    @Override
    public String realmGet$whatsapp() {
        return whatsapp;
    }

    /**
     * Setters accept null and store it as is; no format check is made on email, phone or link
     * values.
     */
    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$emailShow(String emailShow) {
        this.emailShow = emailShow;
    }

    @Override
    public void realmSet$facebook(String facebook) {
        this.facebook = facebook;
    }

    @Override
    public void realmSet$guideFk(String guideFk) {
        this.guideFk = guideFk;
    }

    @Override
    public void realmSet$instagram(String instagram) {
        this.instagram = instagram;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$phoneShow(String phoneShow) {
        this.phoneShow = phoneShow;
    }

    @Override
    public void realmSet$skype(String skype) {
        this.skype = skype;
    }

    @Override
    public void realmSet$telegram(String telegram) {
        this.telegram = telegram;
    }

    @Override
    public void realmSet$viber(String viber) {
        this.viber = viber;
    }

    @Override
    public void realmSet$vkontakte(String vkontakte) {
        this.vkontakte = vkontakte;
    }

    @Override
    public void realmSet$web(String web) {
        this.web = web;
    }

    @Override
    public void realmSet$whatsapp(String whatsapp) {
        this.whatsapp = whatsapp;
    }

    /**
     * Public setters only delegate, so a subclass override of realmSet$email also governs
     * setEmail.
     */
    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setEmailShow(String emailShow) {
        realmSet$emailShow(emailShow);
    }

    public void setFacebook(String facebook) {
        realmSet$facebook(facebook);
    }

    public void setGuideFk(String guideFk) {
        realmSet$guideFk(guideFk);
    }

    public void setInstagram(String instagram) {
        realmSet$instagram(instagram);
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public void setPhoneShow(String phoneShow) {
        realmSet$phoneShow(phoneShow);
    }

    public void setSkype(String skype) {
        realmSet$skype(skype);
    }

    public void setTelegram(String telegram) {
        realmSet$telegram(telegram);
    }

    public void setViber(String viber) {
        realmSet$viber(viber);
    }

    public void setVkontakte(String vkontakte) {
        realmSet$vkontakte(vkontakte);
    }

    public void setWeb(String web) {
        realmSet$web(web);
    }

    public void setWhatsapp(String whatsapp) {
        realmSet$whatsapp(whatsapp);
    }
}
