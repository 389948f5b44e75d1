/*
 * Wraps a JSON object as a NIM message attachment and offers lenient typed reads of its keys. The
 * constructor reads "type" and "msg" up front. Subclasses call it first and then pull their own
 * fields from the same object. Each getter catches JSONException and falls back to -1, null or an
 * empty object, so a missing key never throws.
 */
package com.tordalio.fansclub.module.im.custommsg;

import com.netease.nimlib.sdk.msg.attachment.MsgAttachment;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class NIMMsgAttachment implements MsgAttachment {

    private transient JSONObject obj;
    private int type;
    private String msg;

    public NIMMsgAttachment(JSONObject object) {
        // Assigned first because both reads below go through obj. A missing "type" leaves type at
        // -1.
        obj = object;
        type = getInt("type");
        msg = getString("msg");
    }

    public static NIMMsgAttachment create(JSONObject object) {
        return new NIMMsgAttachment(object) {
        };
    }

    public int getInt(String key) {
        try {
            return obj.getInt(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public long getLong(String key) {
        try {
            return obj.getLong(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return -1;
        }
    }

    public String getMsg() {
        return msg;
    }

    protected JSONObject getObj() {
        return obj;
    }

    public String getString(String key) {
        try {
            return obj.getString(key);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public int getType() {
        return type;
    }

    @Override
    public String toJson(boolean b) {
        // The flag is ignored. Both forms return the full wrapped JSON, including any keys a
        // subclass read.
        return obj.toString();
    }


    public JSONObject getObj(String key) {
        try {
            return obj.getJSONObject(key);
        } catch (JSONException e) {
            return new JSONObject();
        }

    }
}
