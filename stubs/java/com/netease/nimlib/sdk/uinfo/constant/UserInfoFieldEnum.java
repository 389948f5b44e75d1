// Stand-in for the NetEase IM SDK's UserInfoFieldEnum: the profile fields an account can update.
package com.netease.nimlib.sdk.uinfo.constant;

/**
 * Holds only part of the SDK's constants.
 */
public enum UserInfoFieldEnum {
    Name, AVATAR
}
