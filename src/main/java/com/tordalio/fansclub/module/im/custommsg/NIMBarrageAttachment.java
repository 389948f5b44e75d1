/*
 * Models a barrage text message whose payload carries an info object; of that object, only
 * info.text is kept. founding builds a payload with type 10, category 1 and zeroed color, size and
 * offsets, then parses it back through the constructor.
 */
package com.tordalio.fansclub.module.im.custommsg;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义消息类型：
 * 弹幕消息
 */

public class NIMBarrageAttachment extends NIMMsgAttachment {

    private String text; // 弹幕文本内容

    public NIMBarrageAttachment(JSONObject tatJson) {
        super(tatJson);
        try {
            // A missing info object or text key is logged and leaves text null, but the object is
            // still built.
            this.text = tatJson.getJSONObject("info").getString("text");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null only when a JSONException escapes while filling the payload. A null content
     * drops the text key, so founding(null) yields an object whose getText() is null. The zeroed
     * textColor, textSize, offsetX and offsetY are written but never read back by this class.
     */
    public static NIMBarrageAttachment founding(String content) {
        JSONObject O = new JSONObject();
        try {
            O.put("type", 10);
            O.put("msg", "弹幕消息");

            JSONObject info = new JSONObject();
            info.put("category", 1);
            info.put("text", content);
            info.put("textColor", 0);
            info.put("textSize", 0);
            info.put("offsetX", 0);
            info.put("offsetY", 0);
            O.put("info", info);

            return new NIMBarrageAttachment(O);
        } catch (JSONException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getText() {
        return text;
    }

    @Override
    public String toString() {
        return "NIMBarrageAttachment{" +
                "text='" + text + '\'' +
                '}';
    }
}
