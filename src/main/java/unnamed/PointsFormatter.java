/*
 * Rounds point values to whole numbers for display, with a boxed overload that turns null into 0.
 */
package unnamed;

/**
 * Points as shown to the user: whole points, rounded half up (2.5 shows as 3, -2.5 as -2); no
 * points count as 0.
 */
public final class PointsFormatter {

    private PointsFormatter() {
    }

    public static int format(double points) {
        // Math.round adds a half and floors, so 7.49 gives 7 and 7.5 gives 8.
        return (int) Math.round(points);
    }

    public static int format(Double points) {
        return points == null ? 0 : format(points.doubleValue());
    }
}
