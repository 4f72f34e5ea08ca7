package splash

import android.app.Activity
import android.content.res.Resources
import android.util.TypedValue
import ir.cybevik.operator.toosan.R

open class SplashThemeApplier (val activity: Activity) {

    /**
     * Every lookup writes into the same TypedValue, so each resolve overwrites the previous
     * result.
     */
    open fun applySplashTheme() {
        val typedValue = TypedValue()
        val theme = activity.theme

        // Retrieve background drawable color or image for the splash screen
        theme.resolveAttribute(R.attr.windowSplashScreenBackground, typedValue, true)

        // Load the animated icon drawable
        if (theme.resolveAttribute(R.attr.windowSplashScreenAnimatedIcon, typedValue, true)) {
            // The loaded drawable is not kept.
            theme.getDrawable(typedValue.resourceId)
        }

        // Retrieve size for the animated icon
        theme.resolveAttribute(R.attr.splashScreenIconSize, typedValue, true)

        // The same TypedValue is passed on and overwritten again by the post-splash lookup.
        applyPostSplashTheme(theme, typedValue)
    }

    /**
     * The post-splash theme is applied only when the attribute resolves to a non-zero resource id.
     * setTheme must run before the activity inflates its views.
     */
    fun applyPostSplashTheme(theme: Resources.Theme, typedValue: TypedValue) {
        // Retrieve the post-splash screen theme attribute from the theme
        if (theme.resolveAttribute(R.attr.postSplashScreenTheme, typedValue, true)) {
            val postSplashScreenThemeResId = typedValue.resourceId
            // A resourceId of 0 means the attribute did not point at a resource, so the theme is
            // left unchanged.
            if (postSplashScreenThemeResId != 0) {
                // Apply the post-splash screen theme to the activity
                activity.setTheme(postSplashScreenThemeResId)
            }
        }
    }

}
