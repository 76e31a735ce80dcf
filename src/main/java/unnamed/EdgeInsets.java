/*
 * Holds an immutable set of four edge offsets. of returns the shared ZERO instance for all-zero
 * values and a new object otherwise, and max and fromRect both go through it; toInsets converts to
 * the platform Insets type on API 29 and later.
 */
package unnamed;

import android.graphics.Insets;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

public final class EdgeInsets {
    @NonNull
    public static final EdgeInsets ZERO;
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public EdgeInsets(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    @NonNull
    public static EdgeInsets max(@NonNull EdgeInsets first, @NonNull EdgeInsets second) {
        // Edge by edge, e.g. (1, 5, 0, 2) and (3, 2, 0, 0) give (3, 5, 0, 2).
        return of(Math.max(first.left, second.left), Math.max(first.top, second.top), Math.max(first.right, second.right), Math.max(first.bottom, second.bottom));
    }

    @NonNull
    public static EdgeInsets of(int left, int top, int right, int bottom) {
        if (left == 0 && top == 0 && right == 0 && bottom == 0) {
            return ZERO;
        } else {
            return new EdgeInsets(left, top, right, bottom);
        }
    }

    @NonNull
    public static EdgeInsets fromRect(@NonNull Rect rect) {
        return of(rect.left, rect.top, rect.right, rect.bottom);
    }

    @NonNull
    @RequiresApi(api = 29)
    public Insets toInsets() {
        return Insets.of(this.left, this.top, this.right, this.bottom);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && EdgeInsets.class == other.getClass()) {
            EdgeInsets insets = (EdgeInsets) other;
            if (this.bottom != insets.bottom) {
                return false;
            } else if (this.left != insets.left) {
                return false;
            } else if (this.right != insets.right) {
                return false;
            } else {
                return this.top == insets.top;
            }
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // Folds the edges with multiplier 31 in left, top, right, bottom order; (1, 2, 3, 4) gives
        // 31810.
        int result = this.left;
        result = result * 31 + this.top;
        result = result * 31 + this.right;
        result = result * 31 + this.bottom;
        return result;
    }

    @Override
    public String toString() {
        return "Insets{left=" + this.left + ", top=" + this.top + ", right=" + this.right + ", bottom=" + this.bottom + "}";
    }

    static {
        // Built with the constructor, not of, because of would return ZERO itself, which is still
        // null here.
        ZERO = new EdgeInsets(0, 0, 0, 0);
    }
}
