package ir.cybevik.operator.dataBase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.dao.AddressTable;
import app.dao.CarClassTable;
import app.dao.CarTypeTable;
import app.dao.CargoTypeTable;
import app.dao.CityTable;
import app.dao.ComplaintReasonTable;
import app.dao.DeterminationTable;
import app.dao.FilterPackageNamesTable;
import app.dao.ReasonCancelTable;
import app.dao.ServiceTypeTable;
import app.dao.StationTable;
import ir.cybevik.operator.app.MyApplication;

/** The app's Room database as MyApplication opens it: what the sync and the screens store is read back. */
@RunWith(RobolectricTestRunner.class)
public class MyDBTest {
    private final MyDB db = MyApplication.database;

    @Test
    public void lookupTablesAreReadBackByTheirFilters() {
        db.carClassDao().insertCarClasses(new CarClassTable(1, "سواری", 1), new CarClassTable(2, "وانت", 0));
        db.carTypeDao().insertCarTypes(new CarTypeTable(10, "پژو", 1), new CarTypeTable(11, "نیسان", 2));
        db.serviceTypeDao().insertServiceTypes(new ServiceTypeTable(3, "عادی"));
        db.reasonCancelDao().insertReasonCancels(new ReasonCancelTable(5, "منصرف شد", 1, 0, 1),
                new ReasonCancelTable(6, "راننده نیامد", 1, 0, 2));
        db.complaintReasonDao().insertReasons(new ComplaintReasonTable(7, "تاخیر", (short) 1),
                new ComplaintReasonTable(8, "رفتار", (short) 0));
        db.stationDao().insertStations(new StationTable(101, 101, "میدان"));
        db.cargoTypeDao().insertCargoTypes(new CargoTypeTable(4, "یخچال"));

        assertEquals(2, db.carClassDao().getCarClasses().size());
        assertEquals(1, db.carTypeDao().getCarTypesByCarClassId(2).size());
        assertEquals("نیسان", db.carTypeDao().getCarTypesByCarClassId(2).get(0).name);
        assertEquals("عادی", db.serviceTypeDao().getServiceTypeName(3));
        assertEquals(1, db.reasonCancelDao().getReasonCancelsByType(2).size());
        assertEquals(1, db.complaintReasonDao().getCustomerReasons().size());
        assertTrue(db.stationDao().hasStation(101));
        assertFalse(db.stationDao().hasStation(999));
        assertEquals(Arrays.asList("یخچال"), db.cargoTypeDao().getCargoTypeNames());
    }

    @Test
    public void aRowWithTheSameKeyReplacesTheOldOne() {
        db.carClassDao().insertCarClasses(new CarClassTable(1, "قدیم", 1));
        db.carClassDao().insertCarClasses(new CarClassTable(1, "جدید", 1));
        assertEquals(1, db.carClassDao().getCarClasses().size());
        assertEquals("جدید", db.carClassDao().getCarClasses().get(0).name);
    }

    @Test
    public void everyFilteredPackageNameIsKept() {
        db.filterPackageNamesDao().insertFilterPackageNames(new FilterPackageNamesTable(0, "a.b"),
                new FilterPackageNamesTable(0, "c.d"));
        assertEquals(Arrays.asList("a.b", "c.d"), db.filterPackageNamesDao().getAllFilterPackageNames());
        db.filterPackageNamesDao().deleteAllFilterPackageNames();
        assertTrue(db.filterPackageNamesDao().getAllFilterPackageNames().isEmpty());
    }

    @Test
    public void determinationAddressesAreEditedAndDeleted() {
        db.determinationDao().insertDeterminations(new DeterminationTable(1, 1002, "m1", true, 1, "v", "", "now"));
        db.addressDao().insertAddresses(new AddressTable(1, 1002, "m1", 0, "0", "خیابان اول", false),
                new AddressTable(2, 1002, "m2", 1, "0", "خیابان دوم", false));
        assertTrue(db.determinationDao().hasDetermination(1002));
        db.cityDao().insertCities(new CityTable(1, "تهران"));
        assertEquals("تهران", db.determinationDao().getVoipLink(1));   // the determination's city, by its code
        assertEquals(2, db.addressDao().getAddressCountByServiceId(1002));

        db.addressDao().updateAddressStation("m2", 1002, "102");   // as the determination screen calls it
        assertEquals(1, db.addressDao().getAddressCountByServiceId(1002));   // only addresses still without a station

        db.addressDao().deleteAllAddresses();
        assertEquals(0, db.addressDao().getAddressCount());
        db.determinationDao().deleteAllDeterminations();
        assertEquals(0, db.determinationDao().getDeterminationCount());
    }
}
