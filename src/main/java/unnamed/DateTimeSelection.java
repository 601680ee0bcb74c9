/*
 * Keeps a selected date-time between optional min and max bounds, and reports through
 * SelectionResult when a value was moved onto a bound. setDisplayTimeUnit must be called before
 * any snapping can happen, because it stores the unit and derives timeStep from it; until then
 * timeStep is zero and selections are stored unchanged.
 */
package unnamed;

import com.tordavio.fantasy.domain.models.DisplayTimeUnit;

import org.threeten.bp.LocalDateTime;
import org.threeten.bp.temporal.ChronoUnit;

public class DateTimeSelection {
    private LocalDateTime selectedDateTime;
    private LocalDateTime minDateTime;
    private LocalDateTime maxDateTime;
    private DisplayTimeUnit displayTimeUnit;
    /**
     * Step size counted in the display unit; zero turns off both snapping and the bound checks in
     * setSelectedDateTime.
     */
    private long timeStep;

    public enum SelectionResult {
        OK,
        SELECTED_DATE_CHANGED_TO_MIN,
        SELECTED_DATE_CHANGED_TO_MAX,
        SELECTED_TIME_CHANGED_TO_MIN,
        SELECTED_TIME_CHANGED_TO_MAX
    }

    public DateTimeSelection() {
        reset();
    }

    public LocalDateTime getMaxDateTime() {
        return maxDateTime;
    }

    public LocalDateTime getMinDateTime() {
        return minDateTime;
    }

    public LocalDateTime getSelectedDateTime() {
        return selectedDateTime;
    }

    /**
     * Keeps displayTimeUnit and timeStep; with the selection now null, the next
     * setSelectedDateTime stores its value without checks.
     */
    public void reset() {
        this.selectedDateTime = null;
        this.minDateTime = null;
        this.maxDateTime = null;
    }

    /**
     * Needs a selection already set, because isAfter is called on it; a selection equal to the
     * bound stays where it is.
     */
    public SelectionResult setMaxDateTime(LocalDateTime maxDateTime) {
        this.maxDateTime = maxDateTime;
        if (this.selectedDateTime.isAfter(maxDateTime)) {
            this.selectedDateTime = this.maxDateTime;
            return SelectionResult.SELECTED_DATE_CHANGED_TO_MAX;
        }
        return SelectionResult.OK;
    }

    /**
     * Same precondition as setMaxDateTime; only a selection strictly before the new min is moved.
     */
    public SelectionResult setMinDateTime(LocalDateTime minDateTime) {
        this.minDateTime = minDateTime;
        if (this.selectedDateTime.isBefore(minDateTime)) {
            this.selectedDateTime = this.minDateTime;
            return SelectionResult.SELECTED_DATE_CHANGED_TO_MIN;
        }
        return SelectionResult.OK;
    }

    public SelectionResult setSelectedDateTime(LocalDateTime selectedDateTime) {
        // A zero step, or no earlier selection, skips both snapping and bound checks, and the
        // value is stored exactly as given.
        if (timeStep > 0 && this.selectedDateTime != null) {
            long diff = 0;

            // Diff counts whole units between the old and new value, ignoring direction; a unit
            // not listed leaves it at 0, which passes the step check.
            switch (this.displayTimeUnit.getDisplayTimeUnit()) {
                case MINUTE:
                    // between truncates, so 10:00 to 10:07:59 gives 7.
                    diff = Math.abs(ChronoUnit.MINUTES.between(this.selectedDateTime, selectedDateTime));
                    break;

                case HOUR:
                    diff = Math.abs(ChronoUnit.HOURS.between(this.selectedDateTime, selectedDateTime));
                    break;

                case DAY:
                    diff = Math.abs(ChronoUnit.DAYS.between(this.selectedDateTime, selectedDateTime));
                    break;
            }

            // With a 15 minute step, moving from 10:00 to 10:07 gives a diff of 7, which is
            // off-step. The stored result keeps the new hour and the old minute, so it becomes
            // 10:00. Seconds are dropped.
            if ((diff % timeStep) != 0) {
                selectedDateTime = LocalDateTime.of(
                        selectedDateTime.getYear(),
                        selectedDateTime.getMonthValue(),
                        selectedDateTime.getDayOfMonth(),
                        selectedDateTime.getHour(),
                        this.selectedDateTime.getMinute()
                );
            }
            // Bounds are checked on the snapped value, and a null bound is skipped.
            if (this.minDateTime != null && selectedDateTime.isBefore(this.minDateTime)) {
                // The bound replaces the snapped value, and the method returns before the final
                // store.
                this.selectedDateTime = this.minDateTime;
                return SelectionResult.SELECTED_TIME_CHANGED_TO_MIN;
            }
            if (this.maxDateTime != null && selectedDateTime.isAfter(this.maxDateTime)) {
                this.selectedDateTime = this.maxDateTime;
                return SelectionResult.SELECTED_TIME_CHANGED_TO_MAX;
            }
        }

        // Reached when there is no step, no earlier selection, or a snapped value that lies inside
        // both bounds.
        this.selectedDateTime = selectedDateTime;
        return SelectionResult.OK;
    }

    /**
     * Divides the unit's value by the seconds in one unit: MINUTE with 900 gives 15, while 30
     * gives 0 and turns off snapping. A unit not listed keeps the previous timeStep.
     */
    public void setDisplayTimeUnit(DisplayTimeUnit displayTimeUnit) {
        this.displayTimeUnit = displayTimeUnit;

        switch (displayTimeUnit.getDisplayTimeUnit()) {
            case MINUTE:
                timeStep = displayTimeUnit.getValue() / 60;
                break;

            case HOUR:
                timeStep = displayTimeUnit.getValue() / 3600;
                break;

            case DAY:
                timeStep = displayTimeUnit.getValue() / 86400;
                break;
        }
    }
}
