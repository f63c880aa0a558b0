/*
 * Map key that identifies a client by its api, options and tag, as used for lookups in
 * manager.clients. Equality compares all three fields with null-tolerant Objects.equal.
 */
package api.connection;

import java.util.Arrays;

public final class ClientKey {
    public final com.google.android.gms.common.api.Api api;
    public final com.google.android.gms.common.api.Api.ApiOptions options;
    public final String tag;
    public final int hash;

    public ClientKey(com.google.android.gms.common.api.Api api, com.google.android.gms.common.api.Api.ApiOptions options, String tag) {
        this.api = api;
        this.options = options;
        this.tag = tag;
        // The hash is computed once from the same three fields that equals compares, so equal keys
        // always hash alike. The fields are final, so the cached value stays valid as long as api,
        // options and tag keep their own hashes.
        this.hash = Arrays.hashCode(new Object[]{api, options, tag});
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof ClientKey)) {
            return false;
        }
        ClientKey other = (ClientKey) obj;
        return com.google.android.gms.common.internal.Objects.equal(this.api, other.api)
                && com.google.android.gms.common.internal.Objects.equal(this.options, other.options)
                && com.google.android.gms.common.internal.Objects.equal(this.tag, other.tag);
    }

    @Override
    public final int hashCode() {
        return this.hash;
    }
}
