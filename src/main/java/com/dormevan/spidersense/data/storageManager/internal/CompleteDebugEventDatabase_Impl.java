/*
 * Implements the Room database for the debug event table. createOpenHelper builds a RoomOpenHelper
 * whose delegate creates, validates, opens and resets the schema, then hands it to the configured
 * SQLite open helper factory. Table names, column names and SQL text are produced at run time by
 * StringDecoder.decode and RandomUtils.xorChars from constants and keys drawn per call. Once a
 * database is open, onOpen stores it in mDatabase and starts the invalidation tracker, whose table
 * list comes from createInvalidationTracker. eventDao lazily creates one DAO shared by all
 * callers.
 */
package com.dormevan.spidersense.data.storageManager.internal;

import android.content.Context;

import app.storage.debugevent.CompleteDebugEventDaoImpl;
import app.storage.debugevent.DebugEventDao;
import util.StringDecoder;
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

public final class CompleteDebugEventDatabase_Impl extends CompleteDebugEventDatabase {
  /**
   * Volatile so that a thread reading it outside the lock in eventDao sees a fully built DAO.
   */
  private volatile DebugEventDao _eventDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    int nameKey;
    int hashKey;
    // Passes schema version 3; the two strings after the delegate are RoomOpenHelper's identity
    // hash and legacy hash.
    RoomOpenHelper _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(3) {
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes any FTS sync triggers before migrations run.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
            // Runs three statements in this order, each built by xorChars from a constant and a
            // string picked by the test on a fresh random key.
            final int key = RandomUtils.randomInt();
            _db.execSQL(RandomUtils.xorChars(825,
                    key * 2 % key == 0
                    ? ""
                    : StringDecoder.decode("", 49)));

            final int key2 = RandomUtils.randomInt();
            _db.execSQL(RandomUtils.xorChars(134,
                    key2 * 2 % key2 == 0
                    ? ""
                    : RandomUtils.xorChars(115, "")));

            final int key3 = RandomUtils.randomInt();
            _db.execSQL(RandomUtils.xorChars(-66,
                    key3 * 2 % key3 == 0
                    ? ""
                    : RandomUtils.xorChars(111, "")));
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // Compares the expected table schema with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Builds the expected table: three columns, no foreign keys and no indices.
        final HashMap<String, TableInfo.Column> _columnsCurrencies = new HashMap<String, TableInfo.Column>(3);
        int key = StringDecoder.nextKey();
        final String _idInfo_Key = StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 37) : "", 6);
        int idNameKey;
        int idTypeKey;
        // Not null, with primary-key position 1, so it is the only key column; the two columns
        // after it use position 0.
        final TableInfo.Column _idInfo = new TableInfo.Column(
                StringDecoder.decode((idNameKey = StringDecoder.nextKey()) * 3 % idNameKey != 0 ? StringDecoder.decode("", 73) : "", 27),
                StringDecoder.decode((idTypeKey = StringDecoder.nextKey()) * 5 % idTypeKey != 0 ? StringDecoder.decode("", 82) : "", 3),
                true, 1, null, 1);
        _columnsCurrencies.put(_idInfo_Key, _idInfo);
        int timeKey = StringDecoder.nextKey();
        final String _timeInfo_Key = StringDecoder.decode(timeKey * 2 % timeKey == 0 ? "" : RandomUtils.xorChars(83, ""), 6);
        int timeNameKey;
        int timeTypeKey;
        final TableInfo.Column _timeInfo = new TableInfo.Column(
                StringDecoder.decode((timeNameKey = StringDecoder.nextKey()) * 3 % timeNameKey == 0 ? "" : StringDecoder.decode("", 104), 1155),
                StringDecoder.decode((timeTypeKey = StringDecoder.nextKey()) * 5 % timeTypeKey == 0 ? "" : StringDecoder.decode("", 68), 57),
                true, 0, null, 1);
        _columnsCurrencies.put(_timeInfo_Key, _timeInfo);
        int eventKey = StringDecoder.nextKey();
        final String _eventInfo_Key = StringDecoder.decode(eventKey * 2 % eventKey == 0 ? "" : StringDecoder.decode("", 30), 5);
        int eventNameKey;
        int eventTypeKey;
        final TableInfo.Column _eventInfo = new TableInfo.Column(
                StringDecoder.decode((eventNameKey = StringDecoder.nextKey()) * 5 % eventNameKey != 0 ? StringDecoder.decode("", 38) : "", 42),
                StringDecoder.decode((eventTypeKey = StringDecoder.nextKey()) * 2 % eventTypeKey != 0 ? StringDecoder.decode("", 106) : "", 138),
                true, 0, null, 1);
        _columnsCurrencies.put(_eventInfo_Key, _eventInfo);
        // parseInt("0") is 0, so this is always an empty set.
        final HashSet _foreignKeysCurrencies = Integer.parseInt("0") != 0 ? null : new HashSet<>(0);
        final HashSet<TableInfo.Index> _indicesCurrencies = new HashSet<TableInfo.Index>(0);
        int tableKey;
        final TableInfo _infoCurrencies = new TableInfo(StringDecoder.decode((tableKey = StringDecoder.nextKey()) * 5 % tableKey != 0 ? RandomUtils.xorChars(53, "") : "", 4), _columnsCurrencies, _foreignKeysCurrencies, _indicesCurrencies);
        int existingKey = StringDecoder.nextKey();
        // Reads the schema the database actually holds, for a table name taken from a separate
        // decode call.
        final TableInfo _existingCurrencies = TableInfo.read(_db, StringDecoder.decode(existingKey * 3 % existingKey != 0 ? StringDecoder.decode("", 4) : "", 14));
        // A false result makes RoomOpenHelper treat the open as failed; the message joins a
        // prefix, the expected schema, a separator and the found schema.
        if (!_infoCurrencies.equals(_existingCurrencies)) {
          int messageKey;
          int separatorKey;
          return new RoomOpenHelper.ValidationResult(false,
                  StringDecoder.decode((messageKey = StringDecoder.nextKey()) * 5 % messageKey != 0 ? StringDecoder.decode("", 29) : "", 38)
                  + _infoCurrencies
                  + StringDecoder.decode((separatorKey = StringDecoder.nextKey()) * 3 % separatorKey != 0 ? RandomUtils.xorChars(123, "") : "", 6)
                  + _existingCurrencies);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
            // Runs one statement and then notifies each registered callback, in list order.
            final int key = StringDecoder.nextKey();
            _db.execSQL(StringDecoder.decode(key * 4 % key == 0
                    ? ""
                    : StringDecoder.decode("", 50), 215));

            // mCallbacks is null when no callbacks were registered; parseInt("0") is 0, so get(i)
            // is always the element used.
            if (mCallbacks != null) {
                int size = mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    (Integer.parseInt("0") != 0 ? null : mCallbacks.get(i)).onCreate(_db);
                }
            }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
            // The else branch always runs, setting mDatabase before the tracker starts; step is
            // then 6, so the tracker is always initialised, and callbacks are notified after both.
            CompleteDebugEventDatabase_Impl impl = CompleteDebugEventDatabase_Impl.this;
            int step;
            if (Integer.parseInt("0") != 0) {
                step = 9;
            } else {
                impl.mDatabase = _db;
                step = 6;
            }
            if (step != 0) {
                impl.internalInitInvalidationTracker(_db);
            }

            if (mCallbacks != null) {
                int size = mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    (Integer.parseInt("0") != 0 ? null : mCallbacks.get(i)).onOpen(_db);
                }
            }
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
            // Drops no tables itself; it only tells each callback that a destructive migration is
            // under way.
            if (mCallbacks != null) {
                int size = mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    (Integer.parseInt("0") != 0 ? null : mCallbacks.get(i)).onDestructiveMigration(_db);
                }
            }
      }
    }, StringDecoder.decode((nameKey = StringDecoder.nextKey()) * 4 % nameKey != 0
            ? StringDecoder.decode("", 45)
            : "", 6),
            StringDecoder.decode((hashKey = StringDecoder.nextKey()) * 3 % hashKey != 0 ? StringDecoder.decode("", 117)
            : "", 6));
    // Traced with parseInt("0") = 0: step becomes 13, then 0 once the builder and name are set,
    // then 7 after name and callback are applied, so config is built and configuration's factory
    // creates the helper.
    String skip = "0";
    int parseInt = Integer.parseInt("0");
    SupportSQLiteOpenHelper.Configuration config = null;
    String skipSource;
    Context context;
    int step;
    if (parseInt != 0) {
      step = 12;
      skipSource = "";
      _openCallback = null;
      context = null;
    } else {
      context = configuration.context;
      skipSource = "";
      step = 13;
    }
    SupportSQLiteOpenHelper.Configuration.Builder _sqliteConfigBuilder;
    String name;
    if (step != 0) {
      _sqliteConfigBuilder = SupportSQLiteOpenHelper.Configuration.builder(context);
      name = configuration.name;
      step = 0;
    } else {
      step += 8;
      name = null;
      skip = skipSource;
      _sqliteConfigBuilder = null;
    }
    if (Integer.parseInt(skip) != 0) {
      step += 14;
    } else {
      _sqliteConfigBuilder = _sqliteConfigBuilder.name(name).callback(_openCallback);
      step += 7;
    }
    SupportSQLiteOpenHelper.Factory factory;
    if (step != 0) {
      config = _sqliteConfigBuilder.build();
      factory = configuration.sqliteOpenHelperFactory;
    } else {
      factory = null;
    }
    // The helper returned here is what getOpenHelper later supplies to clearAllTables.
    return factory.create(config);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No shadow tables or views; exactly one table is tracked for invalidation.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    Object companion = InvalidationTracker.Companion;
    String[] tableNames = new String[1];
    int keyTag = StringDecoder.nextKey();
    // Uses the same decode arguments as the table name in clearAllTables.
    tableNames[0] = StringDecoder.decode(keyTag * 3 % keyTag == 0 ? ""
            : StringDecoder.decode("", 29), 79);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, tableNames);
  }

  @Override
  public void clearAllTables() {
    // Blocks calls from the main thread, since the delete, checkpoint and VACUUM do disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    int keyTag = StringDecoder.nextKey();
    String tableName = StringDecoder.decode(keyTag * 3 % keyTag == 0 ? ""
            : StringDecoder.decode("", 29), 79);
    try {
      // The delete runs inside a transaction, and setTransactionSuccessful is reached only if
      // execSQL does not throw.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `" + tableName + "`");
      super.setTransactionSuccessful();
    } finally {
      // The checkpoint and VACUUM run even when the delete failed; VACUUM cannot run inside an
      // open transaction, so it is skipped while one is still active.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    try {
      final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      // Maps the DAO interface to the converter classes its implementation reports.
      _typeConvertersMap.put(DebugEventDao.class, CompleteDebugEventDaoImpl.getRequiredConverters());
      return _typeConvertersMap;
    } catch (CompleteDebugEventDatabaseNullException e) {
      return null;
    }
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    try {
      // No auto-migration specs are declared.
      return new HashSet<>();
    } catch (CompleteDebugEventDatabaseNullException e) {
      return null;
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    try {
      // No auto-migrations are declared, so version changes rely on migrations supplied elsewhere
      // or on a destructive reset.
      return Arrays.asList(new Migration[0]);
    } catch (CompleteDebugEventDatabaseNullException e) {
      return null;
    }
  }

  @Override
  public DebugEventDao eventDao() {
    // Double-checked creation: the locked re-check stops two threads that both saw null from
    // building two DAOs.
    if (_eventDao != null) {
      return _eventDao;
    } else {
      synchronized(this) {
        if(_eventDao == null) {
          _eventDao = new CompleteDebugEventDaoImpl(this);
        }
        return _eventDao;
      }
    }
  }
}
