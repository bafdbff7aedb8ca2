/*
 * Implements the abstract AppDatabase as a Room database with five tables: ProfileOptionsItem,
 * Option, Config, UserVo and wink_record. createOpenHelper supplies a RoomOpenHelper delegate that
 * creates, drops, validates and opens that schema at version 3, and the framework calls these
 * hooks when the file is opened or migrated. The three store accessors each build their store
 * lazily, once per database instance, using a lock they share. getRequiredTypeConverters reports
 * which converter classes each store needs. clearAllTables empties every table in one transaction
 * and then compacts the file.
 */
package com.quatavex.hookupapp.fling.data.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.dao.ConfigStore;
import app.dao.OptionsDao;
import app.dao.UserDaoImpl;
import app.dao.UserStore;
import app.dao.WinkRecordDao;
import app.dao.WinkStore;

import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class AppDatabase_Impl extends AppDatabase {
  /**
   * Holds the ConfigStore built on the first configDao call. It is volatile so that the unlocked
   * null check in the getter, running on another thread, only sees a fully constructed instance.
   */
  private volatile ConfigStore _configDao;

  /**
   * Holds the UserStore built lazily by userDao, published the same volatile way as _configDao.
   */
  private volatile UserStore _userDao;

  /**
   * Holds the WinkStore built lazily by winkDao, published the same volatile way as the other two
   * store fields.
   */
  private volatile WinkStore _winkDao;

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the builder allowed main-thread queries,
    // because the deletes, checkpoint and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All five deletes share one transaction. Either every table is emptied, or, if a statement
      // throws, none of them is.
      super.beginTransaction();
      // onValidateSchema declares no foreign keys for any table, so the order of these deletes is
      // not constrained.
      _db.execSQL("DELETE FROM `ProfileOptionsItem`");
      _db.execSQL("DELETE FROM `Option`");
      _db.execSQL("DELETE FROM `Config`");
      _db.execSQL("DELETE FROM `UserVo`");
      _db.execSQL("DELETE FROM `wink_record`");
      super.setTransactionSuccessful();
    } finally {
      // Runs even when a delete throws, so the transaction is always closed. Without
      // setTransactionSuccessful the deletes are rolled back instead of committed.
      super.endTransaction();
      // Forces write-ahead-log contents back into the main database file so that the VACUUM below
      // can reclaim the freed pages. The returned cursor is closed at once because only the side
      // effect is wanted.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite rejects VACUUM inside an open transaction. If the caller still holds an outer
      // transaction, compaction is skipped and only the deletes take effect when that transaction
      // commits.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because no FTS shadow tables or views are declared. The varargs list
    // names every table whose changes the tracker can report to observers, so a new table must be
    // added here as well.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ProfileOptionsItem","Option","Config","UserVo","wink_record");
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The Delegate argument 3 is the schema version. RoomOpenHelper compares it with the version
    // stored in the file to decide between onCreate, a registered migration, or a rebuild through
    // dropAllTables and createAllTables.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Primary keys differ: ProfileOptionsItem, Option and Config rely on a caller-supplied id,
        // UserVo on uid, and wink_record on an AUTOINCREMENT id that inserts may leave out. Any
        // change here must be mirrored in onValidateSchema, or opening fails validation.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `ProfileOptionsItem` (`id` INTEGER NOT NULL, `subName` TEXT, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Option` (`answer_type` INTEGER NOT NULL, `id` INTEGER NOT NULL, `name` TEXT, `placeholder` TEXT, `parentId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`content` TEXT NOT NULL, `id` INTEGER NOT NULL, `view_content` TEXT, `parentId` INTEGER NOT NULL, `sort` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `UserVo` (`alias` TEXT NOT NULL, `birthday` INTEGER, `bodytype_id` INTEGER, `city` TEXT, `create_time` TEXT, `drinking_id` INTEGER, `education_id` INTEGER, `enable` INTEGER, `ethnicity_id` INTEGER, `exercise_id` INTEGER, `gender` INTEGER, `haskids_id` INTEGER, `height` TEXT, `imageArray` TEXT, `interests_ids` TEXT, `languages_ids` TEXT, `last_time` INTEGER, `latitude` REAL, `longitude` REAL, `mark` INTEGER, `passed` INTEGER, `political_id` INTEGER, `position_desc` TEXT, `relationship_id` INTEGER, `religion_id` INTEGER, `smoking_id` INTEGER, `summary` TEXT, `uid` INTEGER NOT NULL, `vip_expire_time` INTEGER, `wantskids_id` INTEGER, `verified` INTEGER, `occupation_id` INTEGER, `income_id` INTEGER, `faceImageUrl` TEXT, `update_time` INTEGER, PRIMARY KEY(`uid`))");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `wink_record` (`time` INTEGER NOT NULL, `uid` INTEGER NOT NULL, `msg` TEXT NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL)");
        // room_master_table keeps one row, id 42, holding the schema identity string. That string
        // must stay identical to the first string passed to RoomOpenHelper, which checks the
        // stored row whenever the file is opened.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6df56fb3ca3157dc8f5af207d8d06515')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Drops only the five entity tables. room_master_table survives, and createAllTables later
        // overwrites its row through INSERT OR REPLACE.
        _db.execSQL("DROP TABLE IF EXISTS `ProfileOptionsItem`");
        _db.execSQL("DROP TABLE IF EXISTS `Option`");
        _db.execSQL("DROP TABLE IF EXISTS `Config`");
        _db.execSQL("DROP TABLE IF EXISTS `UserVo`");
        _db.execSQL("DROP TABLE IF EXISTS `wink_record`");
        // mCallbacks comes from the builder and is null when no callback was registered. Each
        // registered callback is told that the old data was discarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        // Runs after createAllTables on a newly created file, so registered callbacks see the
        // fresh, empty schema.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // Keeps the open handle for the base class's later queries. It then sets up the
        // invalidation tracker on that handle before user callbacks run, so writes they make in
        // onOpen are already tracked.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any full-text-search sync triggers before migrations run. No FTS tables are
        // declared in this schema.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Nothing is restored after migration, since no FTS tables or triggers are declared here.
      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Each table block works the same way. It builds the expected TableInfo from column name,
        // SQL type, not-null flag and primary-key position (0 for none, 1 for the key column). It
        // reads the live table with TableInfo.read, compares the two, and on the first mismatch
        // stops with an expected/found message. For example, id here is notNull true at position
        // 1, matching `id INTEGER NOT NULL` with PRIMARY KEY(`id`).
        final HashMap<String, TableInfo.Column> _columnsProfileOptionsItem = new HashMap<String, TableInfo.Column>(3);
        _columnsProfileOptionsItem.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsProfileOptionsItem.put("subName", new TableInfo.Column("subName", "TEXT", false, 0, null, 1));
        _columnsProfileOptionsItem.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysProfileOptionsItem = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesProfileOptionsItem = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoProfileOptionsItem = new TableInfo("ProfileOptionsItem", _columnsProfileOptionsItem, _foreignKeysProfileOptionsItem, _indicesProfileOptionsItem);
        final TableInfo _existingProfileOptionsItem = TableInfo.read(_db, "ProfileOptionsItem");
        if (! _infoProfileOptionsItem.equals(_existingProfileOptionsItem)) {
          // The message names the table and the entity class, so a failing migration shows which
          // entity's columns diverged. Both descriptions are printed in full.
          return new RoomOpenHelper.ValidationResult(false, "ProfileOptionsItem(com.quatavex.hookupapp.fling.data.dto.ProfileOptionsItem).\n"
                  + " Expected:\n" + _infoProfileOptionsItem + "\n"
                  + " Found:\n" + _existingProfileOptionsItem);
        }
        // Six columns are expected for Option, matching its DDL. answer_type, id, parentId and
        // sort are not-null, while name and placeholder may be null.
        final HashMap<String, TableInfo.Column> _columnsOption = new HashMap<String, TableInfo.Column>(6);
        _columnsOption.put("answer_type", new TableInfo.Column("answer_type", "INTEGER", true, 0, null, 1));
        _columnsOption.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsOption.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
        _columnsOption.put("placeholder", new TableInfo.Column("placeholder", "TEXT", false, 0, null, 1));
        _columnsOption.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        _columnsOption.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOption = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesOption = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoOption = new TableInfo("Option", _columnsOption, _foreignKeysOption, _indicesOption);
        final TableInfo _existingOption = TableInfo.read(_db, "Option");
        if (! _infoOption.equals(_existingOption)) {
          return new RoomOpenHelper.ValidationResult(false, "Option(com.quatavex.hookupapp.fling.data.dto.Option).\n"
                  + " Expected:\n" + _infoOption + "\n"
                  + " Found:\n" + _existingOption);
        }
        // Config differs from Option in one respect: its TEXT column content is declared NOT NULL,
        // so it is flagged true here while view_content stays nullable.
        final HashMap<String, TableInfo.Column> _columnsConfig = new HashMap<String, TableInfo.Column>(5);
        _columnsConfig.put("content", new TableInfo.Column("content", "TEXT", true, 0, null, 1));
        _columnsConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        _columnsConfig.put("view_content", new TableInfo.Column("view_content", "TEXT", false, 0, null, 1));
        _columnsConfig.put("parentId", new TableInfo.Column("parentId", "INTEGER", true, 0, null, 1));
        _columnsConfig.put("sort", new TableInfo.Column("sort", "INTEGER", true, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoConfig = new TableInfo("Config", _columnsConfig, _foreignKeysConfig, _indicesConfig);
        final TableInfo _existingConfig = TableInfo.read(_db, "Config");
        if (! _infoConfig.equals(_existingConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "Config(com.quatavex.hookupapp.fling.data.dto.Config).\n"
                  + " Expected:\n" + _infoConfig + "\n"
                  + " Found:\n" + _existingConfig);
        }
        // There are 35 entries, one per UserVo column. Only alias and uid are not-null, and uid is
        // the sole key column at position 1, so any other field may be stored as NULL.
        final HashMap<String, TableInfo.Column> _columnsUserVo = new HashMap<String, TableInfo.Column>(35);
        _columnsUserVo.put("alias", new TableInfo.Column("alias", "TEXT", true, 0, null, 1));
        _columnsUserVo.put("birthday", new TableInfo.Column("birthday", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("bodytype_id", new TableInfo.Column("bodytype_id", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("city", new TableInfo.Column("city", "TEXT", false, 0, null, 1));
        _columnsUserVo.put("create_time", new TableInfo.Column("create_time", "TEXT", false, 0, null, 1));
        _columnsUserVo.put("drinking_id", new TableInfo.Column("drinking_id", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("education_id", new TableInfo.Column("education_id", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("enable", new TableInfo.Column("enable", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("ethnicity_id", new TableInfo.Column("ethnicity_id", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("exercise_id", new TableInfo.Column("exercise_id", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("gender", new TableInfo.Column("gender", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("haskids_id", new TableInfo.Column("haskids_id", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("height", new TableInfo.Column("height", "TEXT", false, 0, null, 1));
        _columnsUserVo.put("imageArray", new TableInfo.Column("imageArray", "TEXT", false, 0, null, 1));
        _columnsUserVo.put("interests_ids", new TableInfo.Column("interests_ids", "TEXT", false, 0, null, 1));
        _columnsUserVo.put("languages_ids", new TableInfo.Column("languages_ids", "TEXT", false, 0, null, 1));
        _columnsUserVo.put("last_time", new TableInfo.Column("last_time", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, 1));
        _columnsUserVo.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, 1));
        _columnsUserVo.put("mark", new TableInfo.Column("mark", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("passed", new TableInfo.Column("passed", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("political_id", new TableInfo.Column("political_id", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("position_desc", new TableInfo.Column("position_desc", "TEXT", false, 0, null, 1));
        _columnsUserVo.put("relationship_id", new TableInfo.Column("relationship_id", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("religion_id", new TableInfo.Column("religion_id", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("smoking_id", new TableInfo.Column("smoking_id", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("summary", new TableInfo.Column("summary", "TEXT", false, 0, null, 1));
        _columnsUserVo.put("uid", new TableInfo.Column("uid", "INTEGER", true, 1, null, 1));
        _columnsUserVo.put("vip_expire_time", new TableInfo.Column("vip_expire_time", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("wantskids_id", new TableInfo.Column("wantskids_id", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("verified", new TableInfo.Column("verified", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("occupation_id", new TableInfo.Column("occupation_id", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("income_id", new TableInfo.Column("income_id", "INTEGER", false, 0, null, 1));
        _columnsUserVo.put("faceImageUrl", new TableInfo.Column("faceImageUrl", "TEXT", false, 0, null, 1));
        _columnsUserVo.put("update_time", new TableInfo.Column("update_time", "INTEGER", false, 0, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserVo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserVo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserVo = new TableInfo("UserVo", _columnsUserVo, _foreignKeysUserVo, _indicesUserVo);
        final TableInfo _existingUserVo = TableInfo.read(_db, "UserVo");
        if (! _infoUserVo.equals(_existingUserVo)) {
          return new RoomOpenHelper.ValidationResult(false, "UserVo(com.quatavex.hookupapp.fling.data.dto.UserVo).\n"
                  + " Expected:\n" + _infoUserVo + "\n"
                  + " Found:\n" + _existingUserVo);
        }
        // wink_record's id appears as not-null with key position 1, even though its DDL declares
        // the key inline with AUTOINCREMENT rather than through a separate PRIMARY KEY clause.
        final HashMap<String, TableInfo.Column> _columnsWinkRecord = new HashMap<String, TableInfo.Column>(4);
        _columnsWinkRecord.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, 1));
        _columnsWinkRecord.put("uid", new TableInfo.Column("uid", "INTEGER", true, 0, null, 1));
        _columnsWinkRecord.put("msg", new TableInfo.Column("msg", "TEXT", true, 0, null, 1));
        _columnsWinkRecord.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        final HashSet<TableInfo.ForeignKey> _foreignKeysWinkRecord = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesWinkRecord = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoWinkRecord = new TableInfo("wink_record", _columnsWinkRecord, _foreignKeysWinkRecord, _indicesWinkRecord);
        final TableInfo _existingWinkRecord = TableInfo.read(_db, "wink_record");
        if (! _infoWinkRecord.equals(_existingWinkRecord)) {
          return new RoomOpenHelper.ValidationResult(false, "wink_record(com.quatavex.hookupapp.fling.data.dto.WinkRecordBean).\n"
                  + " Expected:\n" + _infoWinkRecord + "\n"
                  + " Found:\n" + _existingWinkRecord);
        }
        // Reached only when all five live tables equal their expected descriptions.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6df56fb3ca3157dc8f5af207d8d06515", "faa66c783f5c190516d3089f03600b57");
    // Builds the helper configuration from the builder's context and database name, with the
    // RoomOpenHelper above as callback. The configured factory then decides which SQLite
    // implementation actually opens the file.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context).name(configuration.name).callback(_openCallback).build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public UserStore userDao() {
    // Uses double-checked locking. Once a store exists, the fast path returns it without locking.
    // The second check inside the lock stops two racing threads from each constructing a
    // UserDaoImpl.
    if (_userDao != null) {
      return _userDao;
    } else {
      synchronized(this) {
        if(_userDao == null) {
          _userDao = new UserDaoImpl(this);
        }
        return _userDao;
      }
    }
  }

  @Override
  public ConfigStore configDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          // configDao returns an OptionsDao typed as ConfigStore. It uses the same locking as
          // userDao on the same monitor, so building one store briefly blocks the others' first
          // calls.
          _configDao = new OptionsDao(this);
        }
        return _configDao;
      }
    }
  }

  @Override
  public WinkStore winkDao() {
    if (_winkDao != null) {
      return _winkDao;
    } else {
      synchronized(this) {
        if(_winkDao == null) {
          // winkDao follows the identical pattern, building a WinkRecordDao once per database
          // instance and returning it as a WinkStore.
          _winkDao = new WinkRecordDao(this);
        }
        return _winkDao;
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Keys are the store interfaces and values are the converter classes each implementation
    // reports. The base class uses this map to check that the builder was given every converter
    // these stores rely on.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConfigStore.class, OptionsDao.getDependencies());
    _typeConvertersMap.put(UserStore.class, UserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(WinkStore.class, WinkRecordDao.getDependencies());
    return _typeConvertersMap;
  }
}
