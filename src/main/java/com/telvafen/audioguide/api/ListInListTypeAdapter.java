/*
 * Gson adapter that turns a JSON array of arrays into one compact string and stores it in a
 * RealmStringWrapper inside a new PathParse. INSTANCE is wrapped with nullSafe, so a JSON null
 * yields null without reaching read.
 */
package com.telvafen.audioguide.api;

import com.google.gson.TypeAdapter;
import com.telvafen.audioguide.model.RealmStringWrapper;
import com.telvafen.audioguide.model.new_version_model.PathParse;

import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

public class ListInListTypeAdapter extends TypeAdapter<PathParse> {

    public static final TypeAdapter<PathParse> INSTANCE = new ListInListTypeAdapter().nullSafe();

    private ListInListTypeAdapter() {
    }

    @Override
    public PathParse read(JsonReader parse) throws IOException {
        StringBuilder builder = new StringBuilder();
        parse.beginArray();
        builder.append("[");
        while (parse.hasNext()) {
            parse.beginArray();
            builder.append("[");
            while (parse.hasNext()) {
                // nextString also accepts numbers and returns their text. Values are appended
                // unquoted, so [["a",2]] becomes [[a,2]], and a nested object or deeper array
                // throws.
                builder.append(parse.nextString());
                if (parse.hasNext()) {
                    builder.append(",");
                }
            }
            // Every inner array, the last one included, gets a trailing comma, so [[1,2],[3]]
            // first builds [[1,2],[3],]. An empty outer array builds [] and is kept as it is.
            builder.append("],");
            parse.endArray();
        }
        builder.append("]");
        parse.endArray();
        PathParse pathParse = new PathParse();
        RealmStringWrapper s = new RealmStringWrapper();
        String time = builder.toString();
        // drop the comma left after the last inner array
        if (time.endsWith(",]")) {
            s.setValue(time.substring(0, time.length() - 2) + "]");
        } else {
            s.setValue(time);
        }
        pathParse.setList(s);
        return pathParse;
    }

    @Override
    public void write(JsonWriter writer, PathParse value) throws IOException {

    }
}
