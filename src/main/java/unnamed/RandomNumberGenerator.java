package unnamed;

import java.util.Random;

import org.jetbrains.annotations.NotNull;

public abstract class RandomNumberGenerator extends BaseRandom {

    @Override
    public int nextBits(int bitCount) {
        // Takes the requested count of top bits from one 32-bit nextInt value.
        return RandomBits.takeUpperBits(getRandom().nextInt(), bitCount);
    }

    @Override
    public float nextFloat() {
        return getRandom().nextFloat();
    }

    @Override
    public int nextInt() {
        return getRandom().nextInt();
    }

    /**
     * Every generated value comes from this Random, so subclasses decide its source and seeding.
     */
    @NotNull
    public abstract Random getRandom();
}
