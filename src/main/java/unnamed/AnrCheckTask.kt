/*
 * Runs one ANR check: it takes the ActivityManager from the SDK application context and hands it
 * to AnrMonitor.checkProcessErrors, and AnrMonitor schedules it to run every 500 ms.
 */
package unnamed

import android.app.ActivityManager
import android.content.Context

import com.facebook.internal.instrument.crashshield.CrashShieldHandler

internal object AnrCheckTask : Runnable {
    override fun run() {
        // Skips the run once CrashShieldHandler has marked this object as crashing.
        if (CrashShieldHandler.isObjectCrashing(this))
            return
        try {
            val context = com.facebook.FacebookSdk.getApplicationContext()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrMonitor.checkProcessErrors(activityManager)

        } catch (e: Exception) {
            // ignore
        } catch (e: Throwable) {
            CrashShieldHandler.handleThrowable(e, this)
        }

    }
}
