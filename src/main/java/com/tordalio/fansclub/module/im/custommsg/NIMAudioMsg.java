/*
 * Holds the details of an audio custom message, read from the avInfo object of a JSON payload. The
 * constructor hands the whole payload to NIMMsgAttachment and then reads the avInfo fields.
 * category is required; every other avInfo key is read only if present, so a missing key keeps its
 * Java default (null or 0). create builds such a payload from the MineBean stored under mineBean
 * plus a caller-given category and position. It then parses that payload back through the same
 * constructor, so built and received messages are read one way.
 */
package com.tordalio.fansclub.module.im.custommsg;

import com.tordalio.fansclub.entity.MineBean;
import com.draleno.corelib.util.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class NIMAudioMsg extends NIMMsgAttachment {

    private int category;
    private String roomId;
    private String outId; //声号
    private String name; // 用户昵称
    private int position; // 麦位
    private long userId;
    private String headImg; // 用户头像
    private String headImgSmall; // 用户头像 (小)
    private int sex; // 性别

    public NIMAudioMsg(JSONObject tatJson) {
        super(tatJson);
        // avInfo comes from the inherited getObj lookup, which is called before the try block.
        JSONObject avInfo = getObj("avInfo");
        try {
            // category is read first and without a has check. If it is absent, the JSONException
            // skips every later key and all fields stay at their defaults.
            category = avInfo.getInt("category");
            if(avInfo.has("roomId"))
                roomId = avInfo.getString("roomId");
            if(avInfo.has("outId"))
                outId = avInfo.getString("outId");
            if(avInfo.has("name"))
                name = avInfo.getString("name");
            if(avInfo.has("position"))
                position = avInfo.getInt("position");
            if(avInfo.has("userId"))
                userId = avInfo.getLong("userId");
            if(avInfo.has("headImg"))
                headImg = avInfo.getString("headImg");
            if(avInfo.has("headImgSmall"))
                headImgSmall = avInfo.getString("headImgSmall");
            if(avInfo.has("sex"))
                sex = avInfo.getInt("sex");
        } catch (JSONException e) {
        }
    }

    /**
     * Returns null when no mineBean is stored, when the stored object is not a MineBean, or when
     * building fails, because every exception is caught. Example: create(2, 5) writes category 2
     * and position 5, so the result reports getCategory() 2 and getPosition() 5. getRoomId() is
     * null because roomId is never written here.
     */
    public static NIMAudioMsg create(int category, int position) {
        try {
            Object obj = PreferenceHelper.getObject("mineBean");
            MineBean b;
            if(obj == null)
                return null;
            else
                b = (MineBean) obj;

            JSONObject O = new JSONObject();
            O.put("type", 3);
            O.put("msg", "音频消息");

            JSONObject avInfo = new JSONObject();
            avInfo.put("category", category);
            avInfo.put("userId", b.getId());
            avInfo.put("outId", b.getOutId());
            avInfo.put("name", b.getUserName());
            avInfo.put("headImg", b.getHeadImg());
            avInfo.put("headImgSmall",b.getHeadImgSmall());
            avInfo.put("sex", b.getSex());
            avInfo.put("position", position);
            O.put("avInfo", avInfo);

            return new NIMAudioMsg(O);
        } catch (Exception e) {
            return null;
        }
    }

    public int getCategory() {
        return category;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getHeadImgSmall() {
        return headImgSmall;
    }

    public String getName() {
        return name;
    }

    public String getOutId() {
        return outId;
    }

    public int getPosition() {
        return position;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSex() {
        return sex;
    }

    public long getUserId() {
        return userId;
    }

    @Override
    public String toString() {
        return "NIMAudioMsg{" +
                ", category=" + category +
                ", roomId='" + roomId + '\'' +
                ", outId='" + outId + '\'' +
                ", name='" + name + '\'' +
                ", position=" + position +
                ", userId=" + userId +
                ", headImg='" + headImg + '\'' +
                ", headImgSmall='" + headImgSmall + '\'' +
                ", sex=" + sex +
                '}';
    }
}
