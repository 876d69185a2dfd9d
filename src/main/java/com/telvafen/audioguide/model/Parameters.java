/*
 * Realm-stored object read from JSON by Gson. It groups two background colour strings, a nested
 * Filter, a search string and a list of strings.
 */
package com.telvafen.audioguide.model;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmList;
import io.realm.RealmObject;

/**
 * List and display settings stored in Realm. The strings given to SerializedName differ from some field
 * names, such as "list" for excursionList. Keep those strings unchanged when renaming fields.
 */
public class Parameters extends RealmObject {
    @SerializedName("background_color_1")
    private String backgroundColor1;
    @SerializedName("background_color_2")
    private String backgroundColor2;
    /**
     * Realm can hold this field only if Filter is itself a Realm model class.
     */
    @SerializedName("filter")
    private Filter filter;
    @SerializedName("search")
    private String search;
    /**
     * Unlike the other fields, this one has package access, so other classes in the model package
     * can read it without the getter.
     */
    @SerializedName("list")
    RealmList<String> excursionList;

    public Parameters() {
    }

    public String getBackgroundColor1() {
        return backgroundColor1;
    }

    public void setBackgroundColor1(String backgroundColor1) {
        this.backgroundColor1 = backgroundColor1;
    }

    public String getBackgroundColor2() {
        return backgroundColor2;
    }

    public void setBackgroundColor2(String backgroundColor2) {
        this.backgroundColor2 = backgroundColor2;
    }

    public Filter getFilter() {
        return filter;
    }

    public void setFilter(Filter filter) {
        this.filter = filter;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public RealmList<String> getExcursionList() {
        return excursionList;
    }

    /**
     * Replaces the whole list reference rather than merging entries.
     */
    public void setExcursionList(RealmList<String> excursionList) {
        this.excursionList = excursionList;
    }
}
