/*
 * Converts milliseconds to whole seconds and keeps -1 as -1.
 */
package unnamed;

public final class TimeConverter {

    public static int toSeconds(int milliSeconds) {
        int amountSeconds = -1;
        if (milliSeconds != -1) {
            // Integer division truncates, so 2500 gives 2.
            amountSeconds = milliSeconds / 1000;
        }
        return amountSeconds;
    }
}
