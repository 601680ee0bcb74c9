/*
 * Holds two bench texts fixed at construction: the goalkeeper label and a format string that
 * callers fill with a slot number. It formats nothing itself.
 */
package unnamed;

/**
 * Texts above the bench slots: the goalkeeper's, and a format that numbers the other slots.
 */
public class BenchLabels {

    private final String goalkeeperLabel;
    private final String numberFormat;

    public BenchLabels(String goalkeeperLabel, String numberFormat) {
        this.goalkeeperLabel = goalkeeperLabel;
        this.numberFormat = numberFormat;
    }

    public String getGoalkeeperLabel() {
        return goalkeeperLabel;
    }

    public String getNumberFormat() {
        return numberFormat;
    }
}
