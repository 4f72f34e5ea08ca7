package complaint

import android.widget.CompoundButton
import android.widget.RadioGroup
import app.config2.AppSession

// The choices of the complaint-result form, kept in AppSession's session until ComplaintFragment saves them.

/** The culprit: 1 for the first choice (driver), 2 for the second (customer), 0 when cleared. */
class BlameCheckedChangeListener : RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        AppSession.getInstance().getSession().serviceType =
            if (checkedId == -1) 0 else group.indexOfChild(group.findViewById(checkedId)) + 1
    }
}

/** Locking the driver also opens the lock reason and the lock days. */
class LockDriverCheckedChangeListener(private val fragment: ComplaintResultFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        AppSession.getInstance().getSession().locked = checked
        fragment.binding.spComplaintType.isEnabled = checked
        fragment.binding.llComplaintType.isEnabled = checked
        fragment.binding.edtLockTime.isEnabled = checked
    }
}

class UnlockDriverCheckedChangeListener(private val fragment: ComplaintResultFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        AppSession.getInstance().getSession().unlockDriver = checked
    }
}

class FinedCheckedChangeListener(private val fragment: ComplaintResultFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        AppSession.getInstance().getSession().cashFine = checked
    }
}

class OutDriverCheckedChangeListener(private val fragment: ComplaintResultFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        AppSession.getInstance().getSession().outDriver = checked
    }
}

class LockCustomerCheckedChangeListener(private val fragment: ComplaintResultFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, checked: Boolean) {
        AppSession.getInstance().getSession().voice = checked
    }
}
