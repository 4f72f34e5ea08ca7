/*
 * Builds the login screen from a view binding, recolours the host window's status and navigation
 * bars, and wires the login button, rules link, alternate option and password editor action to
 * helper listeners. login() switches vfEnter to child index 1, sends the digit-normalised username
 * and password plus the app's package name to the login endpoint, and hands the result to
 * requestCallback. That callback only posts runnables to the main handler, one for success and one
 * for failure. onAttach must run before anything reads listener, and onCreateView must run before
 * login() reads binding.
 */
package app.auth

import android.content.Context
import android.graphics.Paint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager

import androidx.fragment.app.Fragment

import app.callbacks.ActivityTask
import app.callbacks.DialogClickListener2
import app.config2.Endpoints
import app.ui.ActionRunnable
import app.ui.ResponseRunnable

import app.view.ViewUtils
import app.network.RequestBuilder
import app.util.Formatter
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.R
import ir.cybevik.operator.toosan.databinding.FragmentLoginBinding
import androidx.core.content.ContextCompat

class LoginFragment : Fragment() {

	companion object {
		const val INITIAL_STATE = 0
	}

	lateinit var binding: FragmentLoginBinding
	lateinit var listener: LoginListener
		private set

	/**
	 * Neither branch touches views directly: both post a runnable to the main handler, so that
	 * work runs on the handler's thread rather than the callback's. The success path passes the
	 * response values in os along unchanged.
	 */
	val requestCallback =
		object : RequestBuilder.RequestCallback() {
			override fun onSuccess(request: ActivityTask?, vararg os: Any?) {
				MyApplication.ActivityProvider.mainHandler()
					.post(
						ResponseRunnable(
							this@LoginFragment,
							os,
							4
						)
					)
			}

			override fun onFailure(request: ActivityTask?, e: Exception?) {
				MyApplication.ActivityProvider.mainHandler()
					.post(ActionRunnable(3, this@LoginFragment))
			}
		}

	override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?): View =
		FragmentLoginBinding.inflate(inflater, group, false).let {
			binding = it
			ViewUtils.setupView(it.root)
			// The !! throws NullPointerException if the fragment has no activity when its view is
			// built.
			val window: Window = activity?.window!!
			window.run {
				addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
				addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
				// Both bar colours are resolved from the application context, not from the
				// fragment's context.
				navigationBarColor = ContextCompat.getColor(MyApplication.ActivityProvider.appContext(), R.color.colorPrimaryLighter)
				statusBarColor = ContextCompat.getColor(MyApplication.ActivityProvider.appContext(), R.color.colorDarkPurple)
				// system bar appearance: light icons over the dark bar colours set above
				decorView.systemUiVisibility = decorView.systemUiVisibility and
						(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR).inv()

			}
			// OR-ing adds underlining while keeping the text's existing paint flags.
			it.txtRules.paintFlags = it.txtRules.paintFlags or Paint.UNDERLINE_TEXT_FLAG
			it.btnLogin.setOnClickListener(DialogClickListener2(5, this))
			it.llRules.setOnClickListener(OpenUrlClickListener())
			it.llAnother.setOnClickListener(
				ShowDialogClickListener()
			)
			it.edtPassword.setOnEditorActionListener(LoginEditorActionListener(this))
			it.root
		}

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// The cast throws ClassCastException if the host does not implement LoginListener. Until
		// this runs, reading listener throws UninitializedPropertyAccessException.
		listener = context as LoginListener
	}

	interface LoginListener {
		fun onLoggedIn()
	}

	fun login() {
		// Field text is read when login() is called, not when the view is built.
		binding.vfEnter.displayedChild = 1
		RequestBuilder.create(Endpoints.LOGIN).run {
			// Both credentials pass through Formatter.toEnglishDigits; raw field text is never sent.
			addParam("username", Formatter.toEnglishDigits(binding.edtUserName.text.toString()))
			addParam("password", Formatter.toEnglishDigits(binding.edtPassword.text.toString()))
			// The package name is sent as applicationId.
			addParam("applicationId", MyApplication.ActivityProvider.appContext().packageName)
			callback = requestCallback
			send()
		}
	}
}
