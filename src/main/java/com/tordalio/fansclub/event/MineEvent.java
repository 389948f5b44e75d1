/*
 * Wraps a MineBean that may be null; hasMine reports whether one is present, so callers check it
 * before using getMine.
 */
package com.tordalio.fansclub.event;

import com.tordalio.fansclub.entity.MineBean;

public class MineEvent {

    private final MineBean mine;

    public MineEvent(MineBean mine) {
        this.mine = mine;
    }

    public MineBean getMine() {
        return mine;
    }

    public boolean hasMine() {
        return mine != null;
    }
}
