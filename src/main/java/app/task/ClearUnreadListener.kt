package app.task

import app.ui.EditAddressDialog

class ClearUnreadListener(val fragment: ServiceFragment) : EditAddressDialog.DoneListener {
    override fun onDone() {
        fragment.run {
            // The guard keeps first() off an empty table. Linked rows go first, because once the
            // service row is deleted, first() would return another row.
            if (db.serviceDao().count() > 0) {
                db.linkedDao().deleteFor(db.serviceDao().first().id)
                db.serviceDao().delete(db.serviceDao().first().id)
            }

            refresh()
        }
    }
}
