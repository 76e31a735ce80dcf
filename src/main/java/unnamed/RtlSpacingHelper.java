/*
 * Keeps a left and right spacing pair that can be set as absolute sides or as start/end values,
 * and resolves start/end to left/right by layout direction. Integer.MIN_VALUE means "not set",
 * both for arguments and for the stored start and end. setAbsolute also records explicit sides to
 * fall back on. setDirection re-resolves left and right only when the direction actually flips, so
 * the order of setAbsolute, setRelative and setDirection calls decides which values win.
 */
package unnamed;

public class RtlSpacingHelper {
    public int mLeft = 0;
    public int mRight = 0;
    /**
     * Start and end stay at MIN_VALUE until setRelative supplies them.
     */
    public int mStart = Integer.MIN_VALUE;
    public int mEnd = Integer.MIN_VALUE;
    public int mExplicitLeft = 0;
    public int mExplicitRight = 0;
    public boolean mIsRtl = false;
    public boolean mIsRelative = false;

    public int getStart() {
        return this.mIsRtl ? this.mLeft : this.mRight;
    }

    public int getLeft() {
        return this.mLeft;
    }

    public int getRight() {
        return this.mRight;
    }

    public int getEnd() {
        return this.mIsRtl ? this.mRight : this.mLeft;
    }

    /**
     * Example: in RTL, setRelative(8, 16) sets left to 16 and right to 8; a MIN_VALUE argument
     * leaves its side unchanged but is still stored.
     */
    public void setRelative(int i, int i2) {
        this.mStart = i;
        this.mEnd = i2;
        this.mIsRelative = true;
        if (this.mIsRtl) {
            if (i2 != Integer.MIN_VALUE) {
                this.mLeft = i2;
            }
            if (i != Integer.MIN_VALUE) {
                this.mRight = i;
                return;
            }
            return;
        }
        if (i != Integer.MIN_VALUE) {
            this.mLeft = i;
        }
        if (i2 != Integer.MIN_VALUE) {
            this.mRight = i2;
        }
    }

    public void setAbsolute(int i, int i2) {
        this.mIsRelative = false;
        if (i != Integer.MIN_VALUE) {
            this.mExplicitLeft = i;
            this.mLeft = i;
        }
        if (i2 != Integer.MIN_VALUE) {
            this.mExplicitRight = i2;
            this.mRight = i2;
        }
    }

    // relative values win over explicit ones when set; otherwise the explicit left/right are restored
    public void setDirection(boolean z) {
        if (z == this.mIsRtl) {
            return;
        }
        this.mIsRtl = z;
        boolean z2 = this.mIsRelative;
        if (!z2) {
            this.mLeft = this.mExplicitLeft;
            this.mRight = this.mExplicitRight;
            return;
        }
        if (this.mIsRtl) {
            int i = this.mEnd;
            // Example: switching to RTL with start 4 and end unset gives left = explicit left and
            // right = 4.
            if (i == Integer.MIN_VALUE) {
                i = this.mExplicitLeft;
            }
            this.mLeft = i;
            int i2 = this.mStart;
            this.mRight = i2 == Integer.MIN_VALUE ? this.mExplicitRight : i2;
            return;
        }
        int i3 = this.mStart;
        if (i3 == Integer.MIN_VALUE) {
            i3 = this.mExplicitLeft;
        }
        this.mLeft = i3;
        int i4 = this.mEnd;
        this.mRight = i4 == Integer.MIN_VALUE ? this.mExplicitRight : i4;
    }
}
