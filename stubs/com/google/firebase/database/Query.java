// Stand-in for the Firebase Realtime Database client, which is not served here.
package com.google.firebase.database;

/**
 * This stub Query offers no ordering or filtering methods such as orderByChild or limitToFirst,
 * unlike the Firebase Query.
 */
public class Query {
    final String path;

    Query(String path) {
        this.path = path;
    }

    public DatabaseReference getRef() {
        return new DatabaseReference(path);
    }

    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        Tree.listen(path, listener, false);
        return listener;
    }

    public ChildEventListener addChildEventListener(ChildEventListener listener) {
        Tree.listen(path, listener, true);
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        Tree.unlisten(listener);
    }

    public void removeEventListener(ChildEventListener listener) {
        Tree.unlisten(listener);
    }
}
