// Stand-in for Cloud Storage for Firebase's FileDownloadTask (firebase-storage, not served here).
package com.google.firebase.storage;

/**
 * A download that has already failed with the given exception and writes no file, unlike the
 * library's download.
 */
public class FileDownloadTask extends StorageTask<FileDownloadTask.TaskSnapshot> {
    FileDownloadTask(Exception failure) {
        super(failure);
    }

    public class TaskSnapshot {
        private final long bytesTransferred;
        private final long totalByteCount;

        TaskSnapshot(long bytesTransferred, long totalByteCount) {
            this.bytesTransferred = bytesTransferred;
            this.totalByteCount = totalByteCount;
        }

        public long getBytesTransferred() {
            return bytesTransferred;
        }

        public long getTotalByteCount() {
            return totalByteCount;
        }
    }
}
