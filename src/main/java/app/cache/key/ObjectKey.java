/*
 * Wraps any non-null object as a Glide cache key. Equality, hash code, string form and disk digest
 * are all taken from the wrapped object.
 */
package app.cache.key;

import com.bumptech.glide.load.Key;

import java.security.MessageDigest;

import com.bumptech.glide.util.Preconditions;

public final class ObjectKey implements Key {
    public final Object value;

    public ObjectKey(Object object) {
        // Rejecting null here lets every other method call value's methods without checks.
        Preconditions.checkNotNull(object, "Argument must not be null");
        this.value = object;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof ObjectKey) {
            return this.value.equals(((ObjectKey) object).value);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ObjectKey{object=");
        sb.append(this.value);
        sb.append('}');
        return sb.toString();
    }

    @Override
    public final void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only the toString bytes in Key.CHARSET reach the digest, so two values whose strings
        // match share a disk cache entry even when equals says they differ.
        messageDigest.update(value.toString().getBytes(Key.CHARSET));
    }
}
