// Stand-in for Firebase (not served), under the short name the app's hubs use: FirebaseCommonRegistrar and its safe-value helper b.
package com.google.firebase;

public class FirebaseCommonRegistrar {
    /** Makes a value safe for a user-agent entry. */
    public static String b(String value) {
        return value.replace(' ', '_').replace('/', '_');
    }
}
