/*
 * Multipurpose holder whose value and type fields mean different things depending on how it was
 * built. Each mode is a different pair: a varint reader with a scratch buffer and a byte counter;
 * an HMAC-based key encapsulation with a curve id; a lazily loaded MediaCodecList with its kind; a
 * bitmap encoder with format and quality; or a weak bitmap cache with a put counter. The int
 * constructor picks one of three of these modes, and forCurve builds the encapsulation mode. Each
 * method casts value to what its own mode expects, so calling a method from another mode throws
 * ClassCastException.
 */
package api.connection;

import V5.M0_2;

import android.graphics.Bitmap;
import android.media.MediaCodecInfo;
import android.media.MediaCodecList;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.internal.pal.S3_2;
import com.google.android.gms.internal.pal.T3;
import com.google.android.gms.internal.pal.j3_2;
import com.google.android.gms.internal.pal.m6_2;

import java.io.ByteArrayOutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.ECPrivateKey;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import javax.crypto.Mac;

public final class ResourceHolder implements y1.s_2, V4.a_2, S3_2 {
    public Object value;
    public int type;

    public ResourceHolder() {
    }

    public ResourceHolder(Object value, int type) {
        this.value = value;
        this.type = type;
    }

    public ResourceHolder(int i10) {
        // Argument 4 gives a varint scratch buffer, and 7 gives an empty bitmap cache. Any other
        // value gives a JPEG encoder at quality 100.
        switch (i10) {
            case 4:
                this.value = new o1.q_2(8);
                return;
            case 7:
                this.value = new LinkedHashMap();
                return;
            default:
                this.value = Bitmap.CompressFormat.JPEG;
                this.type = 100;
                return;
        }
    }

    public ResourceHolder(ConnectionResult connectionResult, int i10) {
        com.google.android.gms.common.internal.J.i(connectionResult);
        this.value = connectionResult;
        this.type = i10;
    }

    /**
     * Maps curve 1 to HmacSha256 with type 1, and 2 to HmacSha384 with type 2. Every other value,
     * including 0 and negative numbers, maps to HmacSha512 with type 3. For example, forCurve(2)
     * gives index 1, so HmacSha384 with type 2. The type chosen here later selects both the curve
     * parameters and zzb's suite bytes.
     */
    public static ResourceHolder forCurve(int curve) {
        int index = curve - 1;
        if (index != 0) {
            if (index != 1) {
                return new ResourceHolder(new j3_2("HmacSha512", 2), 3);
            }
            return new ResourceHolder(new j3_2("HmacSha384", 2), 2);
        }
        return new ResourceHolder(new j3_2("HmacSha256", 2), 1);
    }

    public final long readVarInt(K1.l_2 input) {
        o1.q_2 scratch = (o1.q_2) this.value;
        input.d(scratch.a, 0, 1, false);
        int firstByte = scratch.a[0] & 255;
        // A zero first byte has no marker bit, so Long.MIN_VALUE is returned as a sentinel and no
        // further bytes are read.
        if (firstByte == 0) {
            return Long.MIN_VALUE;
        }
        // The position of the first set bit gives the number of extra bytes
        int extraBytes = 0;
        int mask = 128;
        while ((firstByte & mask) == 0) {
            mask >>= 1;
            extraBytes++;
        }
        // Clearing the marker bit leaves the value bits of the first byte. For example, first byte
        // 0x40 gives mask 64 and extraBytes 1, so result starts at 0. A following byte 0x05 then
        // makes the result 5.
        int result = firstByte & (~mask);
        input.d(scratch.a, 1, extraBytes, false);
        for (int i = 0; i < extraBytes; i++) {
            result = (result << 8) + (scratch.a[i + 1] & 255);
        }
        // type accumulates the total bytes consumed across calls (2 in that example). This method
        // never resets it.
        this.type = extraBytes + 1 + this.type;
        return (long) result;
    }

    @Override
    public final M0_2 a(byte[] recipientPublicKey) throws GeneralSecurityException {
        int curve = this.type;
        ECParameterSpec params = com.google.android.gms.internal.pal.b_2.H(curve);
        KeyPairGenerator keyPairGenerator = (KeyPairGenerator) m6_2.h.a("EC");
        keyPairGenerator.initialize(params);
        KeyPair keyPair = keyPairGenerator.generateKeyPair();
        ECPublicKey recipientKey = com.google.android.gms.internal.pal.b_2.G(com.google.android.gms.internal.pal.b_2.H(curve), recipientPublicKey);
        byte[] sharedSecret = com.google.android.gms.internal.pal.b_2.E((ECPrivateKey) keyPair.getPrivate(), recipientKey);
        ECPoint w = ((ECPublicKey) keyPair.getPublic()).getW();
        byte[] encapsulatedKey = com.google.android.gms.internal.pal.b_2.I(com.google.android.gms.internal.pal.b_2.H(curve).getCurve(), 1, w);
        byte[] kemContext = com.google.android.gms.internal.pal.b_2.v(encapsulatedKey, recipientPublicKey);
        byte[] info = zzb();
        byte[] suiteId = com.google.android.gms.internal.pal.b_2.v(T3.m, info);
        j3_2 hkdf = (j3_2) this.value;
        int macLength = Mac.getInstance(hkdf.b).getMacLength();
        byte[] prefix = T3.o;
        Charset charset = StandardCharsets.UTF_8;
        byte[] extractInput = com.google.android.gms.internal.pal.b_2.v(prefix, suiteId, "eae_prk".getBytes(charset), sharedSecret);
        byte[] prk = hkdf.c(extractInput, null);
        byte[] expandInfo = com.google.android.gms.internal.pal.b_2.v(T3.b(2, macLength), prefix, suiteId, "shared_secret".getBytes(charset), kemContext);
        byte[] secret = hkdf.b(prk, expandInfo, macLength);
        return new M0_2(secret, false, encapsulatedKey, 8);
    }

    @Override
    public final MediaCodecInfo b(int index) {
        if (this.value == null) {
            this.value = new MediaCodecList(this.type).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.value)[index];
    }

    @Override
    public final boolean c(String feature, String mimeType, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureSupported(feature);
    }

    /**
     * Resets the put counter and drops cache entries whose bitmaps have been garbage-collected. A
     * key is removed once its list holds nothing live.
     */
    public final void gc() {
        this.type = 0;
        Iterator it = ((LinkedHashMap) this.value).values().iterator();
        while (it.hasNext()) {
            ArrayList arrayList = (ArrayList) it.next();
            int index = 0;
            // For a list with at most one entry, the whole key is dropped when B0 yields null or
            // an entry whose bitmap is gone.
            if (arrayList.size() <= 1) {
                h3.e_2 entry = (h3.e_2) H7.r_2.B0(arrayList);
                Reference reference;
                if (((entry == null || (reference = entry.b) == null) ? null : (Bitmap) reference.get()) == null) {
                    it.remove();
                }
                continue;
            }
            int size = arrayList.size();
            int removed = 0;
            while (index < size) {
                // Subtracting removed makes up for the shift after each removal. For example, with
                // [live A, dead B, dead C]: index 1 removes B at position 1, then index 2 also
                // reads position 1 and removes C, leaving [A].
                int position = index - removed;
                if (((h3.e_2) arrayList.get(position)).b.get() == null) {
                    arrayList.remove(position);
                    removed++;
                }
                index++;
            }
            if (arrayList.isEmpty()) {
                it.remove();
            }
        }
    }

    @Override
    public final boolean e(String feature, MediaCodecInfo.CodecCapabilities codecCapabilities) {
        return codecCapabilities.isFeatureRequired(feature);
    }

    @Override
    public final int f() {
        if (this.value == null) {
            this.value = new MediaCodecList(this.type).getCodecInfos();
        }
        return ((MediaCodecInfo[]) this.value).length;
    }

    @Override
    public final boolean g() {
        return true;
    }

    @Override
    public final L4.z_2 i(L4.z_2 resource, I4.i_2 options) {
        Bitmap.CompressFormat compressFormat = (Bitmap.CompressFormat) this.value;
        int quality = this.type;
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress(compressFormat, quality, byteArrayOutputStream);
        resource.b();
        return new Q4.x_2(byteArrayOutputStream.toByteArray());
    }

    /**
     * Adds bitmap under key into a list kept sorted by size, largest first. The scan stops at the
     * first entry that is not larger. If that entry holds the same bitmap (same identity hash and
     * same referent), it is replaced; otherwise the new entry is inserted in front of it. For
     * example, with sizes [300, 200, 100], adding a different 200 gives [300, new 200, 200, 100].
     * A matching bitmap is only detected at that stopping position.
     */
    public final synchronized void put(h3.a_2 key, Bitmap bitmap, Map map, int size) {
        ArrayList arrayList;
        LinkedHashMap cache = (LinkedHashMap) this.value;
        Object obj = cache.get(key);
        if (obj == null) {
            arrayList = new ArrayList();
            cache.put(key, arrayList);
        } else {
            arrayList = (ArrayList) obj;
        }
        int identityHashCode = System.identityHashCode(bitmap);
        h3.e_2 entry = new h3.e_2(identityHashCode, new WeakReference(bitmap), map, size);
        int count = arrayList.size();
        int index = 0;
        // Entries stay sorted by size, largest first
        while (true) {
            if (index >= count) {
                arrayList.add(entry);
                break;
            }
            h3.e_2 existing = (h3.e_2) arrayList.get(index);
            if (size < existing.d) {
                index++;
                continue;
            }
            if (existing.a == identityHashCode && existing.b.get() == bitmap) {
                arrayList.set(index, entry);
            } else {
                arrayList.add(index, entry);
            }
            break;
        }
        // The post-increment compares the old count, so gc runs on the 11th put after each reset:
        // the count goes from 10 to 11, and then gc sets it back to 0.
        if (this.type++ >= 10) {
            gc();
        }
    }

    public final synchronized void onTrimMemory(int level) {
        // Levels below 10 and exactly 20 (TRIM_MEMORY_UI_HIDDEN in ComponentCallbacks2) leave the
        // cache as it is; every other level prunes it.
        if (level >= 10) {
            if (level != 20) {
                gc();
            }
        }
    }

    @Override
    public final byte[] zzb() {
        int index = this.type - 1;
        if (index == 0) {
            return T3.c;
        }
        if (index == 1) {
            return T3.d;
        }
        return T3.e;
    }
}
