/*
 * Whatever thread throws, this handler logs the event, sends the throwable to Sentry, clears the
 * stored logged-in flag, closes the shared database if it is open, and ends the process with
 * status 1.
 */
package app.config2

import android.util.Log
import io.sentry.Sentry
import ir.cybevik.operator.app.MyApplication
import kotlin.system.exitProcess

class CrashHandler : Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        Log.i("TAG", "uncaughtException: AN UNEXPECTED ERROR HAPPEN")
        Sentry.captureException(e)

        // The flag is reset and the database closed before exitProcess, because no code after that
        // call ever runs.
        MyApplication.preferences.setLoggedIn(false)
        //closing database
        if (MyApplication.database.isOpen) {
            //Close db connection
            MyApplication.database.close()
        }
        exitProcess(1) // Kill ALL theads
    }
}
