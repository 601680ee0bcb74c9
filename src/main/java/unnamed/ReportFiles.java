/*
 * The name pattern is built once from the ANR prefix. Only that prefix followed by digits and
 * .json matches, so anr_log_12.json is listed and anr_log_x.json is not.
 */
package unnamed;

import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;
import java.util.regex.Pattern;

/**
 * Finds the stored ANR report files in the SDK's instrument report directory.
 */
final class ReportFiles {

    private static final Pattern ANR_REPORT_NAME =
            Pattern.compile("^" + Report.Type.AnrReport.getLogPrefix() + "[0-9]+\\.json$");

    private ReportFiles() {
    }

    /**
     * Returns an empty array when the directory is missing or cannot be listed.
     */
    static File[] listAnrReportFiles() {
        File reportDir = InstrumentUtility.getInstrumentReportDir();
        if (reportDir == null) {
            return new File[0];
        }
        // File.listFiles returns null on an I/O error or when the path is not a directory, which
        // the next line handles.
        File[] reports = reportDir.listFiles((dir, name) -> ANR_REPORT_NAME.matcher(name).matches());
        return reports != null ? reports : new File[0];
    }
}
