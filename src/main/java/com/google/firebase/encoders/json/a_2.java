/*
 * Implements ObjectEncoder with two shared instances that differ only in the int given at
 * construction. Both branches of encode reject every object by throwing EncodingException, so
 * neither instance ever writes anything to the context.
 */
package com.google.firebase.encoders.json;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class a_2 implements ObjectEncoder {
    /**
     * Shared instance that takes branch 0 of encode.
     */
    public static final a_2 b = new a_2(0);
    /**
     * Shared instance that takes the default branch of encode.
     */
    public static final a_2 c = new a_2(1);
    public final int a;

    public a_2(int i) {
        this.a = i;
    }

    @Override // com.google.firebase.encoders.ObjectEncoder
    public final void encode(Object obj, Object obj2) {
        // Either branch puts the object's canonical class name in the message. For example, a
        // java.util.UUID gives "Couldn't find encoder for type java.util.UUID". obj must be
        // non-null because getClass is called on it. An anonymous or local class has no canonical
        // name, so its message ends in "null".
        switch (this.a) {
            case 0:
                ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) obj2;
                JsonDataEncoderBuilder.TimestampEncoder timestampEncoder2 = JsonDataEncoderBuilder.e;
                throw new EncodingException(new StringBuilder("Couldn't find encoder for type ")
                        .append(obj.getClass().getCanonicalName()).toString());
            default:
                ObjectEncoderContext objectEncoderContext2 = (ObjectEncoderContext) obj2;
                a_2 jsonUnsupportedEncoder = ProtobufEncoder.Builder.d;
                throw new EncodingException(new StringBuilder("Couldn't find encoder for type ")
                        .append(obj.getClass().getCanonicalName()).toString());
        }
    }
}
