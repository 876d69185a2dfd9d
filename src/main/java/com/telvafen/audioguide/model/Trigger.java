/*
 * Realm record for a tour trigger, unique by id, with read-only accessors; x, y and time are
 * stored as strings, so callers must parse them themselves.
 */
package com.telvafen.audioguide.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class Trigger extends RealmObject
{
    @PrimaryKey
    String id;
    String tfk;
    String wfk;
    String x;
    String y;
    String time;

    public String getId()
    {
        return id;
    }

    public String getTfk()
    {
        return tfk;
    }

    public String getTime()
    {
        return time;
    }

    public String getWfk()
    {
        return wfk;
    }

    public String getX()
    {
        return x;
    }

    public String getY()
    {
        return y;
    }
}
