/*
 * Polls the system for this app's not-responding state and reports each new main-thread stack
 * once. startMonitoring schedules AnrCheckTask on one background thread every 500 ms with no
 * initial delay, and each run calls checkProcessErrors. checkProcessErrors compares the main
 * thread's stack with lastErrorMessage so that one hang is not sent twice. Both public methods
 * return early when CrashShieldHandler flags this class, and pass any throwable to it.
 */
package unnamed

import android.app.ActivityManager
import android.os.Looper
import android.os.Process
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

object AnrMonitor {
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private val anrCheckTask = AnrCheckTask
    /**
     * Stack trace of the last reported ANR; it starts empty and changes only when a report is
     * sent.
     */
    private var lastErrorMessage = ""
    /**
     * This process's uid, used to ignore error entries that belong to other apps.
     */
    private val uid = Process.myUid()

    @JvmStatic
    fun startMonitoring() {
        if (CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java)) return
        try {
            scheduler.scheduleAtFixedRate(anrCheckTask, 0, 500, TimeUnit.MILLISECONDS)
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, AnrMonitor::class.java)
        }
    }

    @JvmStatic
    fun checkProcessErrors(manager: ActivityManager?) {
        if (CrashShieldHandler.isObjectCrashing(AnrMonitor::class.java)) return
        if (manager != null) {
            try {
                val processesInErrorState = manager.processesInErrorState
                if (processesInErrorState != null) {
                    for (item in processesInErrorState) {
                        // condition 2: the process is not responding
                        if (item.condition == 2 && item.uid == uid) {
                            val thread = Looper.getMainLooper().thread
                            val stackTraceString = ThreadUtils.getStackTrace(thread)
                            // A hang seen on several polls gives the same trace and is reported
                            // once; a report is also sent only if ThreadUtils.isAnr accepts the
                            // thread.
                            if (stackTraceString != lastErrorMessage &&
                                ThreadUtils.isAnr(thread)) {
                                lastErrorMessage = stackTraceString
                                AnrReporter.instance.report(
                                    item.shortMsg, lastErrorMessage).send()
                            }
                        }
                    }
                }
            } catch (e: Throwable) {
                CrashShieldHandler.handleThrowable(e, AnrMonitor::class.java)
            }

        }
    }
}
