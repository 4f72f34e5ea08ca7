/*
 * Inflates the verification screen, applies ViewUtils.setupView to it and attaches numbered click
 * handlers to its login and alternate-option views. verifyCallback does no work on the callback's
 * thread. On success it posts a ResponseRunnable carrying the response values to the main handler,
 * and on failure it posts a MainRegistrationTask.
 */
package app.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import app.callbacks.ActivityTask
import app.callbacks.ClickHandler
import app.callbacks.MainRegistrationTask
import app.task.ActionClickListener
import app.task.ResponseRunnable

import app.view.ViewUtils
import app.network.RequestBuilder
import ir.cybevik.operator.app.MyApplication
import ir.cybevik.operator.toosan.databinding.FragmentVerificationBinding

class VerificationFragment2 : Fragment() {

	companion object {
		const val INITIAL_STATE = 0
	}

	/**
	 * Reading it before assignment throws UninitializedPropertyAccessException.
	 */
	lateinit var mobileNumber: String
	lateinit var binding: FragmentVerificationBinding
		private set

	@JvmField val verifyCallback =
		object : RequestBuilder.RequestCallback() {
			override fun onSuccess(reCall: ActivityTask, vararg os: Any?) {
				MyApplication.ActivityProvider.mainHandler()
					.post(ResponseRunnable(this@VerificationFragment2, os))
			}

			override fun onFailure(reCall: ActivityTask, e: Exception) {
				MyApplication.ActivityProvider.mainHandler()
					.post(MainRegistrationTask(1, this@VerificationFragment2))
			}
		}

	override fun onCreate(bundle: Bundle?) {
		super.onCreate(bundle)
	}

	override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, bundle: Bundle?) =
		FragmentVerificationBinding.inflate(inflater, group, false).let {
			// binding is assigned before the listeners are attached, and only this class can set
			// it because of its private setter.
			binding = it
			ViewUtils.setupView(it.root)
			it.btnLogin.setOnClickListener(ClickHandler(4, this)) // onClick
			it.llAnother.setOnClickListener(ActionClickListener(1)) // onClick
			return@let it.root
		}
}
