package app.dao;

import a1.f_2;
import app.core.g_2;
import app.core.u_2;

public final class ComplaintReasonInsertionAdapter extends g_2 {
    public ComplaintReasonInsertionAdapter(u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // OR REPLACE removes an existing row that conflicts on a unique column and inserts the new
        // one, so reinserting overwrites.
        return "INSERT OR REPLACE INTO `complaintReason` (`id`,`name`,`isCustomerReason`) VALUES (?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        ComplaintReasonTable complaintReasonTable = (ComplaintReasonTable) entity;
        statement.t(1, (long) complaintReasonTable.id);
        if (complaintReasonTable.name == null) {
            statement.J(2);
        } else {
            statement.g(2, complaintReasonTable.name);
        }
        // Reads select rows where this value is exactly 1.
        statement.t(3, (long) complaintReasonTable.isCustomerReason);
    }
}
