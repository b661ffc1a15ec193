// Stand-in for Firebase's app object: only the persistence key the heartbeat classes read.
package com.google.firebase;

public class FirebaseApp {
    private final String name;

    public FirebaseApp(String name) {
        this.name = name;
    }

    /** The key that names this app's stored data. */
    public String d() {
        return name;
    }
}
