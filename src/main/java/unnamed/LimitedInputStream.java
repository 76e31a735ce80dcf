/*
 * Wraps an InputStream and stops yielding data once a byte budget is spent, reporting end of
 * stream when remaining reaches zero. Every read, skip and available call clamps its request to
 * remaining and subtracts only what the wrapped stream actually delivered. mark saves the budget
 * alongside the wrapped stream's mark, and reset restores both, so bytes reread after a reset are
 * not charged twice.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class LimitedInputStream extends FilterInputStream {
    /**
     * -1 means mark has never been called, and reset refuses in that case.
     */
    public long markedRemaining = -1;
    public long remaining;

    @Override
    public final synchronized void mark(int i) {
        super.mark(i);
        this.markedRemaining = this.remaining;
    }

    public LimitedInputStream(InputStream inputStream, long j) {
        super(inputStream);
        NonNullChecks.requireNonNull(inputStream);
        // The byte budget starts at 1048577.
        this.remaining = 1048577;
    }

    @Override
    public final synchronized void reset() throws IOException {
        if (!this.in.markSupported()) {
            throw new IOException("Mark not supported");
        } else if (this.markedRemaining != -1) {
            super.reset();
            this.remaining = this.markedRemaining;
        } else {
            throw new IOException("Mark not set");
        }
    }

    @Override
    public final int read() throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        int read = super.read();
        if (read != -1) {
            this.remaining--;
        }
        return read;
    }

    @Override
    public final int read(byte[] bArr, int i, int i2) throws IOException {
        if (this.remaining == 0) {
            return -1;
        }
        // Caps the request at remaining; the cast stays within int range because the minimum is at
        // most i2.
        i2 = super.read(bArr, i, (int) Math.min((long) i2, this.remaining));
        if (i2 != -1) {
            this.remaining -= (long) i2;
        }
        return i2;
    }

    @Override
    public final long skip(long j) throws IOException {
        j = super.skip(Math.min(j, this.remaining));
        this.remaining -= j;
        return j;
    }

    @Override
    public final int available() throws IOException {
        return (int) Math.min((long) super.available(), this.remaining);
    }
}
