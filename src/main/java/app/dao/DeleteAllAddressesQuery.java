package app.dao;

import app.core.u_2;
import app.core.y_2;

public final class DeleteAllAddressesQuery extends y_2 {
    public DeleteAllAddressesQuery(u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // No WHERE clause, so this removes every address of every service.
        return "delete from addressTable";
    }
}
