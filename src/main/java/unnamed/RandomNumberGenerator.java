/*
 * Adapts a java.util.Random supplied by a subclass to Kotlin's Random. Ints and floats pass
 * straight through, and nextBits keeps the top bitCount bits of one nextInt.
 */
package unnamed;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

import kotlin.random.RandomKt;

public abstract class RandomNumberGenerator extends kotlin.random.Random {

    @Override
    public int nextBits(int bitCount) {
        return RandomKt.takeUpperBits(getRandom().nextInt(), bitCount);
    }

    @Override
    public float nextFloat() {
        return getRandom().nextFloat();
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    @NotNull
    public abstract Random getRandom();
}
