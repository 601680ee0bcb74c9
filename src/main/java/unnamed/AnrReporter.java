/*
 * A new report is built with the cause, the stack, the app version and the current time in
 * seconds. It is written through the SDK's instrument utility only when valid. A saved file is
 * read back with load(), which works out the type from the filename prefix and fills the fields
 * from the JSON. The same JSON keys are used in both directions: timestamp, app_version, reason
 * and callstack.
 */
package unnamed;

import android.os.Build;

import androidx.annotation.Nullable;

import com.facebook.internal.Utility;
import com.facebook.internal.instrument.InstrumentUtility;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One ANR report: why the app stopped responding and the main thread's stack, saved as a JSON file
 * in the SDK's instrument report directory until it has been sent.
 */
public final class AnrReporter {

    /**
     * Entry point for new reports.
     */
    public static final Builder instance = new Builder();

    private final String filename;
    private final Report.Type type;
    @Nullable
    private String appVersion;
    @Nullable
    private String cause;
    @Nullable
    private String stackTrace;
    @Nullable
    private Long timestamp;

    /**
     * The timestamp is in seconds, and it also names the file. For example, timestamp 1000 gives
     * the file name prefix + "1000.json".
     */
    private AnrReporter(@Nullable String cause, String stackTrace) {
        this.type = Report.Type.AnrReport;
        this.appVersion = Utility.getAppVersion();
        this.cause = cause;
        this.stackTrace = stackTrace;
        this.timestamp = System.currentTimeMillis() / 1000;
        this.filename = type.getLogPrefix() + timestamp + ".json";
    }

    /**
     * Reads a saved report. A file that is not an ANR report, or cannot be read, gives a report
     * whose isValid() is false.
     */
    private AnrReporter(File file) {
        this.filename = file.getName();
        // The type comes only from the filename prefix. A file with another prefix is Unknown
        // whatever its contents.
        this.type = filename.startsWith(Report.Type.AnrReport.getLogPrefix())
                ? Report.Type.AnrReport : Report.Type.Unknown;
        JSONObject json = InstrumentUtility.readFile(filename, true);
        // When the file cannot be read, every field stays null, so isValid() is false.
        if (json != null) {
            // A missing timestamp key reads as 0, not null. So a file with a callstack but no
            // timestamp still counts as valid.
            timestamp = json.optLong("timestamp", 0);
            appVersion = json.optString("app_version", null);
            cause = json.optString("reason", null);
            stackTrace = json.optString("callstack", null);
        }
    }

    public boolean isValid() {
        // A report is valid only if it is an ANR report with a stack and a timestamp. The cause
        // and app version may be null.
        return type == Report.Type.AnrReport && stackTrace != null && timestamp != null;
    }

    /**
     * Saves the report so a later upload can find it; an invalid report is not saved.
     */
    public void send() {
        if (!isValid()) {
            return;
        }
        InstrumentUtility.writeFile(filename, toString());
    }

    /**
     * Deletes the saved file.
     */
    public void clear() {
        InstrumentUtility.deleteFile(filename);
    }

    /**
     * Newer reports sort first; a report without a timestamp sorts before one with it.
     */
    public int compareWith(AnrReporter other) {
        if (timestamp == null) {
            return -1;
        }
        if (other.timestamp == null) {
            return 1;
        }
        // The operands are reversed so newer sorts first. For example, this at 200 and other at
        // 100 gives 100.compareTo(200) = -1, so 200 comes first.
        return other.timestamp.compareTo(timestamp);
    }

    /**
     * The report as the JSON text that is saved and uploaded, or an empty string if it cannot be
     * built.
     */
    @Override
    public String toString() {
        JSONObject params = new JSONObject();
        try {
            // Device fields are always written, even for reports loaded from files that lacked
            // them.
            params.put("device_os_version", Build.VERSION.RELEASE);
            params.put("device_model", Build.MODEL);
            if (appVersion != null) {
                params.put("app_version", appVersion);
            }
            if (timestamp != null) {
                params.put("timestamp", timestamp);
            }
            if (cause != null) {
                params.put("reason", cause);
            }
            if (stackTrace != null) {
                params.put("callstack", stackTrace);
            }
            // The type is always written, so a loaded Unknown report says so.
            params.put("type", type.toString());
        } catch (JSONException e) {
            return "";
        }
        return params.toString();
    }

    public static final class Builder {

        private Builder() {
        }

        /**
         * load is static, so it is called on the Builder class. report is reached through the
         * shared instance.
         */
        public static AnrReporter load(File file) {
            return new AnrReporter(file);
        }

        /**
         * A new, unsaved report; send() saves it.
         */
        public AnrReporter report(@Nullable String cause, String stackTrace) {
            return new AnrReporter(cause, stackTrace);
        }
    }
}
