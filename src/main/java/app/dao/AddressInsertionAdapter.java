package app.dao;

import a1.f_2;
import app.core.g_2;
import app.core.u_2;

public final class AddressInsertionAdapter extends g_2 {
    public AddressInsertionAdapter(u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // nullif(?, 0) stores NULL for addressId when the entity's id is 0. OR IGNORE skips a row
        // that breaks a constraint instead of failing the whole insert.
        return "INSERT OR IGNORE INTO `addressTable` (`addressId`,`serviceId`,`mongoId`,`sqlId`,`station`,`address`,`isEdited`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        AddressTable addressTable = (AddressTable) entity;
        // Bind indexes 1 to 7 follow the column list order in b().
        statement.t(1, (long) addressTable.addressId);
        statement.t(2, (long) addressTable.serviceId);
        if (addressTable.mongoId == null) {
            statement.J(3);
        } else {
            statement.g(3, addressTable.mongoId);
        }
        statement.t(4, (long) addressTable.sqlId);
        if (addressTable.station == null) {
            statement.J(5);
        } else {
            statement.g(5, addressTable.station);
        }
        if (addressTable.address == null) {
            statement.J(6);
        } else {
            statement.g(6, addressTable.address);
        }
        // The boolean is stored as 1 or 0.
        statement.t(7, addressTable.isEdited ? (long) 1 : 0);
    }
}
