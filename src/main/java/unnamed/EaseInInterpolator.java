package unnamed;

/**
 * Ease-in curve (starts slow, ends at full speed): the cubic Bezier (0.4, 0) (1, 1) sampled into
 * the table of a {@link TableInterpolator}.
 */
public class EaseInInterpolator extends TableInterpolator {

    private static final float[] VALUES = buildTable(201, 0.4f, 0f, 1f, 1f);

    public EaseInInterpolator() {
        super(VALUES);
    }

    private static float[] buildTable(int size, float x1, float y1, float x2, float y2) {
        float[] table = new float[size];
        for (int i = 0; i < size; i++) {
            float x = i / (float) (size - 1);
            // Find the curve parameter t whose x equals the table position (x grows with t).
            float low = 0f;
            float high = 1f;
            float t = x;
            for (int n = 0; n < 30; n++) {
                t = (low + high) / 2f;
                if (bezier(t, x1, x2) < x) {
                    low = t;
                } else {
                    high = t;
                }
            }
            table[i] = bezier(t, y1, y2);
        }
        return table;
    }

    private static float bezier(float t, float p1, float p2) {
        float u = 1f - t;
        return 3f * u * u * t * p1 + 3f * u * t * t * p2 + t * t * t;
    }
}
