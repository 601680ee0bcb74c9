/*
 * Two lookup tables that turn a Report.Type ordinal into a case number from 1 to 5; types not
 * listed keep the default 0.
 */
package unnamed;

/**
 * Switch case numbers indexed by report type ordinal.
 */
public final class ReportTypeSwitchMap {
    /**
     * Sized from the enum's values, so every type has a slot, holding 0 unless set below.
     */
    public static final int[] CASE_INDEX = new int[Report.Type.values().length];
    public static final int[] SECOND_CASE_INDEX;

    static {
        Report.Type analysis = Report.Type.Analysis;
        // For example, if Analysis has ordinal 0, CASE_INDEX[0] becomes 1.
        CASE_INDEX[analysis.ordinal()] = 1;
        Report.Type anrReport = Report.Type.AnrReport;
        CASE_INDEX[anrReport.ordinal()] = 2;
        Report.Type crashReport = Report.Type.CrashReport;
        CASE_INDEX[crashReport.ordinal()] = 3;
        Report.Type crashShield = Report.Type.CrashShield;
        CASE_INDEX[crashShield.ordinal()] = 4;
        Report.Type threadCheck = Report.Type.ThreadCheck;
        CASE_INDEX[threadCheck.ordinal()] = 5;
        // Filled with the same numbers as CASE_INDEX.
        SECOND_CASE_INDEX = new int[Report.Type.values().length];
        SECOND_CASE_INDEX[analysis.ordinal()] = 1;
        SECOND_CASE_INDEX[anrReport.ordinal()] = 2;
        SECOND_CASE_INDEX[crashReport.ordinal()] = 3;
        SECOND_CASE_INDEX[crashShield.ordinal()] = 4;
        SECOND_CASE_INDEX[threadCheck.ordinal()] = 5;
    }
}
