package unnamed;

import android.graphics.Point;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 *    自动边缘滚动--边缘控制器
 */
public final class EdgeScroller extends BaseScroller {
    /**
     * Fraction of the view height forming each edge zone; 0.125 by default.
     */
    public final float edgeRatio;

    public final Host host;

    @Nullable
    public Point currentPoint;

    @Nullable
    public Point initialPoint;
    public boolean scrolling;

    public final Runnable autoScrollTask;

    /**
     * 为 {@link RecyclerView} 创建一个 {@link EdgeScroller}。
     *   为recyclerview创建一个EdgeScroller
     *
     * @param recyclerView 此 {@link EdgeScroller} 依赖的 {@link RecyclerView}
     *                     recyclerView 此 EdgeScroller 所依赖的 RecyclerView
     */
    public static EdgeScroller forRecyclerView(RecyclerView recyclerView) {
        return new EdgeScroller(new RecyclerViewHost(recyclerView));
    }

    /**
     * Creates an {@link EdgeScroller} for the given {@link Host}.
     *
     * @param host the {@link Host} that the {@link EdgeScroller} relies on
     */
    public EdgeScroller(@NonNull Host host) {
        this(host, 0.125F);
    }

    @VisibleForTesting
    public EdgeScroller(@NonNull Host host, float edgeRatio) {
        // The host must be non-null.
        androidx.core.util.Preconditions.checkArgument(host != null);
        this.host = host;
        this.edgeRatio = edgeRatio;
        this.autoScrollTask =
                new Runnable() {
                    @Override
                    public void run() {
                        autoScroll();
                    }
                };
    }

    @Override
    public void reset() {
        host.removeCallbacks(autoScrollTask);
        initialPoint = null;
        currentPoint = null;
        scrolling = false;
    }

    @Override
    public void onMove(@NonNull Point point) {
        // The first point of a drag anchors the threshold check. Every move posts one frame task.
        currentPoint = point;
        if (initialPoint == null) {
            initialPoint = point;
        }
        host.postOnAnimation(autoScrollTask);
    }

    /**
     * Host {@link Host} that the {@link EdgeScroller} relies on
     */
    public abstract static class Host {

        public abstract int getViewHeight();

        public abstract void removeCallbacks(@NonNull Runnable task);

        public abstract void postOnAnimation(@NonNull Runnable task);

        public abstract void scrollBy(int delta);
    }

    public static final class RecyclerViewHost extends Host {
        public final RecyclerView recyclerView;

        public RecyclerViewHost(@NonNull RecyclerView recyclerView) {
            this.recyclerView = recyclerView;
        }

        @Override
        public int getViewHeight() {
            return recyclerView.getHeight();
        }

        @Override
        public void removeCallbacks(@NonNull Runnable task) {
            recyclerView.removeCallbacks(task);
        }

        @Override
        public void postOnAnimation(@NonNull Runnable task) {
            ViewCompat.postOnAnimation(recyclerView, task);
        }

        @Override
        public void scrollBy(int delta) {
            recyclerView.scrollBy(0, delta);
        }
    }

    /**
     * Returns {@code true} once the pointer has moved beyond the threshold.
     */
    public final boolean isBeyondThreshold(@NonNull Point currentPoint) {
        // Example: height 800, ratio 0.125 gives a range of 100, so the threshold is (int)(100 ×
        // 0.25) = 25 px of vertical travel from the initial point.
        float scrollRange = host.getViewHeight() * edgeRatio;
        return Math.abs(initialPoint.y - currentPoint.y) >= (int) (scrollRange * (edgeRatio * 2.0F));
    }

    @VisibleForTesting
    public int computeScrollDelta(int relativePos) {
        // Example with height 800 (range 100): relativePos -100 gives -70; -50 gives ratio 0.5 and
        // a curve of about 0.001, which truncates to 0, so -1 is returned. At least 1 px always
        // moves.
        int scrollRange = (int) (host.getViewHeight() * edgeRatio);
        int maxDelta = 70;

        int direction = (int) Math.signum(relativePos);

        // Ratio between 0.0 and 1.0, shaped by a power curve.
        float speedRatio = (float) Math.min(1f, (float) Math.abs(relativePos) / scrollRange);
        int delta = (int) (maxDelta * direction * curve(speedRatio));

        return delta != 0 ? delta : direction;
    }

    public void autoScroll() {
        int relativePos = 0;
        // Top zone yields a negative relativePos (scroll up), bottom zone a positive one; the
        // middle yields 0.
        int scrollOutRange = (int) (host.getViewHeight() * edgeRatio);

        if (currentPoint.y <= scrollOutRange) {
            // The user drag the pointer to the top of the host view.
            // 用户拖动指针到主机视图的顶部。
            relativePos = currentPoint.y - scrollOutRange;
        } else if (currentPoint.y >= host.getViewHeight() - scrollOutRange) {
            // The user drag the pointer to the bottom of host view.
            relativePos = currentPoint.y - host.getViewHeight() + scrollOutRange;
        }

        if (relativePos == 0) {
            // The pointer is not in edge.
            // 指针不在edge
            return;
        }

        // Once the threshold is passed, scrolling stays true until reset, so later edge entries
        // scroll at once.
        if (scrolling || isBeyondThreshold(currentPoint)) {
            scrolling = true;

            if (relativePos > scrollOutRange) {
                relativePos = scrollOutRange;
            }

            int delta = computeScrollDelta(relativePos);

            host.scrollBy(delta);
            // Removing before posting keeps at most one pending task per frame.
            host.removeCallbacks(autoScrollTask);
            host.postOnAnimation(autoScrollTask);
        }
    }

    public final float curve(float input) {
        // Tenth power: 0.5 gives about 0.001, so speed stays low until the pointer is deep in the
        // edge.
        return (float) Math.pow(input, 10);
    }
}
