// Stand-in for the NetEase IM SDK's QueryDirectionEnum: history queries go from an anchor towards
// older messages.
package com.netease.nimlib.sdk.msg.model;

/**
 * The SDK also has QUERY_NEW.
 */
public enum QueryDirectionEnum {
    QUERY_OLD
}
