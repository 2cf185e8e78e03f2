/*
 * Implements the Room database at schema version 2: it builds the SQLite open helper, whose
 * delegate creates, validates and opens the schema, and it lazily hands out an EventStore DAO.
 * createOpenHelper wires a RoomOpenHelper.Delegate into a SupportSQLiteOpenHelper configuration
 * taken from the DatabaseConfiguration, and RoomOpenHelper then calls the delegate's hooks when
 * the file is created, opened or migrated. onOpen stores the database in mDatabase and starts the
 * invalidation tracker, which createInvalidationTracker sets to watch one table. clearAllTables
 * and eventDao rely on that open helper, and no auto-migrations or specs are declared.
 */
package com.dormevan.pico.data.repository.internal;

import android.content.Context;


import app.pico.dao.EventStore;
import app.pico.dao.PicoEventDaoImpl;




import text.StringTable;

import util.RandomUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

public final class PicoEventDatabase_Impl extends PicoEventDatabase {
  /**
   * Volatile, so the unlocked read in eventDao sees a fully built instance published by another
   * thread.
   */
  private volatile EventStore _eventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    int identitySeed;
    int legacySeed;
    // Version 2 is compared with the stored version to pick the create, migrate or destructive
    // path; the two strings after the delegate are the identity hash and legacy identity hash
    // checked on open.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
      @Override
      public void createAllTables(final SupportSQLiteDatabase _db) {
        // Three schema statements run in this fixed order on a fresh file, each SQL text taken
        // from StringTable.decode with a key from StringTable.nextKey.
        int k = StringTable.nextKey();
        _db.execSQL(StringTable.decode(k * 2 % k != 0?RandomUtils.xorChars(113, ""):"", 3));
        int l = StringTable.nextKey();
        _db.execSQL(StringTable.decode(l * 3 % l == 0?"":StringTable.decode("", 105), 611));
        int m = StringTable.nextKey();
        _db.execSQL(StringTable.decode(m * 5 % m != 0?RandomUtils.xorChars(91, ""):"", 517));
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(final SupportSQLiteDatabase _db) {
        // The expected table has three NOT NULL columns created from the entity: the first is
        // primary-key position 1, and the other two are outside the key.
        final HashMap<String, TableInfo.Column> _tabs = new HashMap<String, TableInfo.Column>(3);
        int tab1KeySeed = RandomUtils.randomInt();
        final String _tab1Key = RandomUtils.xorChars(3, tab1KeySeed * 3 % tab1KeySeed != 0?StringTable.decode("", 62):"");
        int tab1NameSeed;
        int tab1TypeSeed;
        final TableInfo.Column _tab1 = new TableInfo.Column(RandomUtils.xorChars(120, (tab1NameSeed = RandomUtils.randomInt()) * 2 % tab1NameSeed == 0?"":StringTable.decode("", 96)), RandomUtils.xorChars(1683, (tab1TypeSeed = RandomUtils.randomInt()) * 2 % tab1TypeSeed == 0?"":StringTable.decode("", 37)), true, 1, null, 1);
        _tabs.put(_tab1Key, _tab1);
        int tab2KeySeed = RandomUtils.randomInt();
        final String _tab2Key = RandomUtils.xorChars(1435, tab2KeySeed * 4 % tab2KeySeed == 0?"":RandomUtils.xorChars(116, ""));
        int tab2NameSeed;
        int tab2TypeSeed;
        final TableInfo.Column _tab2 = new TableInfo.Column(RandomUtils.xorChars(-34, (tab2NameSeed = RandomUtils.randomInt()) * 2 % tab2NameSeed != 0?StringTable.decode("", 82):""), RandomUtils.xorChars(119, (tab2TypeSeed = RandomUtils.randomInt()) * 2 % tab2TypeSeed == 0?"":RandomUtils.xorChars(92, "")), true, 0, null, 1);
        _tabs.put(_tab2Key, _tab2);
        int tab3KeySeed = RandomUtils.randomInt();
        final String _tab3Key = RandomUtils.xorChars(4, tab3KeySeed * 4 % tab3KeySeed == 0?"":StringTable.decode("", 75));
        int tab3NameSeed;
        int tab3TypeSeed;
        final TableInfo.Column _tab3 = new TableInfo.Column(RandomUtils.xorChars(3, (tab3NameSeed = RandomUtils.randomInt()) * 2 % tab3NameSeed != 0?RandomUtils.xorChars(49, ""):""), RandomUtils.xorChars(24, (tab3TypeSeed = RandomUtils.randomInt()) * 2 % tab3TypeSeed != 0?StringTable.decode("", 36):""), true, 0, null, 1);
        _tabs.put(_tab3Key, _tab3);
        // parseInt of "0" is 0, so this is always an empty set: no foreign keys are expected, and
        // the next set expects no indices.
        final HashSet _rootSearch = Integer.parseInt("0") != 0?null:new HashSet(0);
        final HashSet<TableInfo.Index> _items = new HashSet<TableInfo.Index>(0);
        int expectedNameSeed;
        final TableInfo _expectedSpace = new TableInfo(RandomUtils.xorChars(6, (expectedNameSeed = RandomUtils.randomInt()) * 4 % expectedNameSeed == 0?"":RandomUtils.xorChars(74, "")), _tabs, _rootSearch, _items);
        int existingNameSeed = RandomUtils.randomInt();
        // Reads the live table's columns, foreign keys and indices; TableInfo.equals then compares
        // them with the expected description.
        final TableInfo _existingSpace = TableInfo.read(_db, RandomUtils.xorChars(104, existingNameSeed * 4 % existingNameSeed != 0?StringTable.decode("", 51):""));
        if (!_expectedSpace.equals(_existingSpace)) {
          int prefixSeed;
          int separatorSeed;
          // A mismatch makes Room reject the schema, with a message joining a prefix, the expected
          // TableInfo, a separator and the found TableInfo.
          return new RoomOpenHelper.ValidationResult(false, RandomUtils.xorChars(115, (prefixSeed = RandomUtils.randomInt()) * 4 % prefixSeed != 0?RandomUtils.xorChars(45, ""):"") + _expectedSpace + RandomUtils.xorChars(3245, (separatorSeed = RandomUtils.randomInt()) * 2 % separatorSeed == 0?"":StringTable.decode("", 115)) + _existingSpace);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onCreate(final SupportSQLiteDatabase _db) {
        int sqlSeed = RandomUtils.randomInt();
        // One extra statement runs when the file is first created, before any callback's onCreate
        // sees the database.
        _db.execSQL(RandomUtils.xorChars(66, sqlSeed * 5 % sqlSeed == 0?"":StringTable.decode("", 89)));
        // Callbacks are notified in list order, and the ternary always picks mCallbacks.get(_i)
        // because parseInt("0") is 0.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            (Integer.parseInt("0") != 0?null:mCallbacks.get(_i)).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(final SupportSQLiteDatabase _db) {
        if (Integer.parseInt("0") == 0) {
          // mDatabase is set before the tracker starts and callbacks run, so both see this open
          // database.
          mDatabase = _db;
        }
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            (Integer.parseInt("0") != 0?null:mCallbacks.get(_i)).onOpen(_db);
          }
        }
      }

      @Override
      public void dropAllTables(final SupportSQLiteDatabase db) {
        // Forwards onDestructiveMigration to each registered callback in list order.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            (Integer.parseInt("0") != 0?null:mCallbacks.get(_i)).onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onPreMigrate(final SupportSQLiteDatabase db) {
        // Drops FTS sync triggers before any migration step runs.
        DBUtil.dropFtsSyncTriggers(db);
      }
    }, RandomUtils.xorChars(51, (identitySeed = RandomUtils.randomInt()) * 2 % identitySeed == 0?"":StringTable.decode("", 12)), RandomUtils.xorChars(6, (legacySeed = RandomUtils.randomInt()) * 3 % legacySeed != 0?StringTable.decode("", 113):""));
    // _mode is always 0, so the real RoomOpenHelper and the configuration's context are used; the
    // helper gets config.name and comes from the configured factory.
    final int _mode = Integer.parseInt("0");
    final RoomOpenHelper _callback = _mode != 0?null:_openCallback;
    final Context _context = _mode != 0?null:config.context;
    final SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(_context);
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = (Integer.parseInt("0") != 0?_sqliteConfigBuilder:_sqliteConfigBuilder.name(config.name).callback(_callback)).build();
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views, so the tracker watches only the one table named by the expression
    // also used in clearAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    final Object _companion = InvalidationTracker.Companion;
    final String[] _tableNames = new String[1];
    int tableSeed = RandomUtils.randomInt();
    _tableNames[0] = RandomUtils.xorChars(14, tableSeed * 5 % tableSeed == 0?"":StringTable.decode("", 111));
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, _tableNames);
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Records, for EventStore, the converter class list returned by
    // PicoEventDaoImpl.emptyClassList().
    _typeConvertersMap.put(EventStore.class, PicoEventDaoImpl.emptyClassList());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are required, which matches the empty migration list below.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Arrays.asList over an empty array gives a fixed-size empty list, so no automatic migrations
    // run.
    final List<Migration> _autoMigrations = Arrays.asList(new Migration[0]);
    return _autoMigrations;
  }

  @Override
  public void clearAllTables() {
    // Throws when called on the main thread unless the configuration allows main-thread queries.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    int tableSeed = RandomUtils.randomInt();
    final String _table = RandomUtils.xorChars(14, tableSeed * 5 % tableSeed == 0?"":StringTable.decode("", 111));
    try {
      // The delete commits only if setTransactionSuccessful is reached; if an exception skips it,
      // endTransaction rolls the delete back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `" + _table + "`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Runs whether or not the delete succeeded: a full WAL checkpoint moves logged pages into
      // the main file, and the cursor is closed at once.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public EventStore eventDao() {
    // Returns without locking once the DAO exists; the second null check under the lock stops two
    // threads from each creating one.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if (_eventDao == null) {
          _eventDao = new PicoEventDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }
}
