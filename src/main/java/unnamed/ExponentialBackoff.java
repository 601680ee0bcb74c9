/*
 * Produces a series of retry delays in nanoseconds. Each nowMillis() call returns the current
 * delay plus uniform jitter within ±20%, then multiplies the stored delay by 1.6, capped at two
 * minutes. Factory builds a new instance whose series restarts at one second.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.Random;
import java.util.concurrent.TimeUnit;

public final class ExponentialBackoff implements Clock {
    private Random random = new Random();
    private long initialBackoffNanos = TimeUnit.SECONDS.toNanos(1L);
    private long maxBackoffNanos = TimeUnit.MINUTES.toNanos(2L);
    private double jitter = 0.2;
    private double multiplier = 1.6;
    private long nextBackoffNanos = initialBackoffNanos;

    private long randomInRange(double min, double max) {
        Preconditions.checkArgument(max >= min);
        return (long)(this.random.nextDouble() * (max - min) + min);
    }

    @Override
    public long nowMillis() {
        long current = this.nextBackoffNanos;
        double currentValue = (double)current;
        // For example: 1 s, then 1.6 s, then 2.56 s, growing until the two-minute cap holds it.
        this.nextBackoffNanos = Math.min((long)(this.multiplier * currentValue), this.maxBackoffNanos);
        double jitterFactor = this.jitter;
        Double.isNaN(currentValue);
        Double.isNaN(currentValue);
        return current + this.randomInRange(-jitterFactor * currentValue, jitterFactor * currentValue);
    }
    public static final class Factory implements Clock.ClockSupplier {
        @Override
        public Clock get() {
            return new ExponentialBackoff();
        }
    }
}
