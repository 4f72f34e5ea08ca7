package ir.cybevik.operator.app

import android.app.Application
import android.content.Context
import android.graphics.Typeface
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import app.config2.AppPreferences
import app.config2.CrashHandler
import app.config2.ToastRunnable
import ir.cybevik.operator.dataBase.MyDB

/**
 * The application: one holder of the app context, the activity on screen, the main-thread handler, the settings,
 * the database and the typeface. Callers reach it through the companion and through the nested holders
 * ActivityProvider, AppComponents and ServiceLocator, which all answer from the same state.
 */
class MyApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        appContext = this
        context = this
        preferences = AppPreferences(this)
        database = MyDB.getInstance(this)
        Thread.setDefaultUncaughtExceptionHandler(CrashHandler())
    }

    companion object {
        @get:JvmName("appContextValue")
        lateinit var appContext: Context

        /** The same context under the name the older callers read. */
        @get:JvmName("contextField")
        lateinit var context: Context

        @JvmField
        var currentActivity: AppCompatActivity? = null

        @JvmField
        val handler = Handler(Looper.getMainLooper())

        @JvmField
        val mainHandler = handler

        @get:JvmName("preferencesValue")
        lateinit var preferences: AppPreferences

        lateinit var database: MyDB

        @JvmField
        var font: Typeface = Typeface.DEFAULT

        val activityProvider = ActivityProvider
        val appComponents = AppComponents

        val serviceLocator: AppCompatActivity get() = currentActivity!!

        fun appContext() = appContext
        fun getAppContext() = appContext
        fun getContext() = appContext
        fun currentActivity() = serviceLocator
        fun getCurrentActivity() = serviceLocator
        fun getActivity() = serviceLocator
        fun handler() = handler
        fun getHandler() = handler
        fun getMainHandler() = handler
        fun uiHandler() = handler
        fun preferences() = preferences
        fun getPreferences() = preferences
        fun getPrefs() = preferences
        fun getSettings() = preferences
        fun getStateProviderManager() = preferences
        fun getTypeface() = font

        /** Shows [text] as the app's toast; [duration] is Toast.LENGTH_SHORT (0) or LENGTH_LONG (1). */
        fun showToast(duration: Int, text: String?) {
            handler.post(ToastRunnable(text, duration))
        }

        fun showMessage(duration: Int, text: String?) = showToast(duration, text)
        fun displayMessage(duration: Int, text: String?) = showToast(duration, text)
    }

    object ActivityProvider {
        @get:JvmName("contextValue")
        val context: Context get() = appContext

        @get:JvmName("currentActivityValue")
        val currentActivity: AppCompatActivity get() = serviceLocator

        @get:JvmName("serviceLocatorValue")
        val serviceLocator: AppCompatActivity get() = Companion.serviceLocator

        @get:JvmName("handlerValue")
        val handler: Handler get() = Companion.handler

        @get:JvmName("mainHandlerValue")
        val mainHandler: Handler get() = Companion.handler

        @get:JvmName("preferencesValue")
        val preferences: AppPreferences get() = Companion.preferences

        val appState: AppPreferences get() = Companion.preferences

        @JvmStatic fun appContext() = appContext
        @JvmStatic fun getAppContext() = appContext
        @JvmStatic fun getContext() = appContext
        @JvmStatic fun currentContext(): Context = serviceLocator
        @JvmStatic fun currentActivity() = serviceLocator
        @JvmStatic fun getCurrentActivity() = serviceLocator
        @JvmStatic fun getActivity() = serviceLocator
        @JvmStatic fun getServiceLocator() = serviceLocator
        @JvmStatic fun register(activity: AppCompatActivity) { Companion.currentActivity = activity }
        @JvmStatic fun registerActivity(activity: AppCompatActivity) = register(activity)
        @JvmStatic fun getHandler() = handler
        @JvmStatic fun getMainHandler() = handler
        @JvmStatic fun mainHandler() = handler
        @JvmStatic fun getPreferences() = preferences
        @JvmStatic fun getController() = preferences
        @JvmStatic fun getCallState() = preferences
        @JvmStatic fun getTypeface() = font
        @JvmStatic fun getStyle() = font
        @JvmStatic fun showToast(duration: Int, text: String?) = Companion.showToast(duration, text)
        @JvmStatic fun showMessage(duration: Int, text: String?) = Companion.showToast(duration, text)
        @JvmStatic fun exit(duration: Int, text: String?) = Companion.showToast(duration, text)

        /** The holder keeps no copy of the state, so there is nothing to reload. */
        @JvmStatic fun refresh() {}
    }

    object AppComponents {
        val appContext: Context get() = Companion.appContext

        @get:JvmName("handlerValue")
        val handler: Handler get() = Companion.handler

        val mainHandler: Handler get() = Companion.handler

        @get:JvmName("preferencesValue")
        val preferences: AppPreferences get() = Companion.preferences

        @get:JvmName("typefaceValue")
        val typeface: Typeface get() = font

        @JvmStatic fun appContext() = Companion.appContext
        @JvmStatic fun context() = Companion.appContext
        @JvmStatic fun getContext() = Companion.appContext
        @JvmStatic fun setCurrentActivity(activity: AppCompatActivity) { currentActivity = activity }
        @JvmStatic fun getActivity() = serviceLocator
        @JvmStatic fun getServiceLocator() = serviceLocator
        @JvmStatic fun handler() = handler
        @JvmStatic fun getHandler() = handler
        @JvmStatic fun preferences() = preferences
        @JvmStatic fun getPreferences() = preferences
        @JvmStatic fun typeface() = font
        @JvmStatic fun getTypeface() = font
        @JvmStatic fun showToast(duration: Int, text: String?) = Companion.showToast(duration, text)
        @JvmStatic fun showMessage(duration: Int, text: String?) = Companion.showToast(duration, text)
    }

    object ServiceLocator {
        @JvmStatic fun getServiceLocator() = serviceLocator
        @JvmStatic fun getHandler() = handler
        @JvmStatic fun getPreferences() = preferences
        @JvmStatic fun getTypeface() = font
        @JvmStatic fun showMessage(duration: Int, text: String?) = Companion.showToast(duration, text)
    }
}
