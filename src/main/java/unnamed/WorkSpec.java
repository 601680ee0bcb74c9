package unnamed;

import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.Data;
import androidx.work.Logger;
import androidx.work.OutOfQuotaPolicy;
import androidx.work.WorkInfo;

/**
 * Describes a unit of work together with the data needed to schedule it.
 */
public final class WorkSpec {

    static {
        Logger.tagWithPrefix("WorkSpec");
    }

    /**
     * Unique identifier for the work.
     */
    public String workSpecId;

    /**
     * The state of the work.
     */
    public WorkInfo.State state = WorkInfo.State.ENQUEUED;

    /**
     * The Worker class name.
     */
    public String workerClassName;

    /**
     * The InputMerger class name.
     */
    public String inputMergerClassName;

    /**
     * The input {@link Data}.
     */
    public Data input = Data.EMPTY;

    /**
     * The output {@link Data}.
     */
    public Data output = Data.EMPTY;

    /**
     * The initial delay for the work.  This represents a duration of time (in milliseconds).
     */
    public long initialDelay;

    /**
     * The interval duration for the work. This represents a duration of time (in milliseconds).
     * For non-periodic work, the {@code intervalDuration} is  {@code 0}.
     */
    public long intervalDuration;

    /**
     * The flex duration for the work. This represents a duration of time (in milliseconds).
     */
    public long flexDuration;

    /**
     * The number of times this work has been tried.
     */
    public int runAttemptCount;

    /**
     * The backoff policy of the work.
     */
    public BackoffPolicy backoffPolicy = BackoffPolicy.EXPONENTIAL;

    /**
     * The backoff delay of the work (in milliseconds).
     */
    public long backoffDelayDuration = 30000L;

    /**
     * The last enqueue time of the work.
     */
    public long lastEnqueueTime;

    public long periodCount;

    /**
     * The time at which the request was initially scheduled.
     */
    public long scheduleRequestedAt = -1L;

    public boolean expedited;

    /**
     * The {@link OutOfQuotaPolicy} of the request.
     */
    public OutOfQuotaPolicy outOfQuotaPolicy = OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST;

    /**
     * The set of {@link Constraints} for the task.
     */
    public Constraints constraints = Constraints.NONE;

    /**
     * Only the id and worker class are set; every other field keeps its declared default:
     * ENQUEUED, empty input and output, exponential backoff from 30000 ms, scheduleRequestedAt of
     * -1 and no constraints.
     */
    public WorkSpec(String id, String workerClassName_) {
        workSpecId = id;
        workerClassName = workerClassName_;
    }

    /**
     * Input, output and constraints are rebuilt with new instances, so this copy does not share
     * those objects with other; the remaining fields are primitives, enums or strings and are
     * assigned directly.
     */
    public WorkSpec(WorkSpec other) {
        this.workSpecId = other.workSpecId;
        this.workerClassName = other.workerClassName;
        this.state = other.state;
        this.inputMergerClassName = other.inputMergerClassName;
        this.input = new Data(other.input);
        this.output = new Data(other.output);
        this.initialDelay = other.initialDelay;
        this.intervalDuration = other.intervalDuration;
        this.flexDuration = other.flexDuration;
        this.constraints = new Constraints(other.constraints);
        this.runAttemptCount = other.runAttemptCount;
        this.backoffPolicy = other.backoffPolicy;
        this.backoffDelayDuration = other.backoffDelayDuration;
        this.lastEnqueueTime = other.lastEnqueueTime;
        this.periodCount = other.periodCount;
        this.scheduleRequestedAt = other.scheduleRequestedAt;
        this.expedited = other.expedited;
        this.outOfQuotaPolicy = other.outOfQuotaPolicy;
    }

    /**
     * Returns the calculated absolute schedule time in milliseconds for this work.
     */
    public long getNextScheduleTimeMillis() {
        long now = System.currentTimeMillis();
        // A backed-off retry takes precedence over the periodic and one-time rules below.
        if (isBackedOff()) {
            boolean isLinearBackoff = backoffPolicy == BackoffPolicy.LINEAR;
            // With the default 30000 ms and runAttemptCount 3, linear gives 30000 * 3 = 90000 ms
            // and exponential gives 30000 * 2^(3-1) = 120000 ms. The scalb result is floating
            // point, so a huge attempt count casts to Long.MAX_VALUE rather than wrapping, and the
            // cap below still applies.
            long delay = isLinearBackoff ? backoffDelayDuration * runAttemptCount :
                    (long) Math.scalb(backoffDelayDuration, runAttemptCount - 1);

            // The delay is capped at 18000000 ms (five hours) and counted from the last enqueue
            // time, not from now.
            return lastEnqueueTime + Math.min(18000000L, delay);
        } else if (isPeriodic()) {
            // Without a previous enqueue time, the period starts after the initial delay.
            long start = lastEnqueueTime == 0 ? now + initialDelay : lastEnqueueTime;
            // With a flex shorter than the interval, the first run is placed at the start of the
            // flex window. For interval 900000 and flex 300000 it lands 600000 ms after start.
            // Later runs come a full interval after the last enqueue.
            if (flexDuration != intervalDuration) {
                return start + intervalDuration + (lastEnqueueTime == 0 ? -flexDuration
                        : 0);
            }
            // Without flex, the first period runs at start and later ones one interval after the
            // last enqueue.
            return start + (lastEnqueueTime == 0 ? 0 : intervalDuration);
        } else {
            // For one-time work, the initial delay is added to the last enqueue time, or to now
            // while that is still 0.
            return (lastEnqueueTime == 0 ? now : lastEnqueueTime) + initialDelay;
        }
    }

    /**
     * @return {@code true} if {@link #constraints} other than the default ones exist for this work
     */
    public boolean hasConstraints() {
        return !Constraints.NONE.equals(constraints);
    }

    /**
     * @return {@code true} if this work is a backed-off retry
     */
    public boolean isBackedOff() {
        // Only enqueued work that has already run at least once counts as a retry.
        return state == WorkInfo.State.ENQUEUED && runAttemptCount > 0;
    }

    /**
     * @return {@code true} if this work has a non-zero interval
     */
    public boolean isPeriodic() {
        // Any non-zero interval, negative included, makes the work periodic.
        return intervalDuration != 0;
    }

    /**
     * Compares every field. workSpecId and workerClassName must be non-null; only
     * inputMergerClassName may be null on either side.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WorkSpec workSpec = (WorkSpec) o;

        if (initialDelay != workSpec.initialDelay) return false;
        if (intervalDuration != workSpec.intervalDuration) return false;
        if (flexDuration != workSpec.flexDuration) return false;
        if (runAttemptCount != workSpec.runAttemptCount) return false;
        if (backoffDelayDuration != workSpec.backoffDelayDuration) return false;
        if (lastEnqueueTime != workSpec.lastEnqueueTime) return false;
        if (periodCount != workSpec.periodCount) return false;
        if (scheduleRequestedAt != workSpec.scheduleRequestedAt) return false;
        if (expedited != workSpec.expedited) return false;
        if (!workSpecId.equals(workSpec.workSpecId)) return false;
        if (state != workSpec.state) return false;
        if (!workerClassName.equals(workSpec.workerClassName)) return false;
        if (inputMergerClassName != null ? !inputMergerClassName.equals(
                workSpec.inputMergerClassName) : workSpec.inputMergerClassName != null) {
            return false;
        }
        if (!input.equals(workSpec.input)) return false;
        if (!output.equals(workSpec.output)) return false;
        if (!constraints.equals(workSpec.constraints)) return false;
        if (backoffPolicy != workSpec.backoffPolicy) return false;
        return outOfQuotaPolicy == workSpec.outOfQuotaPolicy;
    }

    /**
     * Hashes the same fields that equals compares, so the two must change together. Long fields
     * are folded as high ^ low 32 bits, the same way Long.hashCode folds them.
     */
    @Override
    public int hashCode() {
        int result = workSpecId.hashCode();
        result = 31 * result + state.hashCode();
        result = 31 * result + workerClassName.hashCode();
        result = 31 * result + (inputMergerClassName != null ? inputMergerClassName.hashCode() : 0);
        result = 31 * result + input.hashCode();
        result = 31 * result + output.hashCode();
        result = 31 * result + (int) (initialDelay ^ (initialDelay >>> 32));
        result = 31 * result + (int) (intervalDuration ^ (intervalDuration >>> 32));
        result = 31 * result + (int) (flexDuration ^ (flexDuration >>> 32));
        result = 31 * result + constraints.hashCode();
        result = 31 * result + runAttemptCount;
        result = 31 * result + backoffPolicy.hashCode();
        result = 31 * result + (int) (backoffDelayDuration ^ (backoffDelayDuration >>> 32));
        result = 31 * result + (int) (lastEnqueueTime ^ (lastEnqueueTime >>> 32));
        result = 31 * result + (int) (periodCount ^ (periodCount >>> 32));
        result = 31 * result + (int) (scheduleRequestedAt ^ (scheduleRequestedAt >>> 32));
        result = 31 * result + (expedited ? 1 : 0);
        result = 31 * result + outOfQuotaPolicy.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "{WorkSpec: " + workSpecId + "}";
    }

    /**
     * Datatype to store the id and state of a {@link WorkSpec}.
     */
    public static class WorkInfoState {

        /**
         * Unique identifier for the work.
         */
        public String workSpecId;

        /**
         * See {@link WorkSpec#state}.
         */
        public WorkInfo.State state;

        /**
         * Accepts subclasses through instanceof. workSpecId must be non-null, and state is
         * compared by identity as an enum.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof WorkInfoState)) return false;

            WorkInfoState that = (WorkInfoState) o;

            if (state != that.state) return false;
            return workSpecId.equals(that.workSpecId);
        }

        /**
         * Both workSpecId and state must be non-null here, since each is dereferenced.
         */
        @Override
        public int hashCode() {
            int result = workSpecId.hashCode();
            result = 31 * result + state.hashCode();
            return result;
        }
    }
}
