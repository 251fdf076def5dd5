// Stand-in for the Firebase Realtime Database client, which is not served here.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

/** The data at one path at the time it was read; the tree never changes a node in place. */
public class DataSnapshot {
    private final DatabaseReference ref;
    private final Object value;

    DataSnapshot(DatabaseReference ref, Object value) {
        this.ref = ref;
        this.value = value;
    }

    public boolean exists() {
        return value != null;
    }

    /** A Map for a node, the value itself for a leaf, null where nothing is stored. */
    public Object getValue() {
        return value instanceof Map ? Collections.unmodifiableMap((Map<?, ?>) value) : value;
    }

    /**
     * A leaf converts only to its own stored class, so asking for Integer on a stored Long throws
     * here, while Firebase converts between number types.
     */
    public <T> T getValue(Class<T> valueType) {
        return Tree.load(value, valueType);
    }

    public DataSnapshot child(String path) {
        return new DataSnapshot(ref.child(path), Tree.read(value, path));
    }

    public long getChildrenCount() {
        return value instanceof Map ? ((Map<?, ?>) value).size() : 0;
    }

    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof Map) {
            for (Object key : ((Map<?, ?>) value).keySet()) {
                children.add(child((String) key));
            }
        }
        return children;
    }

    public String getKey() {
        return ref.getKey();
    }

    public DatabaseReference getRef() {
        return ref;
    }
}
