/*
 * Keeps a value rounded to one decimal place, plus a baseline set by set() that restore() returns
 * to and isInRange() bounds against. Both fields start null, so set() or reset() must run first.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class DecimalCounter {
    private Double initialValue;
    private Double currentValue;

    private double roundToTenth(Double value) {
        // Rounds the double's exact binary value half up, so 2.25 gives 2.3.
        return (new BigDecimal(value)).setScale(1, RoundingMode.HALF_UP).doubleValue();
    }

    public double add(double amount) {
        currentValue = this.roundToTenth(this.currentValue + amount);
        return this.getValue();
    }

    /**
     * Previews the sum without storing it; a null amount returns the current value.
     */
    public double addOrCurrent(Double amount) {
        return amount == null ? this.roundToTenth(this.currentValue) : this.roundToTenth(this.currentValue + amount);
    }

    public double getValue() {
        return this.roundToTenth(this.currentValue);
    }

    public boolean isInRange() {
        // Inclusive at both ends: 0 and the baseline.
        return this.currentValue.compareTo(this.initialValue) <= 0 && this.currentValue.compareTo(0.0) >= 0;
    }

    public boolean isNonNegative() {
        return this.currentValue.compareTo(0.0) >= 0;
    }

    public double subtract(double amount) {
        currentValue = this.roundToTenth(this.currentValue - amount);
        return this.getValue();
    }

    public void reset() {
        this.initialValue = this.currentValue = 0.0;
    }

    public void restore() {
        this.currentValue = this.initialValue;
    }

    public void set(Double value) {
        currentValue = this.roundToTenth(value);
        this.initialValue = this.roundToTenth(value);
    }
}
