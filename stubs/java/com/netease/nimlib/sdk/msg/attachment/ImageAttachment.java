// Stand-in for the NetEase IM SDK's ImageAttachment: an image message's picture. The in-process IM
// uploads nothing: the URL is the local file's URI, and the size is read from the file's header.
package com.netease.nimlib.sdk.msg.attachment;

import android.graphics.BitmapFactory;
import android.net.Uri;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;

public class ImageAttachment implements MsgAttachment {
    private final String url;
    private final String displayName;
    private final int width;
    private final int height;

    public ImageAttachment(File file, String displayName) {
        this.url = Uri.fromFile(file).toString();
        this.displayName = displayName;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
        this.width = Math.max(options.outWidth, 0);
        this.height = Math.max(options.outHeight, 0);
    }

    /**
     * Rebuilds the attachment that toJson described.
     */
    public ImageAttachment(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        url = object.getString("url");
        displayName = object.optString("name");
        width = object.optInt("w");
        height = object.optInt("h");
    }

    public String getUrl() {
        return url;
    }

    /**
     * Same as getUrl here; the SDK gives a smaller thumbnail's URL.
     */
    public String getThumbUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    @Override
    public String toJson(boolean send) {
        try {
            return new JSONObject().put("url", url).put("name", displayName).put("w", width).put("h", height).toString();
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }
}
