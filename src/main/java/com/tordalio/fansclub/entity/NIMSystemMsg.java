/*
 * Wraps a JSONObject as an attachment. The constructor passes it to the parent and keeps the same
 * reference, and toJson ignores its flag and returns toString, which is the object's compact JSON
 * text.
 */
package com.tordalio.fansclub.entity;

import com.tordalio.fansclub.module.im.custommsg.NIMMsgAttachment;

import org.json.JSONObject;

public class NIMSystemMsg extends NIMMsgAttachment {
    private JSONObject obj;

    public NIMSystemMsg(JSONObject job) {
        super(job);
        obj = job;
    }

    /**
     * On any exception it prints the trace and returns null, so callers must check the result.
     */
    public static NIMSystemMsg create() {

        try {
            JSONObject obj = new JSONObject();
            obj.put("type", 1);//消息类型     1：互相关注
            obj.put("msg", "你们已经互相关注，可以自由聊天啦");
            return new NIMSystemMsg(obj);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    @Override
    public String toJson(boolean send) {
        return toString();
    }

    @Override
    public String toString() {
        return obj.toString();
    }
}
