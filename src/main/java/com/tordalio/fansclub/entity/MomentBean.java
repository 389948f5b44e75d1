/*
 * Wraps one MomentListBean with an untyped hotComment list; serializing it succeeds only if both
 * values and the list's elements are null or Serializable at runtime.
 */
package com.tordalio.fansclub.entity;

import java.io.Serializable;
import java.util.List;

public class MomentBean implements Serializable{

    private MomentListBean momentInfo;

    public MomentListBean getMomentInfo() {
        return momentInfo;
    }

    public void setMomentInfo(MomentListBean momentInfo) {
        this.momentInfo = momentInfo;
    }

    private List<?> hotComment;

    public List<?> getHotComment() {
        return hotComment;
    }

    public void setHotComment(List<?> hotComment) {
        this.hotComment = hotComment;
    }
}
