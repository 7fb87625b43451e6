/*
 * Computes hex digests of signing certificates reported by PackageManager and keeps them per
 * algorithm name in one static map. getMd5Hash and getSha1Hash call getSignatureHashes. On a cache
 * miss, that method reads the signatures of the context's own package, hashes each one through
 * computeHash with colon separators, and stores the list. Entries are filled lazily, and nothing
 * here removes them. getPackageSignatures returns the raw signatures of any package, without
 * hashing or caching.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.ArrayIteratorKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SignatureHashes {
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        // Bit 2 of the mask means the separator argument was omitted and defaults to false.
        public static String computeHash$default(Companion this$0, Signature signature, String str, boolean z, int i, Object obj) {
            if ((i & 4) != 0) {
                z = false;
            }
            // Only the separator has a default; the signature and algorithm name pass through
            // unchanged, and the trailing object argument is ignored.
            return this$0.computeHash(signature, str, z);
        }

        @NonNull
        public final String getMd5Hash(@NonNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<String> signatureHashes = getSignatureHashes(context, "MD5");
            // Returns only the hash of the first signature in the list; a null list yields "".
            return (signatureHashes == null || signatureHashes.get(0) == null) ? "" : signatureHashes.get(0);
        }

        @NonNull
        public final String getSha1Hash(@NonNull Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            ArrayList<String> signatureHashes = getSignatureHashes(context, "SHA1");
            return (signatureHashes == null || signatureHashes.get(0) == null) ? "" : signatureHashes.get(0);
        }

        @Nullable
        public final ArrayList<String> getSignatureHashes(@NonNull Context context, @NonNull String type) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(type, "type");
            // The package that is queried is always the caller's own package, never an arbitrary
            // one.
            String packageName = context.getPackageName();
            if (packageName == null) {
                return null;
            }
            // Keys are matched as exact strings, so each distinct algorithm name gets its own
            // cached list.
            if (SignatureHashes.getSignatureCache().containsKey(type) && SignatureHashes.getSignatureCache().get(type) != null) {
                return (ArrayList<String>) SignatureHashes.getSignatureCache().get(type);
            }
            ArrayList<String> result = new ArrayList<>();
            // If the lookup throws, the exception is printed and the list stays empty.
            try {
                PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
                Iterator<Signature> iterator = ArrayIteratorKt.iterator(packageInfo.signatures);
                while (iterator.hasNext()) {
                    Signature it = iterator.next();
                    Intrinsics.checkNotNull(it);
                    // With separator set to true, each entry has the form "0A:FF:…".
                    result.add(computeHash(it, type, true));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Whatever was gathered is cached, so an empty list from a failed lookup is returned
            // on later calls without querying the package manager again.
            SignatureHashes.getSignatureCache().put(type, result);
            return result;
        }

        // Hex-encodes the certificate digest, optionally with ':' between bytes.
        public final String computeHash(Signature signature, String hashType, boolean separator) {
            byte[] certificate = signature.toByteArray();
            StringBuilder result = new StringBuilder();
            try {
                MessageDigest digest = MessageDigest.getInstance(hashType);
                byte[] digestedBytes = digest.digest(certificate);
                for (byte digestedByte : digestedBytes) {
                    // Each byte becomes two uppercase hex digits, and negative bytes are printed
                    // as unsigned values: -1 gives "FF" and 10 gives "0A".
                    String character = String.format("%02X", Arrays.copyOf(new Object[]{Byte.valueOf(digestedByte)}, 1));
                    Intrinsics.checkNotNullExpressionValue(character, "format(...)");
                    if (separator) {
                        character = character + ":";
                    }
                    result.append(character);
                }
                if (separator) {
                    // Drops the trailing colon, so "0A:FF:" becomes "0A:FF". An exception from
                    // getInstance skips this line, so it never runs on an empty builder.
                    result.deleteCharAt(result.length() - 1);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // If hashing failed, this is usually "".
            String sb = result.toString();
            Intrinsics.checkNotNullExpressionValue(sb, "toString(...)");
            return sb;
        }

        /**
         * Works for any package name and returns null when the lookup throws, for example when the
         * package is not installed.
         */
        public final Signature[] getPackageSignatures(Context context, String pkg) {
            try {
                PackageInfo pkgInfo = context.getPackageManager().getPackageInfo(pkg, PackageManager.GET_SIGNATURES);
                return pkgInfo.signatures;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }

    // Hash lists keyed by digest algorithm name.
    @NonNull
    public static final Map<String, ArrayList<String>> signatureCache;
    @NonNull
    public static final Companion companion;

    static {
        // The marker constructor only delegates to the no-argument constructor.
        Companion companion2 = new Companion(null);
        companion = companion2;
        // LinkedHashMap keeps the algorithms in the order they were first requested.
        signatureCache = new LinkedHashMap();
    }

    /**
     * Returns the same map instance as the field, as a raw Map, so callers cast the values they
     * read.
     */
    public static final Map getSignatureCache() {
        return signatureCache;
    }

    /**
     * These constants are the names passed as type, so they also serve as cache keys.
     */
    @NonNull
    public static final String TYPE_MD5 = "MD5";
    @NonNull
    public static final String TYPE_SHA1 = "SHA1";
    @NonNull
    public static final String TYPE_SHA256 = "SHA256";
}
