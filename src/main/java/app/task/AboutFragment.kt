/*
 * Builds the About screen: it inflates and styles the layout, applies the shared typeface to the
 * version label, fills the about text from a stored preference and shows the installed version
 * name. Taps on the back image and the call row go to click listeners created with code 0.
 */
package app.task

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.service.AppInfo
import app.util.Formatter
import app.view.ViewUtils
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import ir.cybevik.operator.toosan.databinding.FragmentAboutUsBinding

class AboutFragment : Fragment() {

    lateinit var binding: FragmentAboutUsBinding

    companion object {
        const val DEFAULT_INT = 0

    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutUsBinding.bind(inflater.inflate(R.layout.fragment_about_us, container, false))

        ViewUtils.applyStyle(binding.root)

        MyApplication.AppComponents.run {
            typeface().let { ViewUtils.setTypeface(binding.txtVersion, it) }
        }

        binding.imgBack.setOnClickListener(BackHomeClickListener(0))
        val preferences = MyApplication.AppComponents.preferences()
        // If no about text has been stored under the key, getString returns the empty default, so
        // the view shows blank text instead of null.
        binding.txtAboutUs.setText(preferences.sharedPreferences.getString(preferences.aboutUsKey, ""))
        binding.llCall.setOnClickListener(ActionClickListener(0))
        // The version name from the package info goes through Formatter before a fixed prefix is
        // added in front of it.
        binding.txtVersion.text = " نسخه " + Formatter.format(AppInfo(MyApplication.AppComponents.context()).packageInfo.versionName)
        return binding.root
    }

}
