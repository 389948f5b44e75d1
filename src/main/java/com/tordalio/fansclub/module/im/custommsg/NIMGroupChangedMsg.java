/*
 * Carries a group member change: a category plus one user's profile, held in the payload's
 * userInfo object. Both factories build a type 5 payload and parse it back through the
 * constructor. One uses the signed-in user's MineBean and a caller-given category. The other uses
 * a team member entry and fixes category at 3. Any exception in either factory makes it return
 * null.
 */
package com.tordalio.fansclub.module.im.custommsg;

import com.tordalio.fansclub.entity.MineBean;
import com.tordalio.fansclub.entity.TeamMemberBean;
import com.draleno.corelib.util.PreferenceHelper;

import org.json.JSONException;
import org.json.JSONObject;

/*
* 自定义消息类型：
* 群成员变化消息
* */

public class NIMGroupChangedMsg extends NIMMsgAttachment {

    private int category; //群成员变化类型
    private long userId;
    private String outId;
    private String name;
    private String signature;
    private String headImg;
    private String headImgSmall;
    private int sex;

    /**
     * Every userInfo key except signature is required; the first missing one stops parsing and
     * leaves it and all later fields at their defaults.
     */
    public NIMGroupChangedMsg(JSONObject tatJson) {
        super(tatJson);
        try {
            // userInfo comes from the inherited getObj lookup.
            JSONObject userInfo = getObj("userInfo");
            category = userInfo.getInt("category");
            userId = userInfo.getLong("userId");
            outId = userInfo.getString("outId");
            name = userInfo.getString("name");
            // optString with a null fallback gives null, not an empty string, when the key is
            // missing.
            signature = userInfo.optString("signature", null);
            headImg = userInfo.getString("headImg");
            headImgSmall = userInfo.getString("headImgSmall");
            sex = userInfo.getInt("sex");

        } catch (JSONException e) {
        }
    }

    /**
     * Returns null when no mineBean is stored or the stored object is not a MineBean. Example:
     * create(2) with a stored user gives getCategory() 2 along with that user's id, outId, name
     * and images.
     */
    public static NIMGroupChangedMsg create(int category) {
        try {
            Object obj = PreferenceHelper.getObject("mineBean");
            MineBean b;
            if(obj == null)
                return null;
            else
                b = (MineBean) obj;

            JSONObject O = new JSONObject();
            O.put("type", 5);
            O.put("msg", "群成员变化");

            JSONObject userInfo = new JSONObject();
            userInfo.put("category", category);
            // The id passes through Long.valueOf before being stored. Any exception this throws is
            // caught below and turns into a null result.
            userInfo.put("userId", Long.valueOf(b.getId()));
            userInfo.put("outId", b.getOutId());
            userInfo.put("name", b.getUserName());
            // A null signature leaves the key out of the JSON; the constructor reads it as optional
            // and leaves signature null.
            userInfo.put("signature", b.getSignature());
            userInfo.put("headImg", b.getHeadImg());
            userInfo.put("headImgSmall",b.getHeadImgSmall());
            userInfo.put("sex", b.getSex());
            O.put("userInfo", userInfo);

            return new NIMGroupChangedMsg(O);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Reads nothing from preferences, so it works without a stored MineBean. A null member makes
     * the first getter throw, and the catch returns null.
     */
    public static NIMGroupChangedMsg create(TeamMemberBean.TeamMembersBean b) {
        try {
            JSONObject O = new JSONObject();
            O.put("type", 5);
            O.put("msg", "群成员变化");

            JSONObject userInfo = new JSONObject();
            userInfo.put("category", 3);
            userInfo.put("userId", b.getUserId());
            userInfo.put("outId", b.getOutId());
            userInfo.put("name", b.getUserName());
            userInfo.put("signature", b.getSignature());
            userInfo.put("headImg", b.getHeadImg());
            userInfo.put("headImgSmall",b.getHeadImgSmall());
            userInfo.put("sex", b.getSex());
            O.put("userInfo", userInfo);

            return new NIMGroupChangedMsg(O);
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

    public int getSex() {
        return sex;
    }

    public String getSignature() {
        return signature;
    }

    public long getUserId() {
        return userId;
    }
}
