/*
 * Wraps a single string in a Realm object so that plain strings can be kept inside Realm lists and
 * relations.
 */
package com.telvafen.audioguide.model;

import io.realm.RealmObject;

import java.io.Serializable;

public class RealmStringWrapper extends RealmObject implements Serializable
{
    private String value;

    public String getValue()
    {
        return value;
    }

    public void setValue(String value)
    {
        this.value = value;
    }

}
