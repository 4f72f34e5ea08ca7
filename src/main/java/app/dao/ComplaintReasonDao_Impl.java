package app.dao;

import android.database.Cursor;

import app.core.u_2;
import app.core.w_2;
import z0.b_2;

import java.util.ArrayList;

public final class ComplaintReasonDao_Impl implements ComplaintReasonDao {
    public final ComplaintReasonInsertionAdapter insertAdapter;
    public final u_2 database;

    public ComplaintReasonDao_Impl(u_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new ComplaintReasonInsertionAdapter(roomDatabase);
    }

    @Override
    public final ArrayList getAllReasons() {
        // Only names of rows with isCustomerReason=1; a NULL name becomes a null entry.
        w_2 acquire = w_2.n(0, "select name from complaintReason where isCustomerReason=1");
        this.database.b();
        Cursor query = this.database.k(acquire);
        try {
            ArrayList<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                // Column 0 is name, the only column selected.
                String _item = query.isNull(0) ? null : query.getString(0);
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.s();
        }
    }

    @Override
    public final ArrayList getCustomerReasons() {
        ComplaintReasonTable _item;
        // Same filter as getAllReasons, but with no ORDER BY neither list's order is fixed, so
        // positions need not line up.
        w_2 acquire = w_2.n(0, "select * from complaintReason where isCustomerReason=1");
        this.database.b();
        Cursor query = this.database.k(acquire);
        try {
            int idIndex = b_2.a(query, "id");
            int nameIndex = b_2.a(query, "name");
            int isCustomerReasonIndex = b_2.a(query, "isCustomerReason");
            ArrayList<ComplaintReasonTable> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int _tmpId = query.getInt(idIndex);
                String _tmpName = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                // isCustomerReason is read as a short and passed through unchanged.
                _item = new ComplaintReasonTable(_tmpId, _tmpName, query.getShort(isCustomerReasonIndex));
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.s();
        }
    }

    @Override
    public final void insertReasons(ComplaintReasonTable... reasons) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(reasons);
            // Reached only when every reason was inserted without throwing; i() in finally runs
            // either way.
            this.database.l();
        } finally {
            this.database.i();
        }
    }
}
