/*
 * Shared constants for relayed content: type codes that a bean's type is compared against, and
 * string keys for position, image list and picture path.
 */
package com.tordalio.fansclub.module.publish;

/**
 * 转发
 */

public class PublishConstants {

    public static final int TYPE_PICTURE = 9;

    public static final int TYPE_URL = 10;

    public static final int TYPE_TOUTIAO = 11;

    public static final String KEY_POSITION = "position";

    public static final String KEY_IMG_LIST = "img_list";

    public static final String KEY_PIC_PATH = "pic_path";


}
