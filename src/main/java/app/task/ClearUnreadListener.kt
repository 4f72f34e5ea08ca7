/*
 * When the address dialog reports it is done, deletes the newest determination and its address if
 * any determinations exist, then refreshes the ServiceFragment.
 */
package app.task

import app.ui.EditAddressDialog

class ClearUnreadListener(val fragment: ServiceFragment) : EditAddressDialog.DoneListener {
    override fun onDone() {
        fragment.run {
            // The count check makes sure getLatestDetermination is only called when at least one
            // row exists.
            if (database.determinationDao().getDeterminationCount() > 0) {
                // The address has to be deleted first: the next line looks up the latest
                // determination again, and deleting the determination first would change what that
                // lookup returns.
                database.addressDao().deleteAddress(database.determinationDao().getLatestDetermination().serviceId)
                database.determinationDao().deleteDetermination(database.determinationDao().getLatestDetermination().serviceId)
            }

            refresh()
        }
    }
}
