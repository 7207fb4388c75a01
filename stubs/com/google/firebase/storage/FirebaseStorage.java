// Stand-in for Firebase Storage: no cloud bucket can be had here, so files are served from a
// local folder, set by the system property firebase.storage.root (default: the folder
// firebase-storage in the working directory). Bucket names are not used.
package com.google.firebase.storage;

import java.io.File;

public class FirebaseStorage {
    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    public static FirebaseStorage getInstance(String bucket) {
        return INSTANCE;
    }

    public StorageReference getReference() {
        return new StorageReference(new File(System.getProperty("firebase.storage.root", "firebase-storage")));
    }
}
