package unnamed

import android.app.ActivityManager
import android.content.Context

/**
 * Scheduled tick that looks up the ActivityManager and passes it to AnrMonitor.
 */
internal object AnrCheckTask : Runnable {
    override fun run() {
        if (CrashShield.isObjectCrashing(this))
            return
        // Ordinary exceptions are dropped quietly; only other throwables reach CrashShield.
        try {
            val context = com.facebook.q.f()
            val activityManager =
                context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            AnrMonitor.checkProcessErrors(activityManager)

        } catch (e: Exception) {
            // ignore
        } catch (e: Throwable) {
            CrashShield.handleThrowable(e, this)
        }

    }
}
