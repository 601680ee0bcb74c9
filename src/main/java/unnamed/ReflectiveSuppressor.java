/*
 * The singleton's defaultInstance asks the Kotlin platform implementations for their default
 * Random and wraps it in a new RandomGenerator adapter on each call. The three methods forward
 * directly and add no range checks of their own.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;

import kotlin.internal.PlatformImplementationsKt;
import kotlin.random.Random;

/**
 * Hands out the platform's default random source, seen as a RandomGenerator.
 */
final class ReflectiveSuppressor {

    static final ReflectiveSuppressor instance = new ReflectiveSuppressor();

    private ReflectiveSuppressor() {
    }

    @NotNull
    RandomGenerator defaultInstance() {
        // Fetched once per call and captured by the adapter, so each adapter keeps using the same
        // source.
        final Random platformRandom = PlatformImplementationsKt.IMPLEMENTATIONS.defaultPlatformRandom();
        return new RandomGenerator() {
            @Override
            public int nextInt() {
                return platformRandom.nextInt();
            }

            // nextIntInRange passes a bit count here: the result has that many random low bits.
            @Override
            public int nextIntBelow(int bitCount) {
                return platformRandom.nextBits(bitCount);
            }

            @Override
            public float nextFloat() {
                return platformRandom.nextFloat();
            }
        };
    }
}
