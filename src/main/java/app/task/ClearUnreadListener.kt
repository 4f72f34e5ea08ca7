package app.task

import app.ui.EditAddressDialog

class ClearUnreadListener(val fragment: ServiceFragment) : EditAddressDialog.DoneListener {
    override fun onDone() {
        fragment.run {
            // The guard keeps first() off an empty table. Linked rows go first, because once the
            // service row is deleted, first() would return another row.
            if (db.determinationDao().getDeterminationCount() > 0) {
                db.addressDao().deleteAddress(db.determinationDao().getLatestDetermination().serviceId)
                db.determinationDao().deleteDetermination(db.determinationDao().getLatestDetermination().serviceId)
            }

            refresh()
        }
    }
}
