// Stand-in for Firebase's protobuf encoder: its builder's fallback encoder (d).
package com.google.firebase.encoders.proto;

import com.google.firebase.encoders.json.a_2;

public class ProtobufEncoder {
    public static class Builder {
        public static final a_2 d = a_2.c;
    }
}
