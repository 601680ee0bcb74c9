/*
 * Retry settings: maximum attempts, a hedging delay in nanoseconds, and the status codes treated
 * as non-fatal. Instances compare, hash and print by all three fields, and the nested provider
 * interface supplies a policy on demand.
 */
package unnamed;

import com.google.common.base.MoreObjects;
import com.google.common.base.Objects;
import com.google.common.collect.ImmutableSet;

import java.util.Collections;
import java.util.Set;

import javax.annotation.concurrent.Immutable;

import io.grpc.Status;

@Immutable
final class RetryPolicy {
    /**
     * The default allows one attempt, no hedging delay and an empty set of non-fatal codes.
     */
    static final RetryPolicy DEFAULT = new RetryPolicy(
            /* maxAttempts= */ 1,
            /* hedgingDelayNanos= */ 0L,
            /* nonFatalStatusCodes= */ Collections.<Status.Code>emptySet());

    final int maxAttempts;
    final long hedgingDelayNanos;
    final Set<Status.Code> nonFatalStatusCodes;

    RetryPolicy(
            int maxAttempts, long hedgingDelayNanos, Set<Status.Code> nonFatalStatusCodes) {
        this.maxAttempts = maxAttempts;
        this.hedgingDelayNanos = hedgingDelayNanos;
        // Copies the codes into an ImmutableSet, so later changes to the caller's set cannot alter
        // this policy; a null set or null element throws NullPointerException.
        this.nonFatalStatusCodes = ImmutableSet.copyOf(nonFatalStatusCodes);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Exact class comparison, so only another RetryPolicy with matching attempts, delay and
        // code set counts as equal.
        if (other != null && RetryPolicy.class == other.getClass()) {
            RetryPolicy that = (RetryPolicy) other;
            return maxAttempts == that.maxAttempts
                    && hedgingDelayNanos == that.hedgingDelayNanos
                    && Objects.equal(nonFatalStatusCodes, that.nonFatalStatusCodes);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares, keeping the two consistent.
        return Objects.hashCode(maxAttempts, hedgingDelayNanos, nonFatalStatusCodes);
    }

    @Override
    public String toString(){
        return MoreObjects.toStringHelper(this)
                .add("maxAttempts", maxAttempts)
                .add("hedgingDelayNanos", hedgingDelayNanos)
                .add("nonFatalStatusCodes", nonFatalStatusCodes)
                .toString();
    }

    /**
     * Supplies a RetryPolicy through get; implementations decide which policy to return.
     */
    interface RetryPolicyProvider {

        RetryPolicy get();
    }
}
