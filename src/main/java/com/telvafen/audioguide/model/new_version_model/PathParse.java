/*
 * A Realm object that holds a single RealmStringWrapper in its list field; getList and setList
 * read and write it through the realmGet$list and realmSet$list accessors.
 */
package com.telvafen.audioguide.model.new_version_model;

import com.telvafen.audioguide.model.RealmStringWrapper;

import io.realm.RealmObject;
import io.realm.p3_2;

public class PathParse extends RealmObject implements p3_2 {
    private RealmStringWrapper list;

    public PathParse() {
    }

    public RealmStringWrapper getList() {
        return realmGet$list();
    }

    @Override
    public RealmStringWrapper realmGet$list() {
        return this.list;
    }

    @Override
    public void realmSet$list(RealmStringWrapper realmStringWrapper) {
        this.list = realmStringWrapper;
    }

    public void setList(RealmStringWrapper list) {
        realmSet$list(list);
    }
}
