// Stand-in for the Firebase Realtime Database server and its client cache: the process's one
// in-memory tree. A write replaces the nodes on its path with new ones, so a snapshot handed out
// before it keeps the data it was read with.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

final class Tree {
    private static Object root;
    private static long lastPushKey;
    private static final List<Listening> listenings = new ArrayList<>();

    /** One added listener: its path, and for a child listener the children it was last told of. */
    private static final class Listening {
        final String path;
        final Object listener;
        final boolean child;
        Map<String, Object> children = new TreeMap<>();

        Listening(String path, Object listener, boolean child) {
            this.path = path;
            this.listener = listener;
            this.child = child;
        }
    }

    private Tree() {
    }

    static synchronized String pushKey() {
        lastPushKey = Math.max(System.currentTimeMillis() * 1000, lastPushKey + 1);
        return "-" + lastPushKey;
    }

    static synchronized void listen(String path, Object listener, boolean child) {
        Listening listening = new Listening(path, listener, child);
        listenings.add(listening);
        deliverLater(listening);
    }

    static synchronized void unlisten(Object listener) {
        listenings.removeIf(listening -> listening.listener == listener);
    }

    /** Puts value (already in stored form, null to remove) at path and tells the listeners. */
    static synchronized void write(String path, Object value) {
        root = replace(root, path.isEmpty() ? new String[0] : path.split("/"), 0, value);
        for (Listening listening : listenings) {
            String at = listening.path;
            if (at.isEmpty() || path.isEmpty() || at.equals(path)
                    || at.startsWith(path + "/") || path.startsWith(at + "/")) {
                deliverLater(listening);
            }
        }
    }

    private static Object replace(Object node, String[] keys, int index, Object value) {
        if (index == keys.length) {
            return value;
        }
        TreeMap<String, Object> map = new TreeMap<>(children(node));
        Object child = replace(map.get(keys[index]), keys, index + 1, value);
        if (child == null) {
            map.remove(keys[index]);
        } else {
            map.put(keys[index], child);
        }
        return map.isEmpty() ? null : map;
    }

    static Object read(Object node, String path) {
        for (String key : path.isEmpty() ? new String[0] : path.split("/")) {
            node = node instanceof Map ? children(node).get(key) : null;
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> children(Object node) {
        return node instanceof Map ? (Map<String, Object>) node : new TreeMap<>();
    }

    private static void deliverLater(Listening listening) {
        new Handler(Looper.getMainLooper()).post(() -> deliver(listening));
    }

    private static void deliver(Listening listening) {
        Object data;
        synchronized (Tree.class) {
            if (!listenings.contains(listening)) {
                return;
            }
            data = read(root, listening.path);
        }
        DatabaseReference ref = new DatabaseReference(listening.path);
        // No listener is ever cancelled here, unlike Firebase, which calls onCancelled when a read
        // is refused.
        if (!listening.child) {
            ((ValueEventListener) listening.listener).onDataChange(new DataSnapshot(ref, data));
            return;
        }
        ChildEventListener listener = (ChildEventListener) listening.listener;
        Map<String, Object> before = listening.children;
        Map<String, Object> now = children(data);
        listening.children = now;
        for (Map.Entry<String, Object> child : before.entrySet()) {
            if (!now.containsKey(child.getKey())) {
                listener.onChildRemoved(new DataSnapshot(ref.child(child.getKey()), child.getValue()));
            }
        }
        String previous = null;
        for (Map.Entry<String, Object> child : now.entrySet()) {
            DataSnapshot snapshot = new DataSnapshot(ref.child(child.getKey()), child.getValue());
            if (!before.containsKey(child.getKey())) {
                listener.onChildAdded(snapshot, previous);
            } else if (!before.get(child.getKey()).equals(child.getValue())) {
                listener.onChildChanged(snapshot, previous);
            }
            previous = child.getKey();
        }
    }

    /** The stored form of a value: maps, strings, whole numbers as Long, and objects through their getters. */
    static Object store(Object value) {
        if (value == null || value instanceof String || value instanceof Boolean || value instanceof Double) {
            return value;
        }
        if (value instanceof Float) {
            return ((Float) value).doubleValue();
        }
        if (value instanceof Number) {
            return ((Number) value).longValue();
        }
        TreeMap<String, Object> map = new TreeMap<>();
        if (value instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                putStored(map, entry.getKey().toString(), entry.getValue());
            }
        } else {
            // Only getX methods are read, unlike Firebase, which also serializes isX getters and
            // public fields and honours @Exclude.
            for (Method method : value.getClass().getMethods()) {
                String name = method.getName();
                if (name.startsWith("get") && name.length() > 3 && method.getParameterCount() == 0
                        && method.getDeclaringClass() != Object.class) {
                    try {
                        putStored(map, Character.toLowerCase(name.charAt(3)) + name.substring(4), method.invoke(value));
                    } catch (ReflectiveOperationException e) {
                        throw new DatabaseException("Can't read " + name + ": " + e);
                    }
                }
            }
        }
        return map.isEmpty() ? null : map;
    }

    private static void putStored(Map<String, Object> map, String key, Object value) {
        Object stored = store(value);
        if (stored != null) {
            map.put(key, stored);
        }
    }

    /** A stored value as valueType: a node becomes a new object filled through its setters. */
    static <T> T load(Object value, Class<T> valueType) {
        if (value == null || valueType.isInstance(value)) {
            return valueType.cast(value);
        }
        if (!(value instanceof Map)) {
            throw new DatabaseException("Can't convert " + value + " to " + valueType.getName());
        }
        try {
            Constructor<T> constructor = valueType.getDeclaredConstructor();
            constructor.setAccessible(true);
            T object = constructor.newInstance();
            for (Map.Entry<String, Object> field : children(value).entrySet()) {
                String setter = "set" + Character.toUpperCase(field.getKey().charAt(0)) + field.getKey().substring(1);
                // Only setters are filled, unlike Firebase, which also sets public fields.
                for (Method method : valueType.getMethods()) {
                    if (method.getName().equals(setter) && method.getParameterCount() == 1) {
                        method.invoke(object, asType(field.getValue(), method.getParameterTypes()[0]));
                    }
                }
            }
            return object;
        } catch (ReflectiveOperationException e) {
            throw new DatabaseException("Can't convert to " + valueType.getName() + ": " + e);
        }
    }

    private static Object asType(Object value, Class<?> type) {
        if (!(value instanceof Number)) {
            return value;
        }
        Number number = (Number) value;
        if (type == int.class || type == Integer.class) {
            return number.intValue();
        }
        if (type == double.class || type == Double.class) {
            return number.doubleValue();
        }
        if (type == long.class || type == Long.class) {
            return number.longValue();
        }
        return value;
    }
}
