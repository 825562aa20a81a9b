/*
 * Gson type adapter that normalises String fields when reading and writes them unchanged.
 */
package com.welsano.player.utils;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * Reads every String field of a server reply as text: a number or boolean becomes its text, and a
 * JSON null becomes "" (the callers compare these values with equals).
 */
public class StringAdapter extends TypeAdapter<String> {

    @Override
    public String read(JsonReader in) throws IOException {
        JsonToken token = in.peek();
        if (token == JsonToken.NULL) {
            in.nextNull();
            return "";
        }
        if (token == JsonToken.BOOLEAN) {
            return Boolean.toString(in.nextBoolean());
        }
        // Strings and numbers both come back as text here, e.g. 42 gives "42"; an object or array
        // token makes nextString throw.
        return in.nextString();
    }

    @Override
    public void write(JsonWriter out, String value) throws IOException {
        // A null value is written as JSON null.
        out.value(value);
    }
}
