package app.dao;

import a1.f_2;
import app.core.g_2;
import app.core.u_2;

public final class CarClassInsertionAdapter extends g_2 {
    public CarClassInsertionAdapter(u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // OR REPLACE overwrites an existing row that conflicts on a unique column, so reinserting
        // a class replaces it.
        return "INSERT OR REPLACE INTO `carClass` (`id`,`name`,`isActive`) VALUES (?,?,?)";
    }

    @Override
    public final void d(f_2 statement, Object entity) {
        CarClassTable carClassTable = (CarClassTable) entity;
        statement.t(1, (long) carClassTable.id);
        if (carClassTable.name == null) {
            statement.J(2);
        } else {
            statement.g(2, carClassTable.name);
        }
        // isActive is stored as the entity's int, unchanged.
        statement.t(3, (long) carClassTable.isActive);
    }
}
