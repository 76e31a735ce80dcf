/*
 * Holds a fixed-length certificate byte array and compares it with other m objects, first by the
 * hash code computed once in the constructor and then by the byte content fetched through their
 * Z() and unwrapped. getCertificateBytes supplies the bytes that Z() wraps and that equals
 * compares.
 */
package unnamed;

import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.common.internal.m;

import java.io.UnsupportedEncodingException;
import java.util.Arrays;

public abstract class CertificateFingerprint extends com.google.android.gms.common.internal.n {

    public int hash;

    public CertificateFingerprint(byte[] certificateBytes) {
        // Rejects any input that is not exactly 25 bytes long.
        com.google.android.gms.common.internal.Preconditions.checkArgument(certificateBytes.length == 25);
        this.hash = Arrays.hashCode(certificateBytes);
    }

    public static byte[] toIso88591Bytes(String str) {
        try {
            return str.getBytes("ISO-8859-1");
        } catch (UnsupportedEncodingException e) {
            // ISO-8859-1 is a charset every Java platform must support, so this branch only
            // converts the checked exception.
            throw new AssertionError(e);
        }
    }

    @Override
    public final WrappedObject Z() {
        return ObjectWrappers.wrap(this.getCertificateBytes());
    }

    public abstract byte[] getCertificateBytes();

    @Override
    public boolean equals(@Nullable Object object) {
        if (object != null && object instanceof m) {
            try {
                m certificate = (m) object;
                // The cheap hash comparison runs first, so bytes are only fetched and compared
                // when the hashes match.
                if (certificate.r0() != this.hashCode()) {
                    return false;
                } else {
                    WrappedObject remoteCertificate = certificate.Z();
                    if (remoteCertificate == null) {
                        return false;
                    } else {
                        byte[] remoteBytes = (byte[]) ObjectWrappers.unwrap(remoteCertificate);
                        return Arrays.equals(this.getCertificateBytes(), remoteBytes);
                    }
                }
            } catch (RemoteException e) {
                // A failed remote call counts as not equal.
                Log.e("GoogleCertificates", "Failed to get Google certificates from remote", e);
                return false;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return this.hash;
    }

    @Override
    public final int r0() {
        return this.hashCode();
    }
}
