/*
 * A plain pair of user ids, uid and rcuid, with a no-argument constructor and getters and setters
 * so Firebase can map a database child onto it.
 */
package com.selrera.selrera;

public class Follow {
    String uid;
    String rcuid;

    public Follow() {
    }

    public Follow(String uid, String rcuid) {
        this.uid = uid;
        this.rcuid = rcuid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getRcuid() {
        return rcuid;
    }

    public void setRcuid(String rcuid) {
        this.rcuid = rcuid;
    }
}
