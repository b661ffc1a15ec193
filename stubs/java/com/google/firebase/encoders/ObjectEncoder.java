// Stand-in for Firebase encoders' object encoder: encode(value, context).
package com.google.firebase.encoders;

public interface ObjectEncoder {
    void encode(Object value, Object context);
}
