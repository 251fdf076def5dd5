/*
 * Plain holder for one post record, which Firebase maps through its getters and setters. FeedTest
 * writes posts with the three-argument constructor, and the feed reads them back through the
 * getters.
 */
package com.selrera.selrera;

/**
 * Database model for one post. image is the picture's address, or "photo" for a post without a
 * picture. Firebase needs the empty constructor to build it from a snapshot.
 */
public class Posts {
    String image;
    String post;
    String uid;

    public Posts() {
    }

    public Posts(String image, String post, String uid) {
        this.image = image;
        this.post = post;
        this.uid = uid;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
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
}
