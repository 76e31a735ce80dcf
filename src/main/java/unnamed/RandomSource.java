package unnamed;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

/**
 * A [NumberSource] which uses [Random] as its implementation detail.
 */
public abstract class RandomSource extends NumberSource {

    @NotNull
    public abstract Random getRandom();

    /**
     * Calls getRandom() each time, so the subclass decides the generator.
     */
    @Override
    public int nextInt2() {
        return getRandom().nextInt();
    }
}
