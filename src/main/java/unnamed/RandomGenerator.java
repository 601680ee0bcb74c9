/*
 * Abstract source of random ints and floats: subclasses supply nextInt, nextIntBelow and
 * nextFloat, while nextIntInRange derives a bounded value from nextInt alone. The Companion, a
 * DefaultRandom, forwards each of the four methods to the instance getDefault returns, which
 * ReflectiveSuppressor supplies once when the class initializes. Serializing the Companion writes
 * a placeholder that resolves back to the shared Companion on reading.
 */
package unnamed;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.random.RandomKt;

public abstract class RandomGenerator {
    public abstract int nextInt();

    public abstract int nextIntBelow(int bound);

    public int nextIntInRange(int fromInclusive, int toExclusive) {
        // An empty or reversed range is rejected before anything is drawn.
        RandomKt.checkRangeBounds(fromInclusive, toExclusive);
        int size = toExclusive - fromInclusive;
        int bits;

        // size wraps negative when the range spans more than Integer.MAX_VALUE values; a span of
        // exactly 2^31 wraps to MIN_VALUE and still takes the masking path.
        if (size > 0 || size == Integer.MIN_VALUE) {
            // -size & size keeps only the lowest set bit, so it equals size just for powers of
            // two: size 8 masks with 7, and MIN_VALUE masks with MAX_VALUE to cover all 2^31
            // offsets.
            if ((-size & size) == size) {
                // power-of-two range: the low bits are used directly
                bits = this.nextInt() & (size - 1);
            } else {
                // reject values from the incomplete last bucket to avoid modulo bias
                int r;
                do {
                    // The unsigned shift gives a non-negative 31-bit r; r - bits is the start of
                    // r's bucket, and adding size - 1 goes below zero exactly when that bucket
                    // runs past MAX_VALUE.
                    r = this.nextInt() >>> 1;
                    bits = r % size;
                } while (r - bits + (size - 1) < 0);
            }
        } else {
            // range wider than an int can hold: draw until the value falls inside it
            do {
                // Example: from -2,000,000,000 to 2,000,000,000 covers most ints, so few draws are
                // rejected.
                bits = this.nextInt();
            } while (fromInclusive > bits || toExclusive <= bits);
            return bits;
        }

        return fromInclusive + bits;
    }

    public abstract float nextFloat();

    @NotNull
    public static final RandomGenerator.DefaultRandom Companion = new RandomGenerator.DefaultRandom((DefaultConstructorMarker)null);
    private static final RandomGenerator defaultInstance;

    public static final RandomGenerator getDefault() {
        return defaultInstance;
    }

    static {
        defaultInstance = ReflectiveSuppressor.instance.defaultInstance();
    }

    public static final class DefaultRandom extends RandomGenerator implements Serializable {
        private DefaultRandom() {
        }

        public DefaultRandom(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Serialization writes the Serialized singleton instead of this object.
         */
        private final Object writeReplace() {
            return Serialized.INSTANCE;
        }

        @Override
        public int nextIntBelow(int bound) {
            return RandomGenerator.getDefault().nextIntBelow(bound);
        }

        @Override
        public float nextFloat() {
            return RandomGenerator.getDefault().nextFloat();
        }

        @Override
        public int nextInt() {
            return RandomGenerator.getDefault().nextInt();
        }

        @Override
        public int nextIntInRange(int fromInclusive, int toExclusive) {
            return RandomGenerator.getDefault().nextIntInRange(fromInclusive, toExclusive);
        }

        private static final class Serialized implements Serializable {
            private static final long serialVersionUID = 0L;
            @NotNull
            public static final Serialized INSTANCE = new Serialized();

            /**
             * Deserializing yields the shared Companion rather than a new DefaultRandom.
             */
            private final Object readResolve() {
                return RandomGenerator.Companion;
            }
        }
    }
}
