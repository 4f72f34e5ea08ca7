package app.task

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.callbacks.ActivityTask
import app.callbacks.MultiClickListener2
import app.callbacks.ResponseRunnable3
import app.core.UiTaskRunnable
import app.databinding.CardBinding
import app.network.RequestBuilder
import app.util.Formatter
import app.view.ViewUtils
import ir.cybevik.operator.app.MyApplication

/**
 * The operator's account: the charge, and the bank card, IBAN and account number sent to the server.
 */
class CardFragment : Fragment() {

    lateinit var binding: CardBinding

    /** The reply to the card details sent (BankCardSubmitTask, ActionClickListener3). */
    @JvmField val callback = object : RequestBuilder.RequestCallback() {
        override fun onSuccess(reCall: ActivityTask, vararg output: Any?) {
            MyApplication.handler.post(ResponseRunnable3(this@CardFragment, output, 1))
        }

        override fun onFailure(reCall: ActivityTask, e: Exception) {
            MyApplication.handler.post(UiTaskRunnable(5, this@CardFragment))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CardBinding.inflate(inflater, container, false)
        ViewUtils.applyStyle(binding.root)
        // The charge and the account details are the ones the start-up sync stored (io.sentry.android.core.i_2).
        val preferences = MyApplication.ActivityProvider.getPreferences()
        binding.chargeText.text = Formatter.formatAmount(Formatter.parseAmount(preferences.getCharge()))
        binding.edtCardNumber.setText(preferences.sharedPreferences.getString(preferences.bankCardNumberKey, ""))
        binding.edtShebaNumber.setText(preferences.sharedPreferences.getString(preferences.ibanKey, ""))
        binding.edtAccountNumber.setText(preferences.sharedPreferences.getString(preferences.bankAccountNumberKey, ""))
        // Child 0 of the flipper is the submit place, child 1 the progress while the details are sent.
        binding.viewFlipper.setOnClickListener(MultiClickListener2(1, this))
        return binding.root
    }
}
