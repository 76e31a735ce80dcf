/*
 * Immutable point for a chart, holding its index, x position and volume.
 */
package unnamed;

public class ChartPoint {
    public final int mIndex;
    public final float mVolume;
    public final float mX;

    public ChartPoint(int index, float x, float volume) {
        this.mIndex = index;
        this.mX = x;
        this.mVolume = volume;
    }
}
