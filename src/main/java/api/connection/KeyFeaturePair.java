/*
 * Pairs a ClientKey with a Feature so the pair can act as a hash key. equals, hashCode and
 * toString are all derived from exactly these two final fields, so equal pairs hash to the same
 * bucket.
 */
package api.connection;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.Objects;

import java.util.Arrays;

public final class KeyFeaturePair {
    public final ClientKey key;
    public final Feature feature;

    public KeyFeaturePair(ClientKey clientKey, Feature feature) {
        this.key = clientKey;
        this.feature = feature;
    }

    @Override
    public final boolean equals(Object object) {
        if (object == null || !(object instanceof KeyFeaturePair)) {
            return false;
        }
        KeyFeaturePair keyFeaturePair = (KeyFeaturePair) object;
        // Objects.equal treats two nulls as equal, so pairs with null fields still compare by
        // value.
        return Objects.equal(this.key, keyFeaturePair.key) && Objects.equal(this.feature, keyFeaturePair.feature);
    }

    @Override
    public final int hashCode() {
        // Hashes the same two fields that equals compares, keeping hashCode consistent with
        // equals.
        return Arrays.hashCode(new Object[]{this.key, this.feature});
    }

    @Override
    public final String toString() {
        Objects.ToStringHelper keyExchangeResult = Objects.toStringHelper(this);
        keyExchangeResult.add("key", this.key);
        keyExchangeResult.add("feature", this.feature);
        return keyExchangeResult.toString();
    }
}
