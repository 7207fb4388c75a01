// Stand-in for Firebase Storage's StorageReference: a path below the stand-in's local folder.
package com.google.firebase.storage;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

public class StorageReference {
    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    public StorageReference child(String path) {
        return new StorageReference(new File(file, path));
    }

    /** Copies the file to the destination; the returned task is already complete. */
    public FileDownloadTask getFile(File destination) {
        long copied = 0;
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(destination)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; copied += n) {
                out.write(buffer, 0, n);
            }
        } catch (Exception e) {
            return new FileDownloadTask(null, new StorageException(e));
        }
        return new FileDownloadTask(new FileDownloadTask.TaskSnapshot(copied), null);
    }
}
