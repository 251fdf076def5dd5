// Stand-in for the Firebase Realtime Database client, which is not served here: one in-memory
// tree for the process, with the same listeners, delivered on the main looper.
package com.google.firebase.database;

public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference("");
    }
}
