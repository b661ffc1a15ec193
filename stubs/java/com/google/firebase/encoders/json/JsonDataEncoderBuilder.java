// Stand-in for Firebase's JSON encoder builder: its timestamp encoder (e).
package com.google.firebase.encoders.json;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class JsonDataEncoderBuilder {
    public static final TimestampEncoder e = new TimestampEncoder();

    /** Writes dates as RFC 3339 text in UTC. */
    public static final class TimestampEncoder {
        public String encode(Date date) {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'", Locale.US);
            format.setTimeZone(TimeZone.getTimeZone("UTC"));
            return format.format(date);
        }
    }
}
