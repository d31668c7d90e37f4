// Stand-in for Cloud Firestore's FirebaseFirestoreException: an error with its Firestore status code.
package com.google.firebase.firestore;

import com.google.firebase.FirebaseException;

public class FirebaseFirestoreException extends FirebaseException {
    public enum Code {
        RESOURCE_EXHAUSTED(8),
        OUT_OF_RANGE(11),
        UNAVAILABLE(14);

        private final int value;

        Code(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }
    }

    private final Code code;

    public FirebaseFirestoreException(String detailMessage, Code code) {
        super(detailMessage);
        this.code = code;
    }

    public Code getCode() {
        return code;
    }
}
