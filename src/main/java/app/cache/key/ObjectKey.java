/*
 * Wraps any non-null object as a Glide cache key: equality and hash codes come straight from the
 * wrapped object, while the disk cache key is built from the bytes of its toString() text.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;
import java.util.Objects;

public final class ObjectKey implements Key {
    public final Object object;

    public ObjectKey(Object obj) {
        this.object = obj;
        Objects.requireNonNull(obj, "Argument must not be null");
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ObjectKey)) {
            return false;
        }
        return this.object.equals(((ObjectKey) obj).object);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ObjectKey{object=");
        sb.append(this.object);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Objects that are unequal but print the same text feed identical bytes to the digest, so
        // they share one disk cache entry.
        messageDigest.update(this.object.toString().getBytes(Key.CHARSET));
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }
}
