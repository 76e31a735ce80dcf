/*
 * Hands each calling thread its own Random from RandomThreadLocal, so threads never share an
 * instance; getRandom checks the value is non-null before casting.
 */
package unnamed;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public final class RandomProvider extends RandomSource {

    public final RandomThreadLocal randomStorage = new RandomThreadLocal();

    @Override
    @NotNull
    public Random getRandom() {
        Object random = this.randomStorage.get();
        NullChecks.checkNotNullWithMessage(random, "implStorage.get()");
        return (Random) random;
    }
}
