package com.tordalio.fansclub.util;

import android.text.TextUtils;

import com.tordalio.fansclub.constant.AppConfig;

import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * Emoticons sent as text: the content is "[emoticon:KEY]", and the image for KEY is looked up on
 * the server, which answers {"errcode":0,"data":{"img":URL}}.
 */
public class EmojiUtils {

    private static final String PREFIX = "[emoticon:";
    private static final String SUFFIX = "]";

    /**
     * Needs at least one character of key: "[emoticon:]" is rejected, while "[emoticon:a]" passes.
     */
    public static boolean isEmoticon(String content) {
        return content != null && content.startsWith(PREFIX) && content.endsWith(SUFFIX)
                && content.length() > PREFIX.length() + SUFFIX.length();
    }

    /**
     * Address of the lookup for the emoticon in content.
     */
    public static String getEmoticonUrl(String content) {
        // Assumes isEmoticon(content) is true; otherwise the substring bounds can be invalid.
        String key = content.substring(PREFIX.length(), content.length() - SUFFIX.length());
        try {
            // Encoding keeps characters such as "&" or spaces inside the single key parameter.
            key = URLEncoder.encode(key, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // If encoding fails, the raw key is kept.
            e.printStackTrace();
        }
        return AppConfig.API_BASE_URL + "emoticon/emoticonInfo?key=" + key;
    }

    /**
     * The image address in a lookup reply, or "" when the reply carries none.
     */
    public static String parseImageUrl(String response) {
        if (TextUtils.isEmpty(response)) {
            return "";
        }
        try {
            // A missing or non-object "data" gives "".
            JSONObject data = new JSONObject(response).optJSONObject("data");
            // optString gives "" when "img" is absent.
            return data == null ? "" : data.optString("img");
        } catch (Exception e) {
            // Unparseable JSON also gives "" instead of throwing.
            return "";
        }
    }
}
