/*
 * Holds at most one pending jump target in a singleton. setJumpTarget replaces any earlier value.
 * consumeJumpTarget returns the value once and then clears it, so the next call returns null until
 * a new target is set.
 */
package com.tordalio.fansclub.manager;

public class NotificationJumpManager {
    private enum Instance {
        INSTANCE;
        NotificationJumpManager manager;

        Instance() {
            manager = new NotificationJumpManager();
        }
    }

    public static NotificationJumpManager getInstance() {
        return Instance.INSTANCE.manager;
    }

    private NotificationJumpManager() {
    }

    private String jumpTarget;

    public void setJumpTarget(String jumpTarget) {
        this.jumpTarget = jumpTarget;
    }

    public String consumeJumpTarget() {
        String ret = jumpTarget;
        jumpTarget = null;
        return ret;
    }
}
