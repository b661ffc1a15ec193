// Stand-in for Firebase's user agent publisher: a() gives the user agent string.
package com.google.firebase.platforminfo;

public interface UserAgentPublisher {
    String a();
}
