// Stand-in for Firebase encoders' output context.
package com.google.firebase.encoders;

public interface ObjectEncoderContext {
}
