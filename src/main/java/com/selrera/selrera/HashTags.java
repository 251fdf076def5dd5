/*
 * Plain holder for one hashtag record, which Firebase maps through its getters and setters. no is
 * kept as a String, so a count is stored as text such as "1" rather than as a number.
 */
package com.selrera.selrera;

/**
 * Database model for one hashtag entry. Firebase needs the empty constructor to build it from a
 * snapshot.
 */
public class HashTags {
    String tag;
    String no;
    String uid;

    public HashTags() {
    }

    public HashTags(String tag, String no, String uid) {
        this.tag = tag;
        this.no = no;
        this.uid = uid;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
