/*
 * Two int tables indexed by CoroutineStart ordinal, each mapping DEFAULT, ATOMIC, UNDISPATCHED and
 * LAZY to 1 through 4 in that order.
 */
package unnamed;

import kotlinx.coroutines.CoroutineStart;

// Ordinal lookup tables used by switches over CoroutineStart
public final class CoroutineStartSwitchMap {
    /**
     * The array is sized from values().length, so any constant not assigned below maps to 0, the
     * Java default for int arrays.
     */
    public static final int[] COROUTINE_START_ORDINALS = new int[CoroutineStart.values().length];
    public static final int[] COROUTINE_START_ORDINALS_ALT;

    static {
        CoroutineStart defaultStart = CoroutineStart.DEFAULT;
        COROUTINE_START_ORDINALS[defaultStart.ordinal()] = 1;
        CoroutineStart atomicStart = CoroutineStart.ATOMIC;
        COROUTINE_START_ORDINALS[atomicStart.ordinal()] = 2;
        CoroutineStart undispatchedStart = CoroutineStart.UNDISPATCHED;
        COROUTINE_START_ORDINALS[undispatchedStart.ordinal()] = 3;
        CoroutineStart lazyStart = CoroutineStart.LAZY;
        COROUTINE_START_ORDINALS[lazyStart.ordinal()] = 4;
        // The second table is filled with the same values as the first.
        COROUTINE_START_ORDINALS_ALT = new int[CoroutineStart.values().length];
        COROUTINE_START_ORDINALS_ALT[defaultStart.ordinal()] = 1;
        COROUTINE_START_ORDINALS_ALT[atomicStart.ordinal()] = 2;
        COROUTINE_START_ORDINALS_ALT[undispatchedStart.ordinal()] = 3;
        COROUTINE_START_ORDINALS_ALT[lazyStart.ordinal()] = 4;
    }
}
