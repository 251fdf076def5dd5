// Stand-in for Firebase Cloud Storage, which is not served here.
package com.google.firebase.storage;

public class UploadTask {
    /**
     * Carries nothing, unlike Firebase's snapshot, which reports bytes transferred and metadata.
     */
    public static class TaskSnapshot {
    }
}
