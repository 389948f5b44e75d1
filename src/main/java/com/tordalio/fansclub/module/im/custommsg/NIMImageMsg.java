/*
 * Carries a custom emoticon image, held in the payload's imgInfo object. It keeps full and
 * thumbnail image references plus width, height, size, format and a content MD5. create copies
 * these values from an EmoticonImgBean into a type 2 payload. It then parses that payload back
 * through the constructor, so built and received messages share one reading path.
 */
package com.tordalio.fansclub.module.im.custommsg;

import com.tordalio.fansclub.entity.EmoticonImgBean;

import org.json.JSONException;
import org.json.JSONObject;

/*自定义消息类型
* 自定义表情
* */

public class NIMImageMsg extends NIMMsgAttachment {
    private String image; // 大图

    private String thumb; // 缩略图
    private int imageWidth; // 宽
    private int imageHeight; // 高
    private String imageSize; // 大小
    private String imageFormat; // 图片格式
    private String imageContentMd5; // MD5

    public NIMImageMsg(JSONObject tatJson) {
        super(tatJson);
        // imgInfo is fetched outside the try. Every key after it is required, and the first
        // missing or mistyped key stops parsing. That field and all later ones then stay null or
        // 0. Example: an imgInfo without imageSize still sets image, thumb, imageWidth and
        // imageHeight. It leaves imageSize, imageFormat and imageContentMd5 null.
        JSONObject imgInfo = getObj("imgInfo");

        try {
            image = imgInfo.getString("image");
            thumb = imgInfo.getString("thumb");
            imageWidth = imgInfo.getInt("imageWidth");
            imageHeight = imgInfo.getInt("imageHeight");
            imageSize = imgInfo.getString("imageSize");
            imageFormat = imgInfo.getString("imageFormat");
            imageContentMd5 = imgInfo.getString("imageContentMd5");

        } catch (JSONException e) {
        }
    }

    /**
     * Returns null when the bean or its getImgInfo() result is null, because the exception that
     * follows is caught.
     */
    public static NIMImageMsg create(EmoticonImgBean b) {
        try {
            JSONObject O = new JSONObject();
            O.put("type", 2);
            O.put("msg", "自定义表情消息");

            JSONObject imgInfo = new JSONObject();
            imgInfo.put("image", b.getImg());
            imgInfo.put("thumb", b.getSmallImg());
            imgInfo.put("imageWidth", b.getImgInfo().getWidth());
            imgInfo.put("imageHeight", b.getImgInfo().getHeight());
            imgInfo.put("imageSize", b.getImgInfo().getSize());
            imgInfo.put("imageFormat", b.getImgInfo().getFormat());
            imgInfo.put("imageContentMd5", b.getImgInfo().getContentMd5());
            O.put("imgInfo", imgInfo);

            return new NIMImageMsg(O);
        } catch (Exception e) {
            return null;
        }
    }

    public String getImage() {
        return image;
    }

    public String getImageContentMd5() {
        return imageContentMd5;
    }

    public String getImageFormat() {
        return imageFormat;
    }

    public int getImageHeight() {
        return imageHeight;
    }

    public String getImageSize() {
        return imageSize;
    }

    public int getImageWidth() {
        return imageWidth;
    }

    public String getThumb() {
        return thumb;
    }

    @Override
    public String toString() {
        return "NIMImageMsg{" +
                ", image='" + image + '\'' +
                ", thumb='" + thumb + '\'' +
                ", imageWidth='" + imageWidth + '\'' +
                ", imageHeight='" + imageHeight + '\'' +
                ", imageSize='" + imageSize + '\'' +
                ", imageFormat='" + imageFormat + '\'' +
                ", imageContentMd5='" + imageContentMd5 + '\'' +
                '}';
    }
}
