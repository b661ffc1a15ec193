// Stand-in for Firebase's JSON encoder builder: its timestamp encoder (e), which a_2 names.
package com.google.firebase.encoders.json;

public class JsonDataEncoderBuilder {
    public static final TimestampEncoder e = new TimestampEncoder();

    public static final class TimestampEncoder {
    }
}
