/*
 * Reads and writes one private preferences file, looked up on each call through the application
 * held by AppContext. put picks a storage type from the value's runtime class, and get and
 * getValue read back from the file's full map. putObject pairs with getObject through a Base64
 * serialized form, and putList pairs with getList through Gson JSON. Every write uses apply, so it
 * returns before the file reaches disk.
 */
package com.draleno.corelib.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * The app's key-value store on SharedPreferences. Plain values keep their type (a double, which
 * SharedPreferences cannot hold, is kept as its text); any other Serializable object is kept as
 * Base64 of its serialized form and read back with {@link #getObject(String)}.
 */
public class PreferenceHelper {
    private static final String FILE_NAME = "fansclub_prefs";

    private static SharedPreferences prefs() {
        return AppContext.getInstance().getApplication().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs().edit();
        // A null value removes the key. The order of the instanceof checks decides the stored
        // type: a Double becomes text, so get later returns a String such as "2.5", and any other
        // class goes through serialize.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof Double) {
            editor.putString(key, value.toString());
        } else {
            editor.putString(key, serialize(value));
        }
        editor.apply();
    }

    /**
     * Returns the stored value as it was put, or defaultValue when the key is absent.
     */
    public static Object get(String key, Object defaultValue) {
        // Reads from getAll, so the result has the stored type, not the type of defaultValue.
        Object value = prefs().getAll().get(key);
        return value != null ? value : defaultValue;
    }

    public static long getValue(String key, long defaultValue) {
        Object value = prefs().getAll().get(key);
        // Any stored Number is narrowed, so a Float 3.9 gives 3. A Double put as text "2.5" is a
        // String and gives defaultValue.
        return value instanceof Number ? ((Number) value).longValue() : defaultValue;
    }

    public static void remove(String key) {
        prefs().edit().remove(key).apply();
    }

    public static void putObject(String key, Object object) {
        if (object == null) {
            remove(key);
        } else {
            prefs().edit().putString(key, serialize(object)).apply();
        }
    }

    /**
     * The object stored by putObject, or null when there is none or it cannot be read.
     */
    public static Object getObject(String key) {
        String text = prefs().getString(key, null);
        // An empty text is also what serialize stores when writing fails, so such an entry reads
        // as null.
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            byte[] bytes = Base64.decode(text, Base64.DEFAULT);
            ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes));
            try {
                return in.readObject();
            } finally {
                in.close();
            }
        } catch (Exception e) {
            // Text that is not Base64 or not a serialized stream ends here, such as a plain string
            // stored by put.
            Logger.error("PreferenceHelper", "getObject " + key + ": " + e);
            return null;
        }
    }

    public static void putList(String key, List<String> list) {
        prefs().edit().putString(key, new Gson().toJson(list)).apply();
    }

    public static List<String> getList(String key) {
        String json = prefs().getString(key, null);
        if (json == null) {
            return null;
        }
        // The anonymous TypeToken subclass carries the List<String> element type to Gson at run
        // time.
        return new Gson().fromJson(json, new TypeToken<List<String>>() {
        }.getType());
    }

    private static String serialize(Object object) {
        if (!(object instanceof Serializable)) {
            // A non-Serializable object is stored as its toString text, which getObject does not
            // read back as the object.
            return String.valueOf(object);
        }
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            ObjectOutputStream out = new ObjectOutputStream(bytes);
            out.writeObject(object);
            // Closing flushes the stream's buffered bytes before the array is read.
            out.close();
            return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
        } catch (Exception e) {
            Logger.error("PreferenceHelper", "cannot store " + object.getClass().getName() + ": " + e);
            return "";
        }
    }
}
