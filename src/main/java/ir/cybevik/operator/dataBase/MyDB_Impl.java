/*
 * Implements the Room database MyDB over fourteen tables: createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops and validates the schema, then hands it to the configured SQLite
 * helper factory. When the file opens, onOpen stores the handle and starts the invalidation
 * tracker that createInvalidationTracker built over the same fourteen table names. Each DAO
 * accessor lazily builds one DAO bound to this database and caches it in a volatile field behind
 * double-checked locking. clearAllTables empties every table in TABLES in one transaction and must
 * run off the main thread. The table list appears in createAllTables, TABLES, the tracker's names
 * and onValidateSchema, and the identity hash string appears twice, so a schema change must update
 * all of them together.
 */
package ir.cybevik.operator.dataBase;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.dao.AddressDao;
import app.dao.AddressDao_Impl;
import app.dao.CarClassDao;
import app.dao.CarClassDao_Impl;
import app.dao.CarTypeDao;
import app.dao.CarTypeDaoImpl;
import app.dao.CargoCostDao;
import app.dao.CargoCostDaoImpl;
import app.dao.CargoTypeDao;
import app.dao.CargoTypeDaoImpl;
import app.dao.CargoWeightDao;
import app.dao.CargoWeightDaoImpl;
import app.dao.CheckOutCargoCustomerDao;
import app.dao.CheckOutCargoCustomerDaoImpl;
import app.dao.CityDao;
import app.dao.CityDaoImpl;
import app.dao.ComplaintReasonDao;
import app.dao.ComplaintReasonDao_Impl;
import app.dao.DeterminationDao;
import app.dao.DeterminationDaoImpl;
import app.dao.FilterPackageNameDaoImpl;
import app.dao.FilterPackageNamesDao;
import app.dao.ReasonCancelDao;
import app.dao.ReasonCancelDaoImpl;
import app.dao.ServiceTypeDao;
import app.dao.ServiceTypeDaoImpl;
import app.dao.StationDao;
import app.dao.StationDao_Impl;
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelper;

public final class MyDB_Impl extends MyDB {
  /**
   * Each DAO field starts null and is written only inside its accessor's synchronized block, so
   * once set it holds the single instance that accessor returns for the life of this database
   * object.
   */
  public volatile CarTypeDaoImpl _carTypeDao;

  public volatile CarClassDao_Impl _carClassDao;

  public volatile CargoTypeDaoImpl _cargoTypeDao;

  public volatile DeterminationDaoImpl _determinationDao;

  public volatile CargoWeightDaoImpl _cargoWeightDao;

  public volatile CheckOutCargoCustomerDaoImpl _checkOutCargoCustomerDao;

  public volatile CargoCostDaoImpl _cargoCostDao;

  public volatile ServiceTypeDaoImpl _serviceTypeDao;

  public volatile CityDaoImpl _cityDao;

  public volatile AddressDao_Impl _addressDao;

  public volatile StationDao_Impl _stationDao;

  public volatile ComplaintReasonDao_Impl _complaintReasonDao;

  public volatile ReasonCancelDaoImpl _reasonCancelDao;

  public volatile FilterPackageNameDaoImpl _filterPackageNamesDao;

  // The fourteen tables of createAllTables, for dropAllTables and clearAllTables.
  private static final String[] TABLES = {"carType", "carClass", "cargoType", "determination", "cargoWeight", "checkOutCargoCustomer", "cargoCost", "serviceType", "cityTable", "addressTable", "stationTable", "complaintReason", "tblReasonCancel", "tblFilterPackageNames"};

  /**
   * Room calls this while building the database; the returned helper opens the file when first
   * asked, and the delegate's callbacks run then: createAllTables for a new file, onValidateSchema
   * when the schema has to be checked, and onOpen on each open.
   */
  @Override
  public final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 1 is the schema version Room compares with the version stored in the file; getAutoMigrations
    // supplies no migrations, so a higher number here would need migrations from the
    // configuration.
    final RoomOpenHelper _openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public final void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS lets this run over a file that already holds some of these tables without
        // failing; the column names, types and NOT NULL flags here must match the TableInfo
        // objects in onValidateSchema exactly, or the check fails.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carType` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `carClassId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `carClass` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isActive` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cargoType` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // myKey, like addressId and the id of tblFilterPackageNames, is AUTOINCREMENT, so SQLite
        // assigns the value when an insert gives none and does not reuse the ids of deleted rows.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `determination` (`myKey` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceId` INTEGER NOT NULL, `mongoId` TEXT NOT NULL, `priceable` INTEGER NOT NULL, `cityCode` INTEGER NOT NULL, `voipId` TEXT NOT NULL, `voipLink` TEXT NOT NULL, `createdAt` TEXT NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cargoWeight` (`id` INTEGER NOT NULL, `weight` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `checkOutCargoCustomer` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cargoCost` (`id` INTEGER NOT NULL, `cost` TEXT NOT NULL, `carClassId` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `serviceType` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `cityTable` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `addressTable` (`addressId` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `serviceId` INTEGER NOT NULL, `mongoId` TEXT NOT NULL, `sqlId` INTEGER NOT NULL, `station` TEXT NOT NULL, `address` TEXT NOT NULL, `isEdited` INTEGER NOT NULL)");
        // The non-unique index on address is also expected by onValidateSchema; SQLite drops it
        // along with addressTable, so dropAllTables needs no separate DROP INDEX.
        _db.execSQL("CREATE INDEX IF NOT EXISTS `index_addressTable_address` ON `addressTable` (`address`)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `stationTable` (`stationId` INTEGER NOT NULL, `stationCode` INTEGER NOT NULL, `stationName` TEXT NOT NULL, PRIMARY KEY(`stationId`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `complaintReason` (`id` INTEGER NOT NULL, `name` TEXT NOT NULL, `isCustomerReason` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblReasonCancel` (`id` INTEGER NOT NULL, `description` TEXT NOT NULL, `type` INTEGER NOT NULL, `companyId` INTEGER NOT NULL, `carClass` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `tblFilterPackageNames` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)");
        // room_master_table is left out of TABLES, so dropAllTables keeps it; INSERT OR REPLACE on
        // the fixed id then overwrites the stored hash instead of adding a second row when the
        // tables are rebuilt.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // This hash must equal the string passed to RoomOpenHelper after the delegate, because
        // Room compares the stored value with that string on open and refuses a file whose hash
        // differs.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '71266b4368c2ca5d552dd292fdb2b3ef')");
      }

      @Override
      public final void dropAllTables(SupportSQLiteDatabase _db) {
        // None of the tables declares a foreign key, so the drop order in TABLES raises no
        // constraint errors.
        for (String _table : TABLES) {
          _db.execSQL("DROP TABLE IF EXISTS `" + _table + "`");
        }
      }

      // Runs after createAllTables on a fresh file; it is left empty, so a new database starts
      // with every user table empty.
      @Override
      public final void onCreate(SupportSQLiteDatabase _db) {
      }

      @Override
      public final void onOpen(SupportSQLiteDatabase _db) {
        // The base class field gets the open handle before the invalidation tracker is set up, so
        // the tracker's setup runs on the same connection Room keeps.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
      }

      // Checks the fourteen tables in createAllTables order: for each one it builds the expected
      // TableInfo, reads the live one with TableInfo.read and compares them. The first mismatch
      // returns a failed result, and only when all fourteen match does it return success.
      @Override
      public final RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsCarType = new HashMap<String, TableInfo.Column>(3);
        // TableInfo.Column takes the name, the declared type, notNull, the primary key position (1
        // for the first key column, 0 for a column outside the key), the default value (none here)
        // and the origin; in carType, id is the only key column.
        _columnsCarType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarType.put("carClassId", new TableInfo.Column("carClassId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty sets state that carType has no foreign keys and no indices; an index added to the
        // live table without one here makes the comparison fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarType = new TableInfo("carType", _columnsCarType, _foreignKeysCarType, _indicesCarType);
        final TableInfo _existingCarType = TableInfo.read(_db, "carType");
        // TableInfo.equals compares columns, foreign keys and indices; a column that is renamed,
        // retyped, made nullable or moved into the key causes a mismatch, and the method returns
        // before any later table is checked.
        if (!_infoCarType.equals(_existingCarType)) {
          // The message gives the table name, its entity class in parentheses, then the expected
          // and found descriptions on separate lines, so the differing column can be read from it.
          return new RoomOpenHelper.ValidationResult(false, "carType(ir.cybevik.operator.dataBase.CarTypeTable).\n"
                  + " Expected:\n" + _infoCarType + "\n"
                  + " Found:\n" + _existingCarType);
        }
        // carClass has the same three-column shape as carType, with isActive in place of
        // carClassId; the map capacity 3 matches its column count.
        final HashMap<String, TableInfo.Column> _columnsCarClass = new HashMap<String, TableInfo.Column>(3);
        _columnsCarClass.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarClass.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCarClass.put("isActive", new TableInfo.Column("isActive", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCarClass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCarClass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCarClass = new TableInfo("carClass", _columnsCarClass, _foreignKeysCarClass, _indicesCarClass);
        final TableInfo _existingCarClass = TableInfo.read(_db, "carClass");
        if (!_infoCarClass.equals(_existingCarClass)) {
          return new RoomOpenHelper.ValidationResult(false, "carClass(ir.cybevik.operator.dataBase.CarClassTable).\n"
                  + " Expected:\n" + _infoCarClass + "\n"
                  + " Found:\n" + _existingCarClass);
        }
        // cargoType has two columns, and id is key position 1.
        final HashMap<String, TableInfo.Column> _columnsCargoType = new HashMap<String, TableInfo.Column>(2);
        _columnsCargoType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCargoType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCargoType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCargoType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCargoType = new TableInfo("cargoType", _columnsCargoType, _foreignKeysCargoType, _indicesCargoType);
        final TableInfo _existingCargoType = TableInfo.read(_db, "cargoType");
        if (!_infoCargoType.equals(_existingCargoType)) {
          return new RoomOpenHelper.ValidationResult(false, "cargoType(ir.cybevik.operator.dataBase.CargoTypeTable).\n"
                  + " Expected:\n" + _infoCargoType + "\n"
                  + " Found:\n" + _existingCargoType);
        }
        // TableInfo.Column holds no AUTOINCREMENT flag, so for myKey only the INTEGER type, NOT
        // NULL and key position 1 are compared; all eight columns here must match the CREATE
        // statement.
        final HashMap<String, TableInfo.Column> _columnsDetermination = new HashMap<String, TableInfo.Column>(8);
        _columnsDetermination.put("myKey", new TableInfo.Column("myKey", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetermination.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetermination.put("mongoId", new TableInfo.Column("mongoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetermination.put("priceable", new TableInfo.Column("priceable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetermination.put("cityCode", new TableInfo.Column("cityCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetermination.put("voipId", new TableInfo.Column("voipId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetermination.put("voipLink", new TableInfo.Column("voipLink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsDetermination.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysDetermination = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesDetermination = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoDetermination = new TableInfo("determination", _columnsDetermination, _foreignKeysDetermination, _indicesDetermination);
        final TableInfo _existingDetermination = TableInfo.read(_db, "determination");
        if (!_infoDetermination.equals(_existingDetermination)) {
          return new RoomOpenHelper.ValidationResult(false, "determination(ir.cybevik.operator.dataBase.DeterminationTable).\n"
                  + " Expected:\n" + _infoDetermination + "\n"
                  + " Found:\n" + _existingDetermination);
        }
        // weight is declared TEXT and the check requires TEXT; changing its type in
        // createAllTables alone would make this table fail validation.
        final HashMap<String, TableInfo.Column> _columnsCargoWeight = new HashMap<String, TableInfo.Column>(2);
        _columnsCargoWeight.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCargoWeight.put("weight", new TableInfo.Column("weight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCargoWeight = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCargoWeight = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCargoWeight = new TableInfo("cargoWeight", _columnsCargoWeight, _foreignKeysCargoWeight, _indicesCargoWeight);
        final TableInfo _existingCargoWeight = TableInfo.read(_db, "cargoWeight");
        if (!_infoCargoWeight.equals(_existingCargoWeight)) {
          return new RoomOpenHelper.ValidationResult(false, "cargoWeight(ir.cybevik.operator.dataBase.CargoWeightTable).\n"
                  + " Expected:\n" + _infoCargoWeight + "\n"
                  + " Found:\n" + _existingCargoWeight);
        }
        // checkOutCargoCustomer has the same two-column id and name shape as cargoType and
        // serviceType, each checked under its own table name.
        final HashMap<String, TableInfo.Column> _columnsCheckOutCargoCustomer = new HashMap<String, TableInfo.Column>(2);
        _columnsCheckOutCargoCustomer.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCheckOutCargoCustomer.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCheckOutCargoCustomer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCheckOutCargoCustomer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCheckOutCargoCustomer = new TableInfo("checkOutCargoCustomer", _columnsCheckOutCargoCustomer, _foreignKeysCheckOutCargoCustomer, _indicesCheckOutCargoCustomer);
        final TableInfo _existingCheckOutCargoCustomer = TableInfo.read(_db, "checkOutCargoCustomer");
        if (!_infoCheckOutCargoCustomer.equals(_existingCheckOutCargoCustomer)) {
          return new RoomOpenHelper.ValidationResult(false, "checkOutCargoCustomer(ir.cybevik.operator.dataBase.CheckOutCargoCustomerTable).\n"
                  + " Expected:\n" + _infoCheckOutCargoCustomer + "\n"
                  + " Found:\n" + _existingCheckOutCargoCustomer);
        }
        // cost is TEXT while carClassId is INTEGER; no foreign key ties carClassId to the carClass
        // table, as the empty set below states.
        final HashMap<String, TableInfo.Column> _columnsCargoCost = new HashMap<String, TableInfo.Column>(3);
        _columnsCargoCost.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCargoCost.put("cost", new TableInfo.Column("cost", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCargoCost.put("carClassId", new TableInfo.Column("carClassId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCargoCost = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCargoCost = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCargoCost = new TableInfo("cargoCost", _columnsCargoCost, _foreignKeysCargoCost, _indicesCargoCost);
        final TableInfo _existingCargoCost = TableInfo.read(_db, "cargoCost");
        if (!_infoCargoCost.equals(_existingCargoCost)) {
          return new RoomOpenHelper.ValidationResult(false, "cargoCost(ir.cybevik.operator.dataBase.CargoCostTable).\n"
                  + " Expected:\n" + _infoCargoCost + "\n"
                  + " Found:\n" + _existingCargoCost);
        }
        final HashMap<String, TableInfo.Column> _columnsServiceType = new HashMap<String, TableInfo.Column>(2);
        _columnsServiceType.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsServiceType.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysServiceType = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesServiceType = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoServiceType = new TableInfo("serviceType", _columnsServiceType, _foreignKeysServiceType, _indicesServiceType);
        final TableInfo _existingServiceType = TableInfo.read(_db, "serviceType");
        if (!_infoServiceType.equals(_existingServiceType)) {
          return new RoomOpenHelper.ValidationResult(false, "serviceType(ir.cybevik.operator.dataBase.ServiceTypeTable).\n"
                  + " Expected:\n" + _infoServiceType + "\n"
                  + " Found:\n" + _existingServiceType);
        }
        // TableInfo.read looks up the table name cityTable; CityTable in the failure message is
        // the entity class name.
        final HashMap<String, TableInfo.Column> _columnsCityTable = new HashMap<String, TableInfo.Column>(2);
        _columnsCityTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCityTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCityTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCityTable = new TableInfo("cityTable", _columnsCityTable, _foreignKeysCityTable, _indicesCityTable);
        final TableInfo _existingCityTable = TableInfo.read(_db, "cityTable");
        if (!_infoCityTable.equals(_existingCityTable)) {
          return new RoomOpenHelper.ValidationResult(false, "cityTable(ir.cybevik.operator.dataBase.CityTable).\n"
                  + " Expected:\n" + _infoCityTable + "\n"
                  + " Found:\n" + _existingCityTable);
        }
        // addressTable has seven columns with addressId as key position 1; like myKey, its
        // AUTOINCREMENT is not part of the comparison.
        final HashMap<String, TableInfo.Column> _columnsAddressTable = new HashMap<String, TableInfo.Column>(7);
        _columnsAddressTable.put("addressId", new TableInfo.Column("addressId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("serviceId", new TableInfo.Column("serviceId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("mongoId", new TableInfo.Column("mongoId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("sqlId", new TableInfo.Column("sqlId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("station", new TableInfo.Column("station", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("address", new TableInfo.Column("address", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsAddressTable.put("isEdited", new TableInfo.Column("isEdited", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysAddressTable = new HashSet<TableInfo.ForeignKey>(0);
        // Capacity 1 holds the single expected index: index_addressTable_address, not unique
        // (false), over address in ASC order. Its name, uniqueness, columns and order must match
        // the CREATE INDEX in createAllTables.
        final HashSet<TableInfo.Index> _indicesAddressTable = new HashSet<TableInfo.Index>(1);
        _indicesAddressTable.add(new TableInfo.Index("index_addressTable_address", false, Arrays.asList("address"), Arrays.asList("ASC")));
        final TableInfo _infoAddressTable = new TableInfo("addressTable", _columnsAddressTable, _foreignKeysAddressTable, _indicesAddressTable);
        final TableInfo _existingAddressTable = TableInfo.read(_db, "addressTable");
        if (!_infoAddressTable.equals(_existingAddressTable)) {
          return new RoomOpenHelper.ValidationResult(false, "addressTable(ir.cybevik.operator.dataBase.AddressTable).\n"
                  + " Expected:\n" + _infoAddressTable + "\n"
                  + " Found:\n" + _existingAddressTable);
        }
        // The key of stationTable is stationId, not id; stationCode is a separate INTEGER column
        // outside the key.
        final HashMap<String, TableInfo.Column> _columnsStationTable = new HashMap<String, TableInfo.Column>(3);
        _columnsStationTable.put("stationId", new TableInfo.Column("stationId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationTable.put("stationCode", new TableInfo.Column("stationCode", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStationTable.put("stationName", new TableInfo.Column("stationName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStationTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStationTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStationTable = new TableInfo("stationTable", _columnsStationTable, _foreignKeysStationTable, _indicesStationTable);
        final TableInfo _existingStationTable = TableInfo.read(_db, "stationTable");
        if (!_infoStationTable.equals(_existingStationTable)) {
          return new RoomOpenHelper.ValidationResult(false, "stationTable(ir.cybevik.operator.dataBase.StationTable).\n"
                  + " Expected:\n" + _infoStationTable + "\n"
                  + " Found:\n" + _existingStationTable);
        }
        // isCustomerReason is an INTEGER column, so a flag stored there is checked only as INTEGER
        // NOT NULL.
        final HashMap<String, TableInfo.Column> _columnsComplaintReason = new HashMap<String, TableInfo.Column>(3);
        _columnsComplaintReason.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplaintReason.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsComplaintReason.put("isCustomerReason", new TableInfo.Column("isCustomerReason", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysComplaintReason = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesComplaintReason = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoComplaintReason = new TableInfo("complaintReason", _columnsComplaintReason, _foreignKeysComplaintReason, _indicesComplaintReason);
        final TableInfo _existingComplaintReason = TableInfo.read(_db, "complaintReason");
        if (!_infoComplaintReason.equals(_existingComplaintReason)) {
          return new RoomOpenHelper.ValidationResult(false, "complaintReason(ir.cybevik.operator.dataBase.ComplaintReasonTable).\n"
                  + " Expected:\n" + _infoComplaintReason + "\n"
                  + " Found:\n" + _existingComplaintReason);
        }
        // The INTEGER column carClass belongs to tblReasonCancel; no foreign key links it to the
        // carClass table, as the empty set below states.
        final HashMap<String, TableInfo.Column> _columnsTblReasonCancel = new HashMap<String, TableInfo.Column>(5);
        _columnsTblReasonCancel.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblReasonCancel.put("description", new TableInfo.Column("description", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblReasonCancel.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblReasonCancel.put("companyId", new TableInfo.Column("companyId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblReasonCancel.put("carClass", new TableInfo.Column("carClass", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblReasonCancel = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblReasonCancel = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblReasonCancel = new TableInfo("tblReasonCancel", _columnsTblReasonCancel, _foreignKeysTblReasonCancel, _indicesTblReasonCancel);
        final TableInfo _existingTblReasonCancel = TableInfo.read(_db, "tblReasonCancel");
        if (!_infoTblReasonCancel.equals(_existingTblReasonCancel)) {
          return new RoomOpenHelper.ValidationResult(false, "tblReasonCancel(ir.cybevik.operator.dataBase.ReasonCancelTable).\n"
                  + " Expected:\n" + _infoTblReasonCancel + "\n"
                  + " Found:\n" + _existingTblReasonCancel);
        }
        // tblFilterPackageNames is the last table checked; its id is AUTOINCREMENT in
        // createAllTables, but only INTEGER, NOT NULL and key position 1 are compared.
        final HashMap<String, TableInfo.Column> _columnsTblFilterPackageNames = new HashMap<String, TableInfo.Column>(2);
        _columnsTblFilterPackageNames.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTblFilterPackageNames.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTblFilterPackageNames = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTblFilterPackageNames = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTblFilterPackageNames = new TableInfo("tblFilterPackageNames", _columnsTblFilterPackageNames, _foreignKeysTblFilterPackageNames, _indicesTblFilterPackageNames);
        final TableInfo _existingTblFilterPackageNames = TableInfo.read(_db, "tblFilterPackageNames");
        if (!_infoTblFilterPackageNames.equals(_existingTblFilterPackageNames)) {
          return new RoomOpenHelper.ValidationResult(false, "tblFilterPackageNames(ir.cybevik.operator.dataBase.FilterPackageNamesTable).\n"
                  + " Expected:\n" + _infoTblFilterPackageNames + "\n"
                  + " Found:\n" + _existingTblFilterPackageNames);
        }
        // Reached only after all fourteen tables matched; the null message marks success.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "71266b4368c2ca5d552dd292fdb2b3ef");
    // The SQLite helper cannot be built without a context, so a configuration that lacks one fails
    // here with IllegalArgumentException.
    final Context _context = config.context;
    if (_context == null) {
      throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }
    // The factory from the configuration builds the real helper with the configured file name and
    // the RoomOpenHelper as its callback, so that helper's create, upgrade and open events pass
    // through the delegate above.
    return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(_context).name(config.name).callback(_openHelper).build());
  }

  /**
   * Names the same fourteen tables as TABLES, so observers registered with the tracker hear about
   * changes to any of them; the empty maps mean there are no shadow tables and no views to expand
   * into tables.
   */
  @Override
  public final InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "carType","carClass","cargoType","determination","cargoWeight","checkOutCargoCustomer","cargoCost","serviceType","cityTable","addressTable","stationTable","complaintReason","tblReasonCancel","tblFilterPackageNames");
  }

  /**
   * Maps each of the fourteen DAO interfaces to an empty list, telling Room that none of them
   * needs a type converter.
   */
  @Override
  public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(CarTypeDao.class, Collections.emptyList());
    _typeConvertersMap.put(CarClassDao.class, Collections.emptyList());
    _typeConvertersMap.put(CargoTypeDao.class, Collections.emptyList());
    _typeConvertersMap.put(DeterminationDao.class, Collections.emptyList());
    _typeConvertersMap.put(CargoWeightDao.class, Collections.emptyList());
    _typeConvertersMap.put(CheckOutCargoCustomerDao.class, Collections.emptyList());
    _typeConvertersMap.put(CargoCostDao.class, Collections.emptyList());
    _typeConvertersMap.put(ServiceTypeDao.class, Collections.emptyList());
    _typeConvertersMap.put(CityDao.class, Collections.emptyList());
    _typeConvertersMap.put(AddressDao.class, Collections.emptyList());
    _typeConvertersMap.put(StationDao.class, Collections.emptyList());
    _typeConvertersMap.put(ComplaintReasonDao.class, Collections.emptyList());
    _typeConvertersMap.put(ReasonCancelDao.class, Collections.emptyList());
    _typeConvertersMap.put(FilterPackageNamesDao.class, Collections.emptyList());
    return _typeConvertersMap;
  }

  /**
   * assertNotMainThread makes this fail on the main thread; rows are deleted but the tables stay,
   * so the schema and room_master_table remain.
   */
  @Override
  public final void clearAllTables() {
    super.assertNotMainThread();
    // The DELETE statements run on this handle directly rather than through a DAO.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // If any DELETE throws, setTransactionSuccessful is skipped, so endTransaction in finally
      // rolls back the deletes already done and no table is left half cleared.
      super.beginTransaction();
      for (String _table : TABLES) {
        _db.execSQL("DELETE FROM `" + _table + "`");
      }
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
    }
  }

  /**
   * Returns an empty set, matching getAutoMigrations: there are no auto migrations, so no spec
   * classes are needed.
   */
  @Override
  public final Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  /**
   * There are no auto migrations for schema version 1; the map of specs is not read.
   */
  @Override
  public final List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    return Arrays.asList(new Migration[0]);
  }

  /**
   * Double-checked locking: the unsynchronized read returns a cached DAO cheaply, and the second
   * null check inside synchronized(this) stops two threads that both saw null from building two
   * instances. The volatile field makes the finished object visible to that first read.
   */
  @Override
  public final CarTypeDao carTypeDao() {
    if (_carTypeDao != null) {
      return _carTypeDao;
    } else {
      synchronized(this) {
        if(_carTypeDao == null) {
          _carTypeDao = new CarTypeDaoImpl(this);
        }
        return _carTypeDao;
      }
    }
  }

  /**
   * All fourteen accessors lock on this database object, so the first calls to two different DAOs
   * also wait for each other, though only briefly while a DAO is built.
   */
  @Override
  public final CarClassDao carClassDao() {
    if (_carClassDao != null) {
      return _carClassDao;
    } else {
      synchronized(this) {
        if(_carClassDao == null) {
          _carClassDao = new CarClassDao_Impl(this);
        }
        return _carClassDao;
      }
    }
  }

  /**
   * Each DAO is built with this database as its only constructor argument.
   */
  @Override
  public final CargoTypeDao cargoTypeDao() {
    if (_cargoTypeDao != null) {
      return _cargoTypeDao;
    } else {
      synchronized(this) {
        if(_cargoTypeDao == null) {
          _cargoTypeDao = new CargoTypeDaoImpl(this);
        }
        return _cargoTypeDao;
      }
    }
  }

  @Override
  public final DeterminationDao determinationDao() {
    if (_determinationDao != null) {
      return _determinationDao;
    } else {
      synchronized(this) {
        if(_determinationDao == null) {
          _determinationDao = new DeterminationDaoImpl(this);
        }
        return _determinationDao;
      }
    }
  }

  @Override
  public final CargoWeightDao cargoWeightDao() {
    if (_cargoWeightDao != null) {
      return _cargoWeightDao;
    } else {
      synchronized(this) {
        if(_cargoWeightDao == null) {
          _cargoWeightDao = new CargoWeightDaoImpl(this);
        }
        return _cargoWeightDao;
      }
    }
  }

  @Override
  public final CheckOutCargoCustomerDao checkOutCargoCustomerDao() {
    if (_checkOutCargoCustomerDao != null) {
      return _checkOutCargoCustomerDao;
    } else {
      synchronized(this) {
        if(_checkOutCargoCustomerDao == null) {
          _checkOutCargoCustomerDao = new CheckOutCargoCustomerDaoImpl(this);
        }
        return _checkOutCargoCustomerDao;
      }
    }
  }

  @Override
  public final CargoCostDao cargoCostDao() {
    if (_cargoCostDao != null) {
      return _cargoCostDao;
    } else {
      synchronized(this) {
        if(_cargoCostDao == null) {
          _cargoCostDao = new CargoCostDaoImpl(this);
        }
        return _cargoCostDao;
      }
    }
  }

  @Override
  public final ServiceTypeDao serviceTypeDao() {
    if (_serviceTypeDao != null) {
      return _serviceTypeDao;
    } else {
      synchronized(this) {
        if(_serviceTypeDao == null) {
          _serviceTypeDao = new ServiceTypeDaoImpl(this);
        }
        return _serviceTypeDao;
      }
    }
  }

  @Override
  public final CityDao cityDao() {
    if (_cityDao != null) {
      return _cityDao;
    } else {
      synchronized(this) {
        if(_cityDao == null) {
          _cityDao = new CityDaoImpl(this);
        }
        return _cityDao;
      }
    }
  }

  /**
   * The field type AddressDao_Impl is returned as the AddressDao interface, so callers depend only
   * on the interface.
   */
  @Override
  public final AddressDao addressDao() {
    if (_addressDao != null) {
      return _addressDao;
    } else {
      synchronized(this) {
        if(_addressDao == null) {
          _addressDao = new AddressDao_Impl(this);
        }
        return _addressDao;
      }
    }
  }

  @Override
  public final StationDao stationDao() {
    if (_stationDao != null) {
      return _stationDao;
    } else {
      synchronized(this) {
        if(_stationDao == null) {
          _stationDao = new StationDao_Impl(this);
        }
        return _stationDao;
      }
    }
  }

  @Override
  public final ComplaintReasonDao complaintReasonDao() {
    if (_complaintReasonDao != null) {
      return _complaintReasonDao;
    } else {
      synchronized(this) {
        if(_complaintReasonDao == null) {
          _complaintReasonDao = new ComplaintReasonDao_Impl(this);
        }
        return _complaintReasonDao;
      }
    }
  }

  @Override
  public final ReasonCancelDao reasonCancelDao() {
    if (_reasonCancelDao != null) {
      return _reasonCancelDao;
    } else {
      synchronized(this) {
        if(_reasonCancelDao == null) {
          _reasonCancelDao = new ReasonCancelDaoImpl(this);
        }
        return _reasonCancelDao;
      }
    }
  }

  /**
   * The field type FilterPackageNameDaoImpl differs in spelling from the FilterPackageNamesDao
   * interface it is returned as; renaming either means updating the field, this accessor and
   * getRequiredTypeConverters.
   */
  @Override
  public final FilterPackageNamesDao filterPackageNamesDao() {
    if (_filterPackageNamesDao != null) {
      return _filterPackageNamesDao;
    } else {
      synchronized(this) {
        if(_filterPackageNamesDao == null) {
          _filterPackageNamesDao = new FilterPackageNameDaoImpl(this);
        }
        return _filterPackageNamesDao;
      }
    }
  }
}
