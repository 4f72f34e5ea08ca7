package app.dao;

import app.core.u_2;
import app.core.y_2;

public final class DeleteAddressByServiceQuery extends y_2 {
    public DeleteAddressByServiceQuery(u_2 roomDatabase) {
        super(roomDatabase);
    }

    @Override
    public final String b() {
        // The single placeholder is bound to the service id by deleteAddress.
        return "delete from addressTable where serviceId=?";
    }
}
