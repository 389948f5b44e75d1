/*
 * Reads a system hint attachment, taking category and content from the nested "info" object, and
 * lists both in toString.
 */
package com.tordalio.fansclub.module.im.custommsg;

import org.json.JSONException;
import org.json.JSONObject;

public class NIMSystemHintMsg extends NIMMsgAttachment {
    private int category;
    private String content;

    public NIMSystemHintMsg(JSONObject obj) {
        super(obj);
        try {
            // getObj returns an empty object when "info" is absent. That case lands in the catch
            // below and leaves category 0 and content null.
            JSONObject object = getObj("info");
            category = object.getInt("category");
            content = object.getString("content");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public int getCategory() {
        return category;
    }

    public String getContent() {
        return content;
    }


    @Override
    public String toString() {
        return "NIMSystemHintMsg{" +
                "category='" + category + '\'' +
                "content='" + content + '\'' +
                '}';
    }
}
