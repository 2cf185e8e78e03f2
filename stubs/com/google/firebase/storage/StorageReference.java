// Stand-in for Cloud Storage for Firebase's StorageReference (firebase-storage, not served here).
package com.google.firebase.storage;

import android.net.Uri;
import androidx.annotation.NonNull;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.File;
import java.io.InputStream;

/**
 * A reference that holds only a path and no bucket. Every upload, download, URL, delete and list
 * request fails at once with the offline storage error, where the library contacts the server.
 */
public class StorageReference {
    private final String path;

    StorageReference(String path) {
        this.path = path;
    }

    /** Joins the child path on, dropping empty segments and repeated slashes. */
    @NonNull
    public StorageReference child(@NonNull String pathString) {
        StringBuilder joined = new StringBuilder(path);
        for (String segment : pathString.split("/")) {
            if (!segment.isEmpty()) {
                if (joined.length() > 0) {
                    joined.append('/');
                }
                joined.append(segment);
            }
        }
        return new StorageReference(joined.toString());
    }

    @NonNull
    String getPath() {
        return "/" + path;
    }

    @NonNull
    public String getName() {
        return path.substring(path.lastIndexOf('/') + 1);
    }

    @NonNull
    public UploadTask putBytes(@NonNull byte[] bytes) {
        return new UploadTask(StorageException.offline(getPath()));
    }

    @NonNull
    public UploadTask putStream(@NonNull InputStream stream) {
        return new UploadTask(StorageException.offline(getPath()));
    }

    @NonNull
    public FileDownloadTask getFile(@NonNull File destination) {
        return new FileDownloadTask(StorageException.offline(getPath()));
    }

    @NonNull
    public Task<Uri> getDownloadUrl() {
        return Tasks.forException(StorageException.offline(getPath()));
    }

    @NonNull
    public Task<Void> delete() {
        return Tasks.forException(StorageException.offline(getPath()));
    }

    @NonNull
    public Task<ListResult> listAll() {
        return Tasks.forException(StorageException.offline(getPath()));
    }

    @NonNull
    @Override
    public String toString() {
        return "gs://" + getPath();
    }
}
