/*
 * Converts a JSON array of strings to and from a RealmList of RealmStringWrapper, one wrapper per
 * string; the shared INSTANCE is the entry point.
 */
package com.telvafen.audioguide.api;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.telvafen.audioguide.model.RealmStringWrapper;

import io.realm.RealmList;

import java.io.IOException;

public class RealmStringListTypeAdapter extends TypeAdapter<RealmList<RealmStringWrapper>> {

    /**
     * nullSafe handles a JSON null or a null list itself, so read and write only ever see an array
     * or a non-null list.
     */
    public static final TypeAdapter<RealmList<RealmStringWrapper>> INSTANCE = new RealmStringListTypeAdapter().nullSafe();

    private RealmStringListTypeAdapter() {
    }

    @Override
    public RealmList<RealmStringWrapper> read(JsonReader in) throws IOException {
        RealmList<RealmStringWrapper> list = new RealmList<>();
        in.beginArray();
        while (in.hasNext()) {
            // Null elements are dropped: ["a", null, "b"] gives two wrappers, a and b. A number is
            // read as its text, so [1] gives "1".
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                continue;
            }
            RealmStringWrapper wrapper = new RealmStringWrapper();
            wrapper.setValue(in.nextString());
            list.add(wrapper);
        }
        in.endArray();
        return list;
    }

    @Override
    public void write(JsonWriter out, RealmList<RealmStringWrapper> value) throws IOException {
        out.beginArray();
        for (RealmStringWrapper item : value) {
            out.value(item.getValue());
        }
        out.endArray();
    }

}
