/*
 * Static sizing helpers; a selected size grows by the padding times one minus cos 45 degrees.
 */
package unnamed;

public class SelectionMath extends BaseWrapper {

    public static final double cos45Degrees = Math.cos(Math.toRadians(45));

    public static float expandIfSelected(float size, float buttonPadding, boolean isSelected) {
        return isSelected
                ? (float) (size + (1.0 - cos45Degrees) * buttonPadding)
                : size;
    }

    public static float scaleIfSelected(float size, float buttonPadding, boolean isSelected) {
        return isSelected
                ? (float) (size * 1.5F + (1.0 - cos45Degrees) * buttonPadding)
                : size * 1.5F;
    }

    protected SelectionMath() {
        super(null);
    }

}
