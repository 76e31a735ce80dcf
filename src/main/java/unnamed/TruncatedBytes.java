/*
 * Passes only the first 25 bytes to the parent, zero-padded by Arrays.copyOfRange when the input
 * is shorter. getCertificateBytes returns the full array that was passed in.
 */
package unnamed;

import java.util.Arrays;

public final class TruncatedBytes extends CertificateFingerprint {
    public final byte[] bytes;

    public TruncatedBytes(byte[] bytes) {
        super(Arrays.copyOfRange(bytes, 0, 25));
        this.bytes = bytes;
    }

    @Override
    public final byte[] getCertificateBytes() {
        return this.bytes;
    }
}
