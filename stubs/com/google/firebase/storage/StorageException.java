// Stand-in for Firebase Storage's StorageException: wraps the local read failure.
package com.google.firebase.storage;

public class StorageException extends Exception {
    StorageException(Throwable cause) {
        super(cause.getMessage(), cause);
    }
}
