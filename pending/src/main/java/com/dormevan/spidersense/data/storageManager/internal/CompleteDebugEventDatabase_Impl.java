package com.dormevan.spidersense.data.storageManager.internal;

import android.content.Context;

import cursor.DataStore;
import cursor.SupportDatabase;
import app.storage.debugevent.CompleteDebugEventDaoImpl;
import app.storage.debugevent.DebugEventDao;
import migration.Migration;
import schema.BaseActivity2;
import schema.SignalFactory;
import storage2.BaseFragment3;
import storage2.DatabaseConfiguration;
import storage2.InvalidationTracker;
import util.StringDecoder;
import util.RandomUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class CompleteDebugEventDatabase_Impl extends CompleteDebugEventDatabase {
  private volatile DebugEventDao _eventDao;

  @Override
  protected DataStore createOpenHelper(DatabaseConfiguration configuration) {
    int nameKey;
    int hashKey;
    BaseFragment3 _openCallback = new BaseFragment3(configuration, new BaseFragment3.Callback(3) {
      @Override
      public void onPreMigrate(SupportDatabase _db) {
        SignalFactory.register(_db);
      }

      @Override
      public void createAllTables(SupportDatabase _db) {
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
      public void onPostMigrate(SupportDatabase _db) {
      }

      // Compares the expected table schema with the one found in the database.
      @Override
      public BaseFragment3.ValidationResult onValidateSchema(SupportDatabase _db) {
        final HashMap<String, BaseActivity2.TabState> _columnsCurrencies = new HashMap<String, BaseActivity2.TabState>(3);
        int key = StringDecoder.nextKey();
        final String _idInfo_Key = StringDecoder.decode(key * 3 % key != 0 ? StringDecoder.decode("", 37) : "", 6);
        int idNameKey;
        int idTypeKey;
        final BaseActivity2.TabState _idInfo = new BaseActivity2.TabState(
                StringDecoder.decode((idNameKey = StringDecoder.nextKey()) * 3 % idNameKey != 0 ? StringDecoder.decode("", 73) : "", 27),
                StringDecoder.decode((idTypeKey = StringDecoder.nextKey()) * 5 % idTypeKey != 0 ? StringDecoder.decode("", 82) : "", 3),
                true, 1, null, 1);
        _columnsCurrencies.put(_idInfo_Key, _idInfo);
        int timeKey = StringDecoder.nextKey();
        final String _timeInfo_Key = StringDecoder.decode(timeKey * 2 % timeKey == 0 ? "" : RandomUtils.xorChars(83, ""), 6);
        int timeNameKey;
        int timeTypeKey;
        final BaseActivity2.TabState _timeInfo = new BaseActivity2.TabState(
                StringDecoder.decode((timeNameKey = StringDecoder.nextKey()) * 3 % timeNameKey == 0 ? "" : StringDecoder.decode("", 104), 1155),
                StringDecoder.decode((timeTypeKey = StringDecoder.nextKey()) * 5 % timeTypeKey == 0 ? "" : StringDecoder.decode("", 68), 57),
                true, 0, null, 1);
        _columnsCurrencies.put(_timeInfo_Key, _timeInfo);
        int eventKey = StringDecoder.nextKey();
        final String _eventInfo_Key = StringDecoder.decode(eventKey * 2 % eventKey == 0 ? "" : StringDecoder.decode("", 30), 5);
        int eventNameKey;
        int eventTypeKey;
        final BaseActivity2.TabState _eventInfo = new BaseActivity2.TabState(
                StringDecoder.decode((eventNameKey = StringDecoder.nextKey()) * 5 % eventNameKey != 0 ? StringDecoder.decode("", 38) : "", 42),
                StringDecoder.decode((eventTypeKey = StringDecoder.nextKey()) * 2 % eventTypeKey != 0 ? StringDecoder.decode("", 106) : "", 138),
                true, 0, null, 1);
        _columnsCurrencies.put(_eventInfo_Key, _eventInfo);
        final HashSet _foreignKeysCurrencies = Integer.parseInt("0") != 0 ? null : new HashSet<>(0);
        final HashSet<BaseActivity2.Tag> _indicesCurrencies = new HashSet<BaseActivity2.Tag>(0);
        int tableKey;
        final BaseActivity2 _infoCurrencies = new BaseActivity2(StringDecoder.decode((tableKey = StringDecoder.nextKey()) * 5 % tableKey != 0 ? RandomUtils.xorChars(53, "") : "", 4), _columnsCurrencies, _foreignKeysCurrencies, _indicesCurrencies);
        int existingKey = StringDecoder.nextKey();
        final BaseActivity2 _existingCurrencies = BaseActivity2.readFrom(_db, StringDecoder.decode(existingKey * 3 % existingKey != 0 ? StringDecoder.decode("", 4) : "", 14));
        if (!_infoCurrencies.equals(_existingCurrencies)) {
          int messageKey;
          int separatorKey;
          return new BaseFragment3.ValidationResult(false,
                  StringDecoder.decode((messageKey = StringDecoder.nextKey()) * 5 % messageKey != 0 ? StringDecoder.decode("", 29) : "", 38)
                  + _infoCurrencies
                  + StringDecoder.decode((separatorKey = StringDecoder.nextKey()) * 3 % separatorKey != 0 ? RandomUtils.xorChars(123, "") : "", 6)
                  + _existingCurrencies);
        }
        return new BaseFragment3.ValidationResult(true, null);
      }

      @Override
      public void onCreate(SupportDatabase _db) {
            final int key = StringDecoder.nextKey();
            _db.execSQL(StringDecoder.decode(key * 4 % key == 0
                    ? ""
                    : StringDecoder.decode("", 50), 215));

            if (mCallbacks != null) {
                int size = mCallbacks.size();
                for (int i = 0; i < size; i++) {
                    (Integer.parseInt("0") != 0 ? null : mCallbacks.get(i)).onCreate(_db);
                }
            }
      }

      @Override
      public void onOpen(SupportDatabase _db) {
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
      public void dropAllTables(SupportDatabase _db) {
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
    String skip = "";
    int parseInt = Integer.parseInt("0");
    DataStore.Config config = null;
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
    DataStore.Config.Builder _sqliteConfigBuilder;
    String name;
    if (step != 0) {
      _sqliteConfigBuilder = DataStore.Config.builder(context);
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
    DataStore.Factory factory;
    if (step != 0) {
      config = _sqliteConfigBuilder.build();
      factory = configuration.sqliteOpenHelperFactory;
    } else {
      factory = null;
    }
    return factory.create(config);
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    Object companion = InvalidationTracker.Companion;
    String[] tableNames = new String[1];
    int keyTag = StringDecoder.nextKey();
    tableNames[0] = StringDecoder.decode(keyTag * 3 % keyTag == 0 ? ""
            : StringDecoder.decode("", 29), 79);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, tableNames);
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    try {
      final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
      _typeConvertersMap.put(DebugEventDao.class, CompleteDebugEventDaoImpl.getRequiredConverters());
      return _typeConvertersMap;
    } catch (CompleteDebugEventDatabaseNullException e) {
      return null;
    }
  }

  @Override
  public Set<Class<Object>> getRequiredAutoMigrationSpecs() {
    try {
      return new HashSet<>();
    } catch (CompleteDebugEventDatabaseNullException e) {
      return null;
    }
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<Object>, Object> autoMigrationSpecs) {
    try {
      return Arrays.asList(new Migration[0]);
    } catch (CompleteDebugEventDatabaseNullException e) {
      return null;
    }
  }

  @Override
  public DebugEventDao getEventDao() {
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
