/*
 * Plain holder for one comment record, which Firebase maps through the getters and setters because
 * the fields are package-private. Both constructors leave every field settable afterwards.
 */
package com.selrera.selrera;

/**
 * Database model for one comment: its text, its author (uid), the post's author (rcuid) and the
 * time in epoch milliseconds. Firebase needs the empty constructor to build it from a snapshot.
 */
public class Comments {
    String post;
    String uid;
    String rcuid;
    /**
     * Primitive, so a record without a time key keeps 0 rather than null.
     */
    long time;

    public Comments() {
    }

    public Comments(String post, String uid, String rcuid, long time) {
        this.post = post;
        this.uid = uid;
        this.rcuid = rcuid;
        this.time = time;
    }

    public String getPost() {
        return post;
    }

    public void setPost(String post) {
        this.post = post;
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

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
