/*
 * Implements the Room database for four tables: PromoBlockers, RegistrationIpData, StoriesEntity
 * and UserConfigurationEntity, at schema version 12. createOpenHelper wires a RoomOpenHelper
 * delegate that creates, drops and validates those tables, then hands it to the configured SQLite
 * helper factory. Room therefore calls createAllTables on a new file, dropAllTables on a
 * destructive migration and onValidateSchema after opening or migrating. onOpen stores the open
 * database and starts the invalidation tracker that createInvalidationTracker set up over the same
 * four tables. Each DAO accessor lazily builds one implementation bound to this database, and
 * clearAllTables empties every table in one transaction.
 */
package com.fenlabex.database;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.fenlabex.database.entities.PromoBlockersDao;
import com.fenlabex.database.entities.PromoBlockersDao_Impl;
import com.fenlabex.database.entities.RegistrationIpDataDao;
import com.fenlabex.database.entities.RegistrationIpDataDao_Impl;
import com.fenlabex.database.entities.StoriesDao;
import com.fenlabex.database.entities.StoriesDao_Impl;
import com.fenlabex.database.entities.userConfiguration.UserConfigurationDao;
import com.fenlabex.database.entities.userConfiguration.UserConfigurationDao_Impl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The table set, the CREATE statements, the expected TableInfo in onValidateSchema and the DAO
 * list must agree with one another. A column added to one CREATE statement but not to the matching
 * expected columns makes validation fail when an existing file is opened.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDataBase_Impl extends AppDataBase {
  // Each DAO field starts null and is filled once by its accessor under the database lock. Being
  // volatile lets threads that read it without the lock see a fully built instance.
  private volatile PromoBlockersDao _promoBlockersDao;

  private volatile RegistrationIpDataDao _registrationIpDataDao;

  private volatile StoriesDao _storiesDao;

  private volatile UserConfigurationDao _userConfigurationDao;

  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // The 12 is the schema version Room stores in the file. Of the two strings passed after the
    // delegate, the first is the same value createAllTables writes into room_master_table, and
    // RoomOpenHelper compares the stored value with it to decide whether the file's schema
    // matches.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(12) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Runs only for a fresh database or after dropAllTables. IF NOT EXISTS keeps a repeat call
        // from failing on tables that are already present. Every column is NOT NULL, so an insert
        // carrying a null value fails with a constraint error.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PromoBlockers` (`id` INTEGER NOT NULL, `isBlockedCasino` INTEGER NOT NULL, `isBlockedPromotions` INTEGER NOT NULL, `isBlockedVip` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `RegistrationIpData` (`id` INTEGER NOT NULL, `countryCode` TEXT NOT NULL, `countryName` TEXT NOT NULL, `countryPhoneCode` TEXT NOT NULL, `currency` TEXT NOT NULL, `isBlockedCasino` INTEGER NOT NULL, `countryCodeIso3` TEXT NOT NULL, `countryOrProvinceBlocked` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        db.execSQL("CREATE TABLE IF NOT EXISTS `StoriesEntity` (`id` INTEGER NOT NULL, `isStoriesEmpty` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // Only this table declares AUTOINCREMENT on its id. SQLite then records the highest id in
        // sqlite_sequence and never reuses an id from a deleted row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `UserConfigurationEntity` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isRacingEnabled` INTEGER NOT NULL, `latrobetSessionApiUrl` TEXT NOT NULL, `companyName` TEXT NOT NULL, `isBetSharingEnabled` INTEGER NOT NULL, `responsibleGamingTools` INTEGER NOT NULL, `isCasinoEnabled` INTEGER NOT NULL, `oddsFormatTypeId` INTEGER NOT NULL, `oddsFormatTypeName` TEXT NOT NULL, `isBroadcastEnabled` INTEGER NOT NULL, `isTaxEnabled` INTEGER NOT NULL, `strategyTypeTax` INTEGER NOT NULL, `winTaxPercent` REAL NOT NULL, `exciseTaxPercent` REAL NOT NULL, `minOddWhenTaxApplied` REAL NOT NULL, `fastAmounts` TEXT NOT NULL)");
        // room_master_table holds a single row under the fixed key 42. INSERT OR REPLACE
        // overwrites that row, so the stored hash always matches the schema just created.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'd3b555d54073caa1cf093d8d63d1de5e')");
      }

      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Drops only the four entity tables and leaves room_master_table, whose row is rewritten
        // when createAllTables runs again. Callbacks receive onDestructiveMigration after the
        // drop, when the old tables no longer exist.
        db.execSQL("DROP TABLE IF EXISTS `PromoBlockers`");
        db.execSQL("DROP TABLE IF EXISTS `RegistrationIpData`");
        db.execSQL("DROP TABLE IF EXISTS `StoriesEntity`");
        db.execSQL("DROP TABLE IF EXISTS `UserConfigurationEntity`");
        // mCallbacks is read into a local and checked for null before the loop. When it is null,
        // the drop finishes with no notification.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        // Runs after createAllTables on a new database, so registered callbacks see the tables
        // already in place.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase must be set and the invalidation tracker initialized before user callbacks
        // run. A callback that queries or observes tables in onOpen then works against a ready
        // database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        // Before any migration step, DBUtil.dropFtsSyncTriggers removes the triggers Room keeps
        // for FTS tables, so altering tables does not fire them.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(
          @NonNull final SupportSQLiteDatabase db) {
        // Each table is checked the same way: build the expected TableInfo from the entity's
        // columns, read the actual one with TableInfo.read, then compare. In each Column, true
        // means not null and the number is the primary key position, 1 for id and 0 for every
        // other column, with no default value. The first mismatch returns at once, and tables
        // later in the order are not checked.
        final HashMap<String, TableInfo.Column> _columnsPromoBlockers = new HashMap<String, TableInfo.Column>(4);
        _columnsPromoBlockers.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBlockers.put("isBlockedCasino", new TableInfo.Column("isBlockedCasino", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBlockers.put("isBlockedPromotions", new TableInfo.Column("isBlockedPromotions", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPromoBlockers.put("isBlockedVip", new TableInfo.Column("isBlockedVip", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysPromoBlockers = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesPromoBlockers = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPromoBlockers = new TableInfo("PromoBlockers", _columnsPromoBlockers, _foreignKeysPromoBlockers, _indicesPromoBlockers);
        final TableInfo _existingPromoBlockers = TableInfo.read(db, "PromoBlockers");
        if (!_infoPromoBlockers.equals(_existingPromoBlockers)) {
          // The failure message names the table and its entity class, then prints the expected and
          // found descriptions so the differing column can be spotted.
          return new RoomOpenHelper.ValidationResult(false, "PromoBlockers(com.fenlabex.database.entities.PromoBlockers).\n"
                  + " Expected:\n" + _infoPromoBlockers + "\n"
                  + " Found:\n" + _existingPromoBlockers);
        }
        final HashMap<String, TableInfo.Column> _columnsRegistrationIpData = new HashMap<String, TableInfo.Column>(8);
        _columnsRegistrationIpData.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistrationIpData.put("countryCode", new TableInfo.Column("countryCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistrationIpData.put("countryName", new TableInfo.Column("countryName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistrationIpData.put("countryPhoneCode", new TableInfo.Column("countryPhoneCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistrationIpData.put("currency", new TableInfo.Column("currency", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistrationIpData.put("isBlockedCasino", new TableInfo.Column("isBlockedCasino", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistrationIpData.put("countryCodeIso3", new TableInfo.Column("countryCodeIso3", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsRegistrationIpData.put("countryOrProvinceBlocked", new TableInfo.Column("countryOrProvinceBlocked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysRegistrationIpData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesRegistrationIpData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoRegistrationIpData = new TableInfo("RegistrationIpData", _columnsRegistrationIpData, _foreignKeysRegistrationIpData, _indicesRegistrationIpData);
        final TableInfo _existingRegistrationIpData = TableInfo.read(db, "RegistrationIpData");
        if (!_infoRegistrationIpData.equals(_existingRegistrationIpData)) {
          return new RoomOpenHelper.ValidationResult(false, "RegistrationIpData(com.fenlabex.database.entities.RegistrationIpData).\n"
                  + " Expected:\n" + _infoRegistrationIpData + "\n"
                  + " Found:\n" + _existingRegistrationIpData);
        }
        final HashMap<String, TableInfo.Column> _columnsStoriesEntity = new HashMap<String, TableInfo.Column>(2);
        _columnsStoriesEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStoriesEntity.put("isStoriesEmpty", new TableInfo.Column("isStoriesEmpty", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysStoriesEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesStoriesEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStoriesEntity = new TableInfo("StoriesEntity", _columnsStoriesEntity, _foreignKeysStoriesEntity, _indicesStoriesEntity);
        final TableInfo _existingStoriesEntity = TableInfo.read(db, "StoriesEntity");
        if (!_infoStoriesEntity.equals(_existingStoriesEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "StoriesEntity(com.fenlabex.database.entities.StoriesEntity).\n"
                  + " Expected:\n" + _infoStoriesEntity + "\n"
                  + " Found:\n" + _existingStoriesEntity);
        }
        // Sixteen columns, matching the map's initial capacity. AUTOINCREMENT from the CREATE
        // statement is not part of the comparison, so id is still expected as INTEGER, not null,
        // at primary key position 1.
        final HashMap<String, TableInfo.Column> _columnsUserConfigurationEntity = new HashMap<String, TableInfo.Column>(16);
        _columnsUserConfigurationEntity.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfigurationEntity.put("isRacingEnabled", new TableInfo.Column("isRacingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfigurationEntity.put("latrobetSessionApiUrl", new TableInfo.Column("latrobetSessionApiUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfigurationEntity.put("companyName", new TableInfo.Column("companyName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfigurationEntity.put("isBetSharingEnabled", new TableInfo.Column("isBetSharingEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfigurationEntity.put("responsibleGamingTools", new TableInfo.Column("responsibleGamingTools", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfigurationEntity.put("isCasinoEnabled", new TableInfo.Column("isCasinoEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfigurationEntity.put("oddsFormatTypeId", new TableInfo.Column("oddsFormatTypeId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfigurationEntity.put("oddsFormatTypeName", new TableInfo.Column("oddsFormatTypeName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfigurationEntity.put("isBroadcastEnabled", new TableInfo.Column("isBroadcastEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfigurationEntity.put("isTaxEnabled", new TableInfo.Column("isTaxEnabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfigurationEntity.put("strategyTypeTax", new TableInfo.Column("strategyTypeTax", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfigurationEntity.put("winTaxPercent", new TableInfo.Column("winTaxPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfigurationEntity.put("exciseTaxPercent", new TableInfo.Column("exciseTaxPercent", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfigurationEntity.put("minOddWhenTaxApplied", new TableInfo.Column("minOddWhenTaxApplied", "REAL", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserConfigurationEntity.put("fastAmounts", new TableInfo.Column("fastAmounts", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserConfigurationEntity = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserConfigurationEntity = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserConfigurationEntity = new TableInfo("UserConfigurationEntity", _columnsUserConfigurationEntity, _foreignKeysUserConfigurationEntity, _indicesUserConfigurationEntity);
        final TableInfo _existingUserConfigurationEntity = TableInfo.read(db, "UserConfigurationEntity");
        if (!_infoUserConfigurationEntity.equals(_existingUserConfigurationEntity)) {
          return new RoomOpenHelper.ValidationResult(false, "UserConfigurationEntity(com.fenlabex.database.entities.userConfiguration.UserConfigurationEntity).\n"
                  + " Expected:\n" + _infoUserConfigurationEntity + "\n"
                  + " Found:\n" + _existingUserConfigurationEntity);
        }
        // Reached only when all four tables match. A true result with no message lets the open
        // proceed.
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }
    }, "d3b555d54073caa1cf093d8d63d1de5e", "d7ecd813043d7bd911f4c0cd1d963a40");
    // config.name is the database file name; SupportSQLiteOpenHelper treats a null name as an
    // in-memory database. The callback built above receives the create, upgrade and open events
    // from the platform helper.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The helper comes from the factory in the configuration, so the SQLite implementation is
    // chosen outside this class. The helper opens lazily, and the callbacks run on the first
    // getWritableDatabase or getReadableDatabase call.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because there are no FTS shadow tables and no views. A change
    // notification therefore concerns only the four named tables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "PromoBlockers",
        "RegistrationIpData", "StoriesEntity", "UserConfigurationEntity");
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread, because the deletes, checkpoint and VACUUM can block
    // for a long time.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four DELETEs run in one transaction. If any of them throws, setTransactionSuccessful
      // is skipped and endTransaction in finally rolls every table back, so no table is left half
      // cleared.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `PromoBlockers`");
      _db.execSQL("DELETE FROM `RegistrationIpData`");
      _db.execSQL("DELETE FROM `StoriesEntity`");
      _db.execSQL("DELETE FROM `UserConfigurationEntity`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // The checkpoint query's cursor is closed at once; the checkpoint moves write-ahead log
      // content into the main file before VACUUM rebuilds it. VACUUM is skipped while a
      // transaction is still open on this connection, because SQLite rejects VACUUM inside a
      // transaction. That happens, for example, when clearAllTables is called within an outer
      // transaction.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keyed by DAO interface. Each value is the list of converter classes that DAO's
    // implementation reports, which Room checks against the converters supplied when the database
    // is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(PromoBlockersDao.class, PromoBlockersDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(RegistrationIpDataDao.class, RegistrationIpDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(StoriesDao.class, StoriesDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(UserConfigurationDao.class, UserConfigurationDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // Returns an empty set, so this database requires no auto-migration spec classes.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // Returns an empty list, so no version step is handled by auto migration. The spec map
    // argument is not read.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public PromoBlockersDao promoDao() {
    // Once the field is set, it is returned without taking the lock. Otherwise the null check is
    // repeated inside synchronized(this), so two threads racing here still share one
    // PromoBlockersDao_Impl built for this database.
    if (_promoBlockersDao != null) {
      return _promoBlockersDao;
    } else {
      synchronized(this) {
        if(_promoBlockersDao == null) {
          _promoBlockersDao = new PromoBlockersDao_Impl(this);
        }
        return _promoBlockersDao;
      }
    }
  }

  @Override
  public RegistrationIpDataDao registrationIpDataDao() {
    // Same double-checked pattern as promoDao, creating at most one RegistrationIpDataDao_Impl per
    // database instance.
    if (_registrationIpDataDao != null) {
      return _registrationIpDataDao;
    } else {
      synchronized(this) {
        if(_registrationIpDataDao == null) {
          _registrationIpDataDao = new RegistrationIpDataDao_Impl(this);
        }
        return _registrationIpDataDao;
      }
    }
  }

  @Override
  public StoriesDao storiesDao() {
    // Same double-checked pattern, creating at most one StoriesDao_Impl per database instance.
    if (_storiesDao != null) {
      return _storiesDao;
    } else {
      synchronized(this) {
        if(_storiesDao == null) {
          _storiesDao = new StoriesDao_Impl(this);
        }
        return _storiesDao;
      }
    }
  }

  @Override
  public UserConfigurationDao userConfigurationDao() {
    // Same double-checked pattern, creating at most one UserConfigurationDao_Impl per database
    // instance.
    if (_userConfigurationDao != null) {
      return _userConfigurationDao;
    } else {
      synchronized(this) {
        if(_userConfigurationDao == null) {
          _userConfigurationDao = new UserConfigurationDao_Impl(this);
        }
        return _userConfigurationDao;
      }
    }
  }
}
