/*
 * Comparator for AnrReporter objects that delegates ordering to compareWith; compare casts both
 * arguments, so other element types throw ClassCastException.
 */
package unnamed;

import java.util.Comparator;

import kotlin.jvm.internal.Intrinsics;

final class ReportComparator<T> implements Comparator {

    public static final ReportComparator INSTANCE = new ReportComparator();

    public final int compareReports(final AnrReporter o1, final AnrReporter o2) {
        Intrinsics.checkNotNullExpressionValue(o2, "o2");
        return o1.compareWith(o2);
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareReports((AnrReporter) o1, (AnrReporter) o2);
    }
}
