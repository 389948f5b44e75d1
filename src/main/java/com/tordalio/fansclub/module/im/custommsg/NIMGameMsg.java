/*
 * Wraps a game custom message, reading category, gameId, gameName and content from the payload's
 * info object. Each key is optional and keeps its default when absent. The class only parses
 * payloads and has no method that builds one.
 */
package com.tordalio.fansclub.module.im.custommsg;

import org.json.JSONObject;

public class NIMGameMsg extends NIMMsgAttachment {

    private int category;
    private long gameId;
    private String gameName;
    private String content;

    public NIMGameMsg(JSONObject payload) {
        super(payload);
        // Any exception is swallowed, including a missing info object. Fields read before the
        // failure keep their values and the rest stay 0 or null. Example: info
        // {"category":1,"gameId":"abc"} sets category to 1, fails on gameId, and leaves gameName
        // and content null.
        try {
            JSONObject info = payload.getJSONObject("info");
            if(info.has("category")){
                category = info.getInt("category");
            }
            if(info.has("gameId")){
                gameId = info.getLong("gameId");
            }
            if(info.has("gameName")){
                gameName = info.getString("gameName");
            }
            if(info.has("content")){
                content = info.getString("content");
            }
        } catch (Exception e) {
        }
    }

    public int getCategory() {
        return category;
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

    @Override
    public String toString() {
        return "NIMGameMsg{" +
                "category=" + category +
                ", gameId=" + gameId +
                ", gameName='" + gameName + '\'' +
                ", content='" + content + '\'' +
                '}';
    }
}
