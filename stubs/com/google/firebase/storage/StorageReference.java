// Stand-in for Firebase Cloud Storage, which is not served here: an object is a file at its path
// under java.io.tmpdir/firebase-storage.
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    public StorageReference child(String pathString) {
        return new StorageReference(path.isEmpty() ? pathString : path + "/" + pathString);
    }

    private File file() {
        return new File(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"), path);
    }

    /** Copies the bytes of a file: Uri to this path. */
    public Task<UploadTask.TaskSnapshot> putFile(Uri uri) {
        TaskCompletionSource<UploadTask.TaskSnapshot> result = new TaskCompletionSource<>();
        try {
            file().getParentFile().mkdirs();
            Files.copy(new File(uri.getPath()).toPath(), file().toPath(), StandardCopyOption.REPLACE_EXISTING);
            result.setResult(new UploadTask.TaskSnapshot());
        } catch (IOException e) {
            result.setException(e);
        }
        return result.getTask();
    }

    public Task<Uri> getDownloadUrl() {
        TaskCompletionSource<Uri> result = new TaskCompletionSource<>();
        if (file().isFile()) {
            // The URL is a file: Uri of the local copy, unlike Firebase, which gives an https
            // download URL.
            result.setResult(Uri.fromFile(file()));
        } else {
            result.setException(new FileNotFoundException("Object does not exist at location " + path));
        }
        return result.getTask();
    }
}
