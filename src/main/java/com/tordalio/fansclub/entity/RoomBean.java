/*
 * Holds one entry of the channel list as plain data: the room's id, name, announcement, broadcast
 * address, status, card colour code, nested channel stream data, seated users, invite code, the
 * current seat and an optional game. Callers fill it through the constructor or setters and read
 * it back through getters, and nothing is checked or copied on the way in. The nested beans follow
 * the same pattern one level down: ChannelInfoBean carries a RetBean, and each RoomChannelUserBean
 * describes one seat. ColorType turns the colorType code 1–6 into a colour int or a resource id,
 * and every one of its lookups returns 0 for any other code.
 */
package com.tordalio.fansclub.entity;

import android.graphics.Color;

import com.tordalio.fansclub.R;

import java.util.List;

/**
 * 频道列表信息实体
 */
public class RoomBean {

    /**
     * Kept as a String here, while ChannelInfoBean.roomId is a long, so comparing the two needs a
     * parse or a format in one direction.
     */
    private String roomId;
    private String chatRoomName;
    private String announcement;
    private String broadcastUrl;
    /**
     * 频道状态
     */
    private int status;
    /**
     * 卡片颜色 1-6
     *
     * @see com.tordalio.fansclub.entity.RoomBean.ColorType
     */
    private int colorType;
    /**
     * Null until set; getChannelInfo returns it as is, so callers must null-check before reading
     * the nested RetBean.
     */
    private ChannelInfoBean channelInfo;
    /**
     * The list reference itself is stored and returned, so edits made through the list from
     * getChatRoomUser change this bean's contents.
     */
    private List<RoomChannelUserBean> chatRoomUser;
    private String inviteCode;
    /**
     * 座位号 user位置
     */
    private int position;
    /**
     * Pairs with position to say which user sits in the seat.
     */
    private long userId;
    private String outId;
    /**
     * Not a parameter of the 12-argument constructor, so it stays null after that constructor
     * until setGameInfo is called.
     */
    private GameInfo gameInfo;

    /**
     * Leaves every reference null and every number 0; a colorType of 0 hits the default branch of
     * each ColorType lookup and yields 0.
     */
    public RoomBean() {
    }

    /**
     * Arguments are assigned in declaration order, so swapping two same-typed ones (for example
     * two Strings, or status and colorType) compiles but stores wrong data.
     */
    public RoomBean(String roomId, String chatRoomName, String announcement, String broadcastUrl, int status, int colorType, ChannelInfoBean channelInfo, List<RoomChannelUserBean> chatRoomUser, String inviteCode, int position, long userId, String outId) {
        this.roomId = roomId;
        this.chatRoomName = chatRoomName;
        this.announcement = announcement;
        this.broadcastUrl = broadcastUrl;
        this.status = status;
        this.colorType = colorType;
        this.channelInfo = channelInfo;
        this.chatRoomUser = chatRoomUser;
        this.inviteCode = inviteCode;
        this.position = position;
        this.userId = userId;
        this.outId = outId;
    }

    public String getAnnouncement() {
        return announcement;
    }

    public String getBroadcastUrl() {
        return broadcastUrl;
    }

    public ChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public String getChatRoomName() {
        return chatRoomName;
    }

    public List<RoomChannelUserBean> getChatRoomUser() {
        return chatRoomUser;
    }

    /**
     * Returns the raw code with no range check; pass it to a ColorType lookup, which maps 1–6 and
     * returns 0 for anything else.
     */
    public int getColorType() {
        return colorType;
    }

    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public String getInviteCode() {
        return inviteCode;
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

    public int getStatus() {
        return status;
    }

    public long getUserId() {
        return userId;
    }

    public void setAnnouncement(String announcement) {
        this.announcement = announcement;
    }

    public void setBroadcastUrl(String broadcastUrl) {
        this.broadcastUrl = broadcastUrl;
    }

    public void setChannelInfo(ChannelInfoBean channelInfo) {
        this.channelInfo = channelInfo;
    }

    public void setChatRoomName(String chatRoomName) {
        this.chatRoomName = chatRoomName;
    }

    public void setChatRoomUser(List<RoomChannelUserBean> chatRoomUser) {
        this.chatRoomUser = chatRoomUser;
    }

    /**
     * Any int is accepted; a value outside 1–6 only shows up later, as 0 from every ColorType
     * lookup.
     */
    public void setColorType(int colorType) {
        this.colorType = colorType;
    }

    public void setGameInfo(GameInfo bean) {
        gameInfo = bean;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setOutId(String outId) {
        this.outId = outId;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString. ChannelInfoBean has no override, so it
        // prints as class name and hash, while the user list prints each RoomChannelUserBean's
        // fields.
        return "RoomBean{" +
                "roomId='" + roomId + '\'' +
                ", chatRoomName='" + chatRoomName + '\'' +
                ", announcement='" + announcement + '\'' +
                ", broadcastUrl='" + broadcastUrl + '\'' +
                ", status=" + status +
                ", colorType=" + colorType +
                ", channelInfo=" + channelInfo +
                ", chatRoomUser=" + chatRoomUser +
                ", inviteCode='" + inviteCode + '\'' +
                ", position=" + position +
                ", userId=" + userId +
                ", outId='" + outId + '\'' +
                ", gameInfo=" + gameInfo +
                '}';
    }

    /****************************************************************************************************************************************
     *************************************************************** 自定义实体 *****************************************************************
     ***************************************************************************************************************************************/

    /**
     * 频道列表 频道 信息
     */
    public static class ChannelInfoBean {

        private String channelId;
        private String channelName;
        private int status;
        private long roomId;
        private long createUserId;
        /**
         * Null until set, which is separate from setting the enclosing ChannelInfoBean itself.
         */
        private RetBean ret;

        public String getChannelId() {
            return channelId;
        }

        public String getChannelName() {
            return channelName;
        }

        public long getCreateUserId() {
            return createUserId;
        }

        public RetBean getRet() {
            return ret;
        }

        public long getRoomId() {
            return roomId;
        }

        public int getStatus() {
            return status;
        }

        public void setChannelId(String channelId) {
            this.channelId = channelId;
        }

        public void setChannelName(String channelName) {
            this.channelName = channelName;
        }

        public void setCreateUserId(long createUserId) {
            this.createUserId = createUserId;
        }

        public void setRet(RetBean ret) {
            this.ret = ret;
        }

        public void setRoomId(long roomId) {
            this.roomId = roomId;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public static class RetBean {

            /**
             * Plain strings with no format check; each getter returns null for a field that was
             * never set.
             */
            private String pushUrl;
            private String name;
            private String rtmpPullUrl;
            private String hlsPullUrl;
            private String cid;
            private String httpPullUrl;
            private long ctime;

            public String getCid() {
                return cid;
            }

            public long getCtime() {
                return ctime;
            }

            public String getHlsPullUrl() {
                return hlsPullUrl;
            }

            public String getHttpPullUrl() {
                return httpPullUrl;
            }

            public String getName() {
                return name;
            }

            public String getPushUrl() {
                return pushUrl;
            }

            public String getRtmpPullUrl() {
                return rtmpPullUrl;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public void setCtime(long ctime) {
                this.ctime = ctime;
            }

            public void setHlsPullUrl(String hlsPullUrl) {
                this.hlsPullUrl = hlsPullUrl;
            }

            public void setHttpPullUrl(String httpPullUrl) {
                this.httpPullUrl = httpPullUrl;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setPushUrl(String pushUrl) {
                this.pushUrl = pushUrl;
            }

            public void setRtmpPullUrl(String rtmpPullUrl) {
                this.rtmpPullUrl = rtmpPullUrl;
            }
        }
    }

    /**
     * 频道列表 频道中的 人员 信息
     */
    public static class RoomChannelUserBean {

        /**
         * 实际座位 userId
         */
        private long userId;
        private String outId;
        private int sex;
        private String headImg;
        private String headImgSmall;
        /**
         * 座位号
         */
        private int position;
        private int mute;
        /**
         * Public and read or written directly, with no accessor; it starts false and is left out
         * of toString.
         */
        public boolean isSpeaking;//该字段 暂无，为自定义字段
        /**
         * Has accessors but is not printed by toString below.
         */
        private String userName;

        public String getHeadImg() {
            return headImg;
        }

        public String getHeadImgSmall() {
            return headImgSmall;
        }

        public int getMute() {
            return mute;
        }

        public String getOutId() {
            return outId;
        }

        public int getPosition() {
            return position;
        }

        public int getSex() {
            return sex;
        }

        public long getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setHeadImg(String headImg) {
            this.headImg = headImg;
        }

        public void setHeadImgSmall(String headImgSmall) {
            this.headImgSmall = headImgSmall;
        }

        public void setMute(int mute) {
            this.mute = mute;
        }

        public void setOutId(String outId) {
            this.outId = outId;
        }

        public void setPosition(int position) {
            this.position = position;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setUserId(long userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }

        @Override
        public String toString() {
            // Omits userName and isSpeaking, so two users that differ only in those print the
            // same.
            return "RoomChannelUserBean{" +
                    "userId=" + userId +
                    ", outId='" + outId + '\'' +
                    ", sex=" + sex +
                    ", headImg='" + headImg + '\'' +
                    ", headImgSmall='" + headImgSmall + '\'' +
                    ", position=" + position +
                    ", mute=" + mute +
                    '}';
        }
    }

    /**
     * 游戏信息
     */
    public static class GameInfo {
        /**
         * 游戏 Id
         */
        private long gameId;
        private String gameName;
        private String content;

        /**
         * Leaves gameId 0 and both strings null.
         */
        public GameInfo() {
        }

        public GameInfo(long gameId, String gameName, String content) {
            this.gameId = gameId;
            this.gameName = gameName;
            this.content = content;
        }

        public String getContent() {
            return content;
        }

        public long getGameId() {
            return gameId;
        }

        public String getGameName() {
            return gameName;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setGameId(long gameId) {
            this.gameId = gameId;
        }

        public void setGameName(String gameName) {
            this.gameName = gameName;
        }

        @Override
        public String toString() {
            // The strings are quoted and a null one prints as 'null' inside the quotes.
            return "GameInfo{" +
                    "gameId=" + gameId +
                    ", gameName='" + gameName + '\'' +
                    ", content='" + content + '\'' +
                    '}';
        }
    }

    /****************************************************************************************************************************************
     ****************************************************************** 扩展功能 ****************************************************************
     ***************************************************************************************************************************************/


    /**
     * 卡片颜色类型
     */
    public enum ColorType {

        // 红
        RED(1),

        // 黄
        YELLOW(2),

        // 绿
        GREEN(3),

        // 蓝色
        BLUE(4),

        // 紫色
        PURPLE(5),

        // 粉色
        PINK(6);

        /**
         * Each constant stores its own code, 1 to 6. The lookups below switch on the raw int
         * rather than reading v, so for example PINK(6) matches case 0x06 because the two numbers
         * are written to agree.
         */
        private int v = 0;

        ColorType(int value) {
            v = value;
        }

        /**
         * 根据颜色编码，返回卡片阴影颜色，未知编码返回 0。
         *
         * @param colorCode 类型编码
         */
        public static int parseBackgroundShadow(int colorCode) {
            // The strings use the #AARRGGBB form that Color.parseColor accepts, so the leading 55
            // alpha makes each shadow about one third opaque, for example case 0x04 gives a
            // translucent blue. The string is parsed on every call.
            switch (colorCode) {
                // 红色
                case 0x01:
                    return Color.parseColor("#55FF3E61");
                // 黄色
                case 0x02:
                    return Color.parseColor("#55FFA057");
                // 绿色
                case 0x03:
                    return Color.parseColor("#550BC386");
                // 蓝色
                case 0x04:
                    return Color.parseColor("#556871FF");
                // 紫色
                case 0x05:
                    return Color.parseColor("#553E29B1");
                // 粉色
                case 0x06:
                    return Color.parseColor("#55FD6075");
                // A colour int of 0 is fully transparent, so an unknown code draws no shadow
                // instead of throwing.
                default:
                    return 0;
            }
        }

        /**
         * 根据颜色编码，返回文字背景颜色，未知编码返回 0。
         *
         * @param colorCode 类型编码
         */
        public static int parseTextViewBackgroundColor(int colorCode) {
            // Here the alpha is FF, so these text backgrounds are fully opaque, unlike the shadows
            // above.
            switch (colorCode) {
                // 红色
                case 0x01:
                    return Color.parseColor("#FFFF4E4E");
                // 黄色
                case 0x02:
                    return Color.parseColor("#FFFFBA39");
                // 绿色
                case 0x03:
                    return Color.parseColor("#FF4DDD9A");
                // 蓝色
                case 0x04:
                    return Color.parseColor("#FF457FFD");
                // 紫色
                case 0x05:
                    return Color.parseColor("#FF6138BA");
                // 粉色
                case 0x06:
                    return Color.parseColor("#FFFF96A5");
                // Gives transparent for an unknown code, so the text is drawn with no visible
                // background.
                default:
                    return 0;
            }
        }

        /**
         * 根据颜色编码，返回系统消息背景资源 id，未知编码返回 0。
         *
         * @param colorCode 类型编码
         */
        public static int parseAlertHintBgColor(int colorCode) {
            // Returns a drawable resource id for the given code rather than a colour.
            switch (colorCode) {
                // 红色
                case 0x01:
                    return R.drawable.shape_chat_room_system_msg_bg_red;
                // 黄色
                case 0x02:
                    return R.drawable.shape_chat_room_system_msg_bg_yellow;
                // 绿色
                case 0x03:
                    return R.drawable.shape_chat_room_system_msg_bg_green;
                // 蓝色
                case 0x04:
                    return R.drawable.shape_chat_room_system_msg_bg_blue;
                // 紫色
                case 0x05:
                    return R.drawable.shape_chat_room_system_msg_bg_purple;
                // 粉色
                case 0x06:
                    return R.drawable.shape_chat_room_system_msg_bg_pink;
                default:
                    // Android never uses 0 as a resource id, so callers should check for it before
                    // loading a drawable.
                    return 0;
            }
        }

        /**
         * 根据颜色编码，返回卡片背景资源 id，未知编码返回 0。
         *
         * @param colorCode 类型编码
         */
        public static int parseBackgroundDrawable(int colorCode) {
            // The same 1–6 mapping as above, returning rounded card drawables.
            switch (colorCode) {
                // 红色
                case 0x01:
                    return R.drawable.bg_card_red;
                // 黄色
                case 0x02:
                    return R.drawable.bg_card_yellow;
                // 绿色
                case 0x03:
                    return R.drawable.bg_card_green;
                // 蓝色
                case 0x04:
                    return R.drawable.bg_card_blue;
                // 紫色
                case 0x05:
                    return R.drawable.bg_card_purple;
                // 粉色
                case 0x06:
                    return R.drawable.bg_card_pink;
                default:
                    return 0;
            }
        }

        /**
         * 根据颜色编码，返回无圆角卡片背景资源 id，未知编码返回 0。
         *
         * @param colorCode 类型编码
         */
        public static int parseBackgroundDrawableNotCorners(int colorCode) {
            // Same codes as parseBackgroundDrawable, but returning the matching drawables without
            // rounded corners, so the two lookups must be kept in the same case order.
            switch (colorCode) {
                // 红色
                case 0x01:
                    return R.drawable.bg_card_red_not_corners;
                // 黄色
                case 0x02:
                    return R.drawable.bg_card_yellow_not_corners;
                // 绿色
                case 0x03:
                    return R.drawable.bg_card_green_not_corners;
                // 蓝色
                case 0x04:
                    return R.drawable.bg_card_blue_not_corners;
                // 紫色
                case 0x05:
                    return R.drawable.bg_card_purple_not_corners;
                // 粉色
                case 0x06:
                    return R.drawable.bg_card_pink_not_corners;
                default:
                    return 0;
            }
        }

        /**
         * 根据颜色编码，返回首页频道图标资源 id，未知编码返回 0。
         *
         * @param colorCode 类型编码
         */
        public static int parseIndexIconDrawable(int colorCode) {
            // The images here are mipmap resources rather than drawables, so they are loaded from
            // R.mipmap.
            switch (colorCode) {
                // 红色
                case 0x01:
                    return R.mipmap.ic_index_red_room;
                // 黄色
                case 0x02:
                    return R.mipmap.ic_index_yellow_room;
                // 绿色
                case 0x03:
                    return R.mipmap.ic_index_green_room;
                // 蓝色
                case 0x04:
                    return R.mipmap.ic_index_blue_room;
                // 紫色
                case 0x05:
                    return R.mipmap.ic_index_purple_room;
                // 粉色
                case 0x06:
                    return R.mipmap.ic_index_pink_room;
                default:
                    // An unknown code gives 0, which is not a real resource, so no icon can be
                    // loaded for it.
                    return 0;
            }
        }
    }

}
