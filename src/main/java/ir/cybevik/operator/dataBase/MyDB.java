package ir.cybevik.operator.dataBase;

import android.content.Context;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import app.dao.AddressDao;
import app.dao.CarClassDao;
import app.dao.CarTypeDao;
import app.dao.CargoCostDao;
import app.dao.CargoTypeDao;
import app.dao.CargoWeightDao;
import app.dao.CheckOutCargoCustomerDao;
import app.dao.CityDao;
import app.dao.ComplaintReasonDao;
import app.dao.DeterminationDao;
import app.dao.FilterPackageNamesDao;
import app.dao.ReasonCancelDao;
import app.dao.ServiceTypeDao;
import app.dao.StationDao;

/**
 * The app's Room database; MyDB_Impl holds the schema and the DAO instances. Callers query from
 * the main thread (click handlers, reply runnables), so main-thread queries are allowed.
 */
public abstract class MyDB extends RoomDatabase {
  private static volatile MyDB instance;

  public static MyDB getInstance(Context context) {
    if (instance == null) {
      synchronized (MyDB.class) {
        if (instance == null) {
          instance = Room.databaseBuilder(context.getApplicationContext(), MyDB.class, "MyDB")
                  .allowMainThreadQueries()
                  .build();
        }
      }
    }
    return instance;
  }

  public abstract CarTypeDao carTypeDao();

  public abstract CarClassDao carClassDao();

  public abstract CargoTypeDao cargoTypeDao();

  public abstract DeterminationDao determinationDao();

  public abstract CargoWeightDao cargoWeightDao();

  public abstract CheckOutCargoCustomerDao checkOutCargoCustomerDao();

  public abstract CargoCostDao cargoCostDao();

  public abstract ServiceTypeDao serviceTypeDao();

  public abstract CityDao cityDao();

  public abstract AddressDao addressDao();

  public abstract StationDao stationDao();

  public abstract ComplaintReasonDao complaintReasonDao();

  public abstract ReasonCancelDao reasonCancelDao();

  public abstract FilterPackageNamesDao filterPackageNamesDao();
}
