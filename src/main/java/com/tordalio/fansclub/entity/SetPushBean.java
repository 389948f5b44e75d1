/*
 * Holds push notification switches keyed by type number, using Gson's @SerializedName. JSON keys
 * "1" to "5" and "7" map to the boolean fields, and a missing key leaves its field false.
 */
package com.tordalio.fansclub.entity;

import com.google.gson.annotations.SerializedName;

/**
 * 推送开关，键为推送类型编号
 */
public class SetPushBean {

    @SerializedName("1")
    private boolean pushOption1;
    @SerializedName("2")
    private boolean pushOption2;
    @SerializedName("3")
    private boolean pushOption3;
    @SerializedName("4")
    private boolean pushOption4;
    @SerializedName("5")
    private boolean pushOption5;
    /**
     * There is no field for key "6", so Gson skips that key when reading and never writes it. The
     * field names follow the JSON keys, so a new type needs both a field and a matching
     * annotation.
     */
    @SerializedName("7")
    private boolean pushOption7;

    public boolean isPushOption1() {
        return pushOption1;
    }

    public boolean isPushOption2() {
        return pushOption2;
    }

    public boolean isPushOption3() {
        return pushOption3;
    }

    public boolean isPushOption4() {
        return pushOption4;
    }

    public boolean isPushOption5() {
        return pushOption5;
    }

    public boolean isPushOption7() {
        return pushOption7;
    }

    public void setPushOption1(boolean pushOption1) {
        this.pushOption1 = pushOption1;
    }

    public void setPushOption2(boolean pushOption2) {
        this.pushOption2 = pushOption2;
    }

    public void setPushOption3(boolean pushOption3) {
        this.pushOption3 = pushOption3;
    }

    public void setPushOption4(boolean pushOption4) {
        this.pushOption4 = pushOption4;
    }

    public void setPushOption5(boolean pushOption5) {
        this.pushOption5 = pushOption5;
    }

    public void setPushOption7(boolean pushOption7) {
        this.pushOption7 = pushOption7;
    }
}
