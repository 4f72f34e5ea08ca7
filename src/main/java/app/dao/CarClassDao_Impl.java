package app.dao;

import android.database.Cursor;

import app.core.u_2;
import app.core.w_2;
import z0.b_2;

import java.util.ArrayList;

/**
 * DAO over the carClass table; inserts run inside c()/l()/i().
 */
public final class CarClassDao_Impl implements CarClassDao {
    public final CarClassInsertionAdapter insertAdapter;
    public final u_2 database;

    public CarClassDao_Impl(u_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new CarClassInsertionAdapter(roomDatabase);
    }

    @Override
    public final void insertCarClasses(CarClassTable... carClasses) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(carClasses);
            // Reached only when every row was inserted without throwing; i() in finally runs
            // either way.
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public final ArrayList getCarClasses() {
        CarClassTable _item;
        // Every row, with no ORDER BY, so list order is unspecified.
        w_2 acquire = w_2.n(0, "select * from carClass");
        this.database.b();
        Cursor query = this.database.k(acquire);
        try {
            int idIndex = b_2.a(query, "id");
            int nameIndex = b_2.a(query, "name");
            int isActiveIndex = b_2.a(query, "isActive");
            ArrayList<CarClassTable> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int _tmpId = query.getInt(idIndex);
                String _tmpName = query.isNull(nameIndex) ? null : query.getString(nameIndex);
                // Constructor order is name, id, isActive, unlike the column order.
                _item = new CarClassTable(_tmpName, _tmpId, query.getInt(isActiveIndex));
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.s();
        }
    }

    @Override
    public final int getCarClassCount() {
        // Reads the id of at most one row, not a count: 0 when the table is empty or that row's id
        // is 0, otherwise that id.
        w_2 acquire = w_2.n(0, "select id from carClass limit 1");
        this.database.b();
        Cursor query = this.database.k(acquire);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.s();
        }
    }

    @Override
    public final ArrayList getActiveCarClasses() {
        // No filter on isActive, so every row's name is returned; a NULL name becomes a null
        // entry.
        w_2 acquire = w_2.n(0, "select name from carClass");
        this.database.b();
        Cursor query = this.database.k(acquire);
        try {
            ArrayList<String> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                String _item = query.isNull(0) ? null : query.getString(0);
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.s();
        }
    }
}
