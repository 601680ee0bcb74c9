/*
 * The class only holds the nested Type enum, and its private constructor prevents instances. Each
 * kind except Unknown maps to its own lowercase prefix ending in an underscore.
 */
package unnamed;

/**
 * Kinds of instrument report, each stored in files named with its own prefix.
 */
public final class Report {

    private Report() {
    }

    public enum Type {
        Unknown,
        Analysis,
        AnrReport,
        CrashReport,
        CrashShield,
        ThreadCheck;

        /**
         * The start of the file name that reports of this type are saved under.
         */
        public String getLogPrefix() {
            switch (this) {
                case Analysis:
                    return "analysis_log_";
                case AnrReport:
                    return "anr_log_";
                case CrashReport:
                    return "crash_log_";
                case CrashShield:
                    return "shield_log_";
                case ThreadCheck:
                    return "thread_check_log_";
                default:
                    // Unknown lands here; its value has no trailing underscore, so it matches none
                    // of the named kinds' files.
                    return "Unknown";
            }
        }
    }
}
