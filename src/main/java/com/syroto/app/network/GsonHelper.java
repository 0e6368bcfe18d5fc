/*
 * Every Gson from builderGson handles Date through the one static DATE_ADAPTER. Reading checks for
 * JSON null, a number, blank text and a digit string, then tries the patterns in order, and fails
 * only when every pattern rejects the text.
 */
package com.syroto.app.network;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The Gson shared by network and local storage. Dates are written as "yyyy-MM-dd HH:mm:ss"; reading
 * also takes millis and "yyyy-MM-dd".
 */
public class GsonHelper {
    /**
     * The order matters. SimpleDateFormat.parse(String) reads from the start and ignores leftover
     * text, so trying "yyyy-MM-dd" first would accept a full timestamp and silently drop its time.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private static final TypeAdapter<Date> DATE_ADAPTER = new TypeAdapter<Date>() {
        @Override
        public void write(JsonWriter out, Date value) throws IOException {
            if (value == null) {
                out.nullValue();
            } else {
                // A new formatter is made on each call because SimpleDateFormat is not thread-safe
                // and this adapter is shared statically. The device's default time zone applies.
                out.value(new SimpleDateFormat(PATTERNS[0], Locale.CHINA).format(value));
            }
        }

        @Override
        public Date read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            if (token == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            if (token == JsonToken.NUMBER) {
                // A JSON number is taken as epoch milliseconds.
                return new Date(in.nextLong());
            }
            String text = in.nextString().trim();
            // A blank string becomes null rather than an error.
            if (text.isEmpty()) {
                return null;
            }
            // A digit-only string, optionally negative, is also read as milliseconds, so a quoted
            // timestamp reads the same as a bare number.
            if (text.matches("-?\\d+")) {
                return new Date(Long.parseLong(text));
            }
            // The first pattern that parses wins, and a ParseException moves on to the next one.
            // Parsing is lenient by default, so an out-of-range field rolls over: month 13 becomes
            // month 1 of the following year.
            for (String pattern : PATTERNS) {
                try {
                    return new SimpleDateFormat(pattern, Locale.CHINA).parse(text);
                } catch (ParseException ignored) {
                }
            }
            // Reached only when every pattern failed. The exception carries the trimmed text.
            throw new JsonParseException("无法解析的日期: " + text);
        }
    };

    /**
     * Builds a new Gson on each call. Only Date handling differs from Gson's defaults.
     */
    public static Gson builderGson() {
        return new GsonBuilder()
                .registerTypeAdapter(Date.class, DATE_ADAPTER)
                .create();
    }
}
