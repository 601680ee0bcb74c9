/*
 * Loads stored ANR report files, keeps the valid ones, sorts them with ReportComparator and
 * uploads at most five through InstrumentUtility, clearing the sorted reports once the server
 * answers with success. start runs its work once per process: it uploads only when automatic event
 * logging is on, then starts AnrMonitor. Each entry point first asks CrashShieldHandler whether
 * the class is marked as crashing and hands any thrown error to it instead of propagating.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.ranges.RangesKt;

import com.facebook.internal.instrument.InstrumentUtility;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;

public final class AnrReportSender {

    /**
     * Set by the first start call, so every later call returns before uploading or starting
     * monitoring again.
     */
    private static final AtomicBoolean started = new AtomicBoolean(false);

    private AnrReportSender() {
    }

    public static final synchronized void start() {
        if (CrashShieldHandler.isObjectCrashing(AnrReportSender.class)) {
            return;
        }

        try {
            if (AnrReportSender.started.getAndSet(true)) {
                return;
            }

            // The upload depends on the auto-logging setting, but monitoring starts either way.
            if (com.facebook.FacebookSdk.getAutoLogAppEventsEnabled()) {
                uploadReports();
            }

            AnrMonitor.startMonitoring();
        } catch (Throwable e) {
            CrashShieldHandler.handleThrowable(e, AnrReportSender.class);
        }
        return;
    }

    public static final void uploadReports() {
        if (CrashShieldHandler.isObjectCrashing(AnrReportSender.class)) {
            return;
        }

        try {
            // When data processing is restricted, no files are read and nothing is sent.
            if (!com.facebook.internal.Utility.isDataProcessingRestricted()) {
                File[] reports = ReportFiles.listAnrReportFiles();

                final Collection loadedReports = new ArrayList(reports.length);
                int length = reports.length;

                for (int i = 0; i < length; i++) {
                    final File report = reports[i];
                    // Every file is loaded first; invalid reports are dropped only in the next
                    // pass.
                    loadedReports.add(AnrReporter.Builder.load(report));
                }

                final Collection validReports = new ArrayList();

                for (final Object obj : loadedReports) {
                    if (((AnrReporter) obj).isValid()) {
                        validReports.add(obj);
                    }
                }

                // Ordering comes from each report's compareWith, through the shared comparator
                // instance.
                final List sorted = CollectionsKt.sortedWith(validReports, ReportComparator.INSTANCE);
                final JSONArray reportsArray = new JSONArray();

                // at most the first five reports are sent
                final Iterable indices = RangesKt.until(0, Math.min(sorted.size(), 5));
                // With 8 valid reports the range is 0 until 5, so indices 0 to 4 go into the
                // array; with 3 it is 0 until 3.
                final Iterator iterator = indices.iterator();

                while (iterator.hasNext()) {
                    final int index = ((IntIterator) iterator).nextInt();
                    reportsArray.put(sorted.get(index));
                }

                InstrumentUtility.sendReports("anr_reports", reportsArray, new com.facebook.GraphRequest.Callback() {

                    @Override
                    public final void onCompleted(@NotNull com.facebook.GraphResponse response) {
                        Intrinsics.checkNotNullParameter(response, "response");

                        try {
                            // Clearing needs both no response error and a JSON body whose
                            // "success" is true; a missing or non-boolean "success" throws
                            // JSONException, which is swallowed and leaves the reports in place.
                            if (response.getError() == null) {
                                final JSONObject json = response.getJSONObject();

                                if (json != null && json.getBoolean("success")) {
                                    // The loop walks the whole sorted list, which can hold more
                                    // entries than the five placed in the array.
                                    final Iterable sentReports = sorted;
                                    final Iterator iterator2 = sentReports.iterator();
                                    while (iterator2.hasNext()) {
                                        final AnrReporter anrReporter = (AnrReporter) iterator2.next();
                                        anrReporter.clear();
                                    }
                                }
                            }
                        } catch (final JSONException ignored) {
                        }
                    }
                });
            }
        } catch (final Throwable e) {
            CrashShieldHandler.handleThrowable(e, AnrReportSender.class);
        }
    }
}
