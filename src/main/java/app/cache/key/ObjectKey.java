package app.cache.key;

import a3.CacheKey;

import java.security.MessageDigest;
import java.util.Objects;

/**
 * Cache key around one non-null object. Equality, hash and digest all come from it, so its equals,
 * hashCode and toString must agree.
 */
public final class ObjectKey implements CacheKey {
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
        StringBuilder sb = android.support.v4.media.b_2.c("ObjectKey{object=");
        sb.append(this.object);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void updateDigest(MessageDigest messageDigest) {
        // The digest is built from toString, so equal objects must produce identical text for the
        // keys to match.
        messageDigest.update(this.object.toString().getBytes(CacheKey.CHARSET));
    }

    @Override
    public final int hashCode() {
        return this.object.hashCode();
    }
}
