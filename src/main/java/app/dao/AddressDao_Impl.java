package app.dao;

import android.database.Cursor;

import a1.f_2;
import app.core.u_2;
import app.core.w_2;
import z0.b_2;

import java.util.ArrayList;

/**
 * Room-style DAO over addressTable; every read builds AddressTable from the same seven columns.
 */
public final class AddressDao_Impl implements AddressDao {
    public final AddressInsertionAdapter insertAdapter;
    public final DeleteAllAddressesQuery deleteAllAdapter;
    public final DeleteAddressByServiceQuery deleteByServiceAdapter;
    public final UpdateAddressStationQuery updateStationAdapter;
    public final u_2 database;

    public AddressDao_Impl(u_2 roomDatabase) {
        this.database = roomDatabase;
        this.insertAdapter = new AddressInsertionAdapter(roomDatabase);
        this.deleteAllAdapter = new DeleteAllAddressesQuery(roomDatabase);
        this.deleteByServiceAdapter = new DeleteAddressByServiceQuery(roomDatabase);
        this.updateStationAdapter = new UpdateAddressStationQuery(roomDatabase);
    }

    @Override
    public final void insertAddresses(AddressTable... addresses) {
        this.database.b();
        this.database.c();
        try {
            this.insertAdapter.e(addresses);
            // l() is reached only when every insert returned without throwing; i() in finally runs
            // either way.
            this.database.l();
        } finally {
            this.database.i();
        }
    }

    @Override
    public final ArrayList getAddressesByServiceId(int serviceId) {
        AddressTable _item;
        // The first argument to n matches the number of ? placeholders; rows come back in
        // ascending addressId order.
        w_2 acquire = w_2.n(1, "select distinct * from addressTable where serviceId=? order by addressId ASC");
        acquire.t(1, serviceId);
        this.database.b();
        Cursor query = this.database.k(acquire);
        try {
            int addressIdIndex = b_2.a(query, "addressId");
            int serviceIdIndex = b_2.a(query, "serviceId");
            int mongoIdIndex = b_2.a(query, "mongoId");
            int sqlIdIndex = b_2.a(query, "sqlId");
            int stationIndex = b_2.a(query, "station");
            int addressIndex = b_2.a(query, "address");
            int isEditedIndex = b_2.a(query, "isEdited");
            // Presized to the row count; no matching rows gives an empty list, never null.
            ArrayList<AddressTable> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int _tmpAddressId = query.getInt(addressIdIndex);
                int _tmpServiceId = query.getInt(serviceIdIndex);
                // mongoId, station and address may be NULL in the table and become null fields.
                String _tmpMongoId = query.isNull(mongoIdIndex) ? null : query.getString(mongoIdIndex);
                int _tmpSqlId = query.getInt(sqlIdIndex);
                String _tmpStation = query.isNull(stationIndex) ? null : query.getString(stationIndex);
                String _tmpAddress = query.isNull(addressIndex) ? null : query.getString(addressIndex);
                int _tmpIsEdited = query.getInt(isEditedIndex);
                // isEdited is stored as an integer; any nonzero value becomes true.
                _item = new AddressTable(_tmpAddressId, _tmpServiceId, _tmpMongoId, _tmpSqlId, _tmpStation, _tmpAddress, _tmpIsEdited != 0);
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            // Runs even when row mapping throws, so the cursor is always closed and s() always
            // called.
            query.close();
            acquire.s();
        }
    }

    @Override
    public final AddressTable getAddressById(int serviceId) {
        AddressTable addressTable;
        // Filters on the given service and mongoId=0, not on an address id.
        w_2 acquire = w_2.n(1, "select * from addressTable where serviceId=? and mongoId=0");
        acquire.t(1, serviceId);
        this.database.b();
        Cursor query = this.database.k(acquire);
        try {
            int addressIdIndex = b_2.a(query, "addressId");
            int serviceIdIndex = b_2.a(query, "serviceId");
            int mongoIdIndex = b_2.a(query, "mongoId");
            int sqlIdIndex = b_2.a(query, "sqlId");
            int stationIndex = b_2.a(query, "station");
            int addressIndex = b_2.a(query, "address");
            int isEditedIndex = b_2.a(query, "isEdited");
            // Only the first row is read; with no ORDER BY, which row that is among several
            // matches is unspecified. No match returns null.
            if (query.moveToFirst()) {
                int _tmpAddressId = query.getInt(addressIdIndex);
                int _tmpServiceId = query.getInt(serviceIdIndex);
                String _tmpMongoId = query.isNull(mongoIdIndex) ? null : query.getString(mongoIdIndex);
                int _tmpSqlId = query.getInt(sqlIdIndex);
                String _tmpStation = query.isNull(stationIndex) ? null : query.getString(stationIndex);
                String _tmpAddress = query.isNull(addressIndex) ? null : query.getString(addressIndex);
                int _tmpIsEdited = query.getInt(isEditedIndex);
                addressTable = new AddressTable(_tmpAddressId, _tmpServiceId, _tmpMongoId, _tmpSqlId, _tmpStation, _tmpAddress, _tmpIsEdited != 0);
            } else {
                addressTable = null;
            }
            return addressTable;
        } finally {
            query.close();
            acquire.s();
        }
    }

    @Override
    public final AddressTable getAddressBySqlId(int serviceId) {
        AddressTable addressTable;
        // Matches the service's rows whose station is 0; first row or null.
        w_2 acquire = w_2.n(1, "select * from addressTable where serviceId=? and station=0");
        acquire.t(1, serviceId);
        this.database.b();
        Cursor query = this.database.k(acquire);
        try {
            int addressIdIndex = b_2.a(query, "addressId");
            int serviceIdIndex = b_2.a(query, "serviceId");
            int mongoIdIndex = b_2.a(query, "mongoId");
            int sqlIdIndex = b_2.a(query, "sqlId");
            int stationIndex = b_2.a(query, "station");
            int addressIndex = b_2.a(query, "address");
            int isEditedIndex = b_2.a(query, "isEdited");
            if (query.moveToFirst()) {
                int _tmpAddressId = query.getInt(addressIdIndex);
                int _tmpServiceId = query.getInt(serviceIdIndex);
                String _tmpMongoId = query.isNull(mongoIdIndex) ? null : query.getString(mongoIdIndex);
                int _tmpSqlId = query.getInt(sqlIdIndex);
                String _tmpStation = query.isNull(stationIndex) ? null : query.getString(stationIndex);
                String _tmpAddress = query.isNull(addressIndex) ? null : query.getString(addressIndex);
                int _tmpIsEdited = query.getInt(isEditedIndex);
                addressTable = new AddressTable(_tmpAddressId, _tmpServiceId, _tmpMongoId, _tmpSqlId, _tmpStation, _tmpAddress, _tmpIsEdited != 0);
            } else {
                addressTable = null;
            }
            return addressTable;
        } finally {
            query.close();
            acquire.s();
        }
    }

    @Override
    public final ArrayList getAddressesByCityId(int serviceId) {
        AddressTable _item;
        // Every row of the service whose mongoId is not 0; no ORDER BY, so list order is
        // unspecified.
        w_2 acquire = w_2.n(1, "select * from addressTable where serviceId=? and mongoId<>0 ");
        acquire.t(1, serviceId);
        this.database.b();
        Cursor query = this.database.k(acquire);
        try {
            int addressIdIndex = b_2.a(query, "addressId");
            int serviceIdIndex = b_2.a(query, "serviceId");
            int mongoIdIndex = b_2.a(query, "mongoId");
            int sqlIdIndex = b_2.a(query, "sqlId");
            int stationIndex = b_2.a(query, "station");
            int addressIndex = b_2.a(query, "address");
            int isEditedIndex = b_2.a(query, "isEdited");
            ArrayList<AddressTable> arrayList = new ArrayList<>(query.getCount());
            while (query.moveToNext()) {
                int _tmpAddressId = query.getInt(addressIdIndex);
                int _tmpServiceId = query.getInt(serviceIdIndex);
                String _tmpMongoId = query.isNull(mongoIdIndex) ? null : query.getString(mongoIdIndex);
                int _tmpSqlId = query.getInt(sqlIdIndex);
                String _tmpStation = query.isNull(stationIndex) ? null : query.getString(stationIndex);
                String _tmpAddress = query.isNull(addressIndex) ? null : query.getString(addressIndex);
                int _tmpIsEdited = query.getInt(isEditedIndex);
                _item = new AddressTable(_tmpAddressId, _tmpServiceId, _tmpMongoId, _tmpSqlId, _tmpStation, _tmpAddress, _tmpIsEdited != 0);
                arrayList.add(_item);
            }
            return arrayList;
        } finally {
            query.close();
            acquire.s();
        }
    }

    @Override
    public final int getAddressCount() {
        // Counts station=0 rows across all services; 0 when no row matches.
        w_2 acquire = w_2.n(0, "select count(*) from addressTable where station=0");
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
    public final void deleteAllAddresses() {
        this.database.b();
        DeleteAllAddressesQuery deleteAllAddressesQuery = this.deleteAllAdapter;
        // c(acquire) runs in finally after i(), whether or not the delete throws.
        f_2 acquire = deleteAllAddressesQuery.a();
        this.database.c();
        try {
            acquire.i();
            this.database.l();
        } finally {
            this.database.i();
            deleteAllAddressesQuery.c(acquire);
        }
    }

    @Override
    public final void updateAddressStation(String mongoId, int serviceId, String station) {
        this.database.b();
        UpdateAddressStationQuery updateAddressStationQuery = this.updateStationAdapter;
        f_2 acquire = updateAddressStationQuery.a();
        // Bind order is station, serviceId, mongoId, matching the placeholders in
        // UpdateAddressStationQuery.
        acquire.g(1, station);
        acquire.t(2, serviceId);
        if (mongoId == null) {
            acquire.J(3);
        } else {
            acquire.g(3, mongoId);
        }
        this.database.c();
        try {
            acquire.i();
            this.database.l();
        } finally {
            this.database.i();
            updateAddressStationQuery.c(acquire);
        }
    }

    @Override
    public final void deleteAddress(int serviceId) {
        this.database.b();
        DeleteAddressByServiceQuery deleteAddressByServiceQuery = this.deleteByServiceAdapter;
        f_2 acquire = deleteAddressByServiceQuery.a();
        // Removes every address row of that service, in one transaction.
        acquire.t(1, serviceId);
        this.database.c();
        try {
            acquire.i();
            this.database.l();
        } finally {
            this.database.i();
            deleteAddressByServiceQuery.c(acquire);
        }
    }

    @Override
    public final int getAddressCountByServiceId(int serviceId) {
        // Count of the service's station=0 rows; 0 when none.
        w_2 acquire = w_2.n(1, "select count(*) from addressTable where serviceId=? and station=0");
        acquire.t(1, serviceId);
        this.database.b();
        Cursor query = this.database.k(acquire);
        try {
            return query.moveToFirst() ? query.getInt(0) : 0;
        } finally {
            query.close();
            acquire.s();
        }
    }
}
