/*
 * Immutable value holder for four zoom floats, exposed through the FloatInsets getters. Equality
 * and hashing use the raw float bits of all four values, and equals accepts any FloatInsets with
 * matching getter results.
 */
package unnamed;

public final class ImmutableZoomState extends FloatInsets {
    public final float zoomRatio;
    public final float maxZoomRatio;
    public final float minZoomRatio;
    public final float linearZoom;

    public ImmutableZoomState(float zoomRatio, float maxZoomRatio, float minZoomRatio, float linearZoom) {
        this.zoomRatio = zoomRatio;
        this.maxZoomRatio = maxZoomRatio;
        this.minZoomRatio = minZoomRatio;
        this.linearZoom = linearZoom;
    }

    @Override
    public float getMaxZoomRatio() {
        return this.maxZoomRatio;
    }

    @Override
    public float getZoomRatio() {
        return this.zoomRatio;
    }

    @Override
    public float getLinearZoom() {
        return this.linearZoom;
    }

    @Override
    public float getMinZoomRatio() {
        return this.minZoomRatio;
    }

    @Override
    public String toString() {
        return "ImmutableZoomState{zoomRatio=" + this.zoomRatio + ", maxZoomRatio=" + this.maxZoomRatio + ", minZoomRatio=" + this.minZoomRatio + ", linearZoom=" + this.linearZoom + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        } else if (!(o instanceof FloatInsets)) {
            return false;
        } else {
            FloatInsets that = (FloatInsets)o;
            // Comparing floatToIntBits makes NaN equal to NaN but 0.0f unequal to -0.0f, matching
            // what hashCode hashes.
            return Float.floatToIntBits(this.zoomRatio) == Float.floatToIntBits(that.getZoomRatio()) && Float.floatToIntBits(this.maxZoomRatio) == Float.floatToIntBits(that.getMaxZoomRatio()) && Float.floatToIntBits(this.minZoomRatio) == Float.floatToIntBits(that.getMinZoomRatio()) && Float.floatToIntBits(this.linearZoom) == Float.floatToIntBits(that.getLinearZoom());
        }
    }

    @Override
    public int hashCode() {
        // Multiply by 1000003, then XOR in each field's bits in declaration order; for example,
        // starting from 1, the first step gives 1000003 ^ bits(zoomRatio).
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(this.zoomRatio);
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(this.maxZoomRatio);
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(this.minZoomRatio);
        h$ *= 1000003;
        h$ ^= Float.floatToIntBits(this.linearZoom);
        return h$;
    }
}
