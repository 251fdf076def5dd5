// Stand-in for the Firebase Realtime Database client, which is not served here.
package com.google.firebase.database;

import java.util.regex.Pattern;

public class DatabaseReference extends Query {
    private static final Pattern INVALID_KEY = Pattern.compile("[.#$\\[\\]\\x00-\\x1f\\x7f]");

    DatabaseReference(String path) {
        super(path);
    }

    /** Refuses, as the real client does, a key holding '.', '#', '$', '[', ']' or a control character. */
    public DatabaseReference child(String pathString) {
        if (INVALID_KEY.matcher(pathString).find()) {
            throw new DatabaseException("Invalid database path: " + pathString);
        }
        return new DatabaseReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    /** A child under a new key that sorts after every key pushed before it. */
    public DatabaseReference push() {
        // The key is '-' and a number, unlike the twenty-character push IDs Firebase makes.
        return child(Tree.pushKey());
    }

    public void setValue(Object value) {
        Tree.write(path, Tree.store(value));
    }

    public void removeValue() {
        Tree.write(path, null);
    }

    public String getKey() {
        return path.isEmpty() ? null : path.substring(path.lastIndexOf('/') + 1);
    }

    @Override
    public DatabaseReference getRef() {
        return this;
    }
}
