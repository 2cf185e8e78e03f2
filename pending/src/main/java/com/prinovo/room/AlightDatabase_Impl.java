/*
 * Supplies the Room-generated side of AlightDatabase: it builds the SQLite open helper, checks the
 * stored schema against the expected table, and hands out the UnlockManager DAO. createOpenHelper
 * wraps a RoomOpenHelper delegate for schema version 2. The delegate's hooks create, drop and
 * validate the tables and pass create, open and destructive-migration events to each registered
 * callback. The resulting helper is registered as the callback of a SupportSQLiteOpenHelper
 * configuration, which the configuration's factory turns into the real helper. onOpen stores the
 * live database in mDatabase before starting the invalidation tracker, which
 * createInvalidationTracker sets up to watch one table. getDao creates the DAO once per database
 * instance and reuses it afterwards.
 */
package com.prinovo.room;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import util.StringDecoder;

import app.unlock.UnlockManager;
import unlock.UnlockManagerImpl;

import util.RandomUtils;

public final class AlightDatabase_Impl extends AlightDatabase {
    /**
     * Lazily created DAO; volatile so that a thread reading it without the lock in getDao sees a
     * fully published instance.
     */
    private volatile UnlockManager cachedDao;

    /**
     * Builds the open helper Room uses for every connection: a RoomOpenHelper carrying the schema
     * hooks, wrapped in a SupportSQLiteOpenHelper built by the factory from the database
     * configuration.
     */
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        int identitySeed;
        int legacySeed;
        // The delegate is built for schema version 2; the two strings passed after it are the
        // identity hash and legacy hash that RoomOpenHelper compares against the values stored in
        // the database file.
        RoomOpenHelper openHelper = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(2) {
            @Override
            public void onPreMigrate(SupportSQLiteDatabase db) {
                // Removes full-text-search sync triggers before migrations run, so migration
                // statements can change tables without those triggers firing.
                DBUtil.dropFtsSyncTriggers(db);
            }

            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Runs three schema statements in sequence on a fresh database; each SQL string
                // comes from StringDecoder with its own seed-selected source and key.
                int seed = StringDecoder.randomInt();
                db.execSQL(StringDecoder.decode(seed * 5 % seed == 0
                        ? ""
                        : StringDecoder.decode("", 58), 2301));
                int seed1 = StringDecoder.randomInt();
                db.execSQL(StringDecoder.decode(seed1 * 2 % seed1 != 0 ? RandomUtils.xorChars(56, "")
                        : "",
                        323));
                int seed2 = StringDecoder.randomInt();
                db.execSQL(StringDecoder.decode(seed2 * 5 % seed2 == 0
                        ? ""
                        : RandomUtils.xorChars(85, ""), 5));
            }

            @Override
            public void onPostMigrate(SupportSQLiteDatabase db) {
            }

            @Override
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
                // Expected column set for the validated table, keyed by column name and sized for
                // its three columns.
                HashMap<String, TableInfo.Column> columns = new HashMap<>(3);
                int keySeed = RandomUtils.randomInt();
                String firstKey = RandomUtils.xorChars(5,
                        keySeed * 4 % keySeed == 0 ? "" : RandomUtils.xorChars(78, ""));
                int nameSeed;
                int typeSeed;
                TableInfo.Column firstColumn;
                // TableInfo.Column arguments are name, type, notNull, primary-key position,
                // default value and origin; position 1 here and 2 for the next column form a
                // two-column primary key.
                firstColumn = new TableInfo.Column(RandomUtils.xorChars(1767,
                        (nameSeed = RandomUtils.randomInt()) * 2 % nameSeed != 0
                        ? RandomUtils.xorChars(86,
                        "")
                        : ""),
                        RandomUtils.xorChars(76,
                        (typeSeed = RandomUtils.randomInt()) * 3 % typeSeed != 0 ? RandomUtils.xorChars(32, "")
                        : ""), true, 1, null, 1);
                columns.put(firstKey, firstColumn);
                int secondKeySeed = RandomUtils.randomInt();
                String secondKey = RandomUtils.xorChars(118, secondKeySeed * 4 % secondKeySeed != 0 ? RandomUtils.xorChars(25, "") : "");
                int flags = 3 | 1;
                int secondNameSeed;
                int secondTypeSeed;
                TableInfo.Column secondColumn;
                secondColumn = new TableInfo.Column(RandomUtils.xorChars(6,
                        (secondNameSeed = RandomUtils.randomInt()) * 4 % secondNameSeed != 0 ? StringDecoder.decode("", 31)
                        : ""),
                        RandomUtils.xorChars(59,
                        (secondTypeSeed = RandomUtils.randomInt()) * 4 % secondTypeSeed == 0 ? ""
                        : StringDecoder.decode("", 96)), true, 2, null, 1);
                columns.put(secondKey, secondColumn);
                int thirdKeySeed = RandomUtils.randomInt();
                String thirdKey = RandomUtils.xorChars(825,
                        thirdKeySeed * 3 % thirdKeySeed == 0 ? ""
                        : StringDecoder.decode("", 124));
                int thirdNameSeed;
                int thirdTypeSeed;
                TableInfo.Column thirdColumn;
                // Primary-key position 0 marks this third column as not part of the key; it is
                // still declared not null.
                thirdColumn = new TableInfo.Column(RandomUtils.xorChars(45,
                        (thirdNameSeed = RandomUtils.randomInt()) * 3 % thirdNameSeed == 0 ? "" : StringDecoder.decode("", 26)),
                        RandomUtils.xorChars(1007,
                        (thirdTypeSeed = RandomUtils.randomInt()) * 5 % thirdTypeSeed == 0 ? ""
                        : StringDecoder.decode("", 52)), true, 0, null, 1);
                columns.put(thirdKey, thirdColumn);
                // Integer.parseInt("0") yields 0, so this always takes the empty HashSet: the
                // table is expected to have no foreign keys.
                HashSet foreignKeys = Integer.parseInt("0") != 0 ? null : new HashSet<>(0);
                HashSet<TableInfo.Index> indices = new HashSet<>(0);
                int tableSeed;
                // Expected table built from the three columns with no foreign keys and no indices;
                // TableInfo.equals compares all of these parts.
                TableInfo expected = new TableInfo(RandomUtils.xorChars(3,
                        (tableSeed = RandomUtils.randomInt()) * 2 % tableSeed != 0 ? StringDecoder.decode("", 85) : ""), columns,
                        foreignKeys, indices);
                int readSeed = RandomUtils.randomInt();
                // Reads the table's actual columns, foreign keys and indices from the opened
                // database for comparison.
                TableInfo existing = TableInfo.read(db, RandomUtils.xorChars(-98, readSeed * 4 % readSeed != 0 ? StringDecoder.decode("", 30) : ""));
                // Any difference in columns, keys or indices fails validation, and the result
                // message puts the expected TableInfo before the one found on disk.
                if (!expected.equals(existing)) {
                    int expectedSeed;
                    int foundSeed;
                    return new RoomOpenHelper.ValidationResult(false,
                            new StringBuilder()
                            .append(RandomUtils.xorChars(194,
                            (expectedSeed = RandomUtils.randomInt()) * 3 % expectedSeed == 0
                            ? ""
                            : StringDecoder.decode("", 62))).append(expected)
                            .append(RandomUtils.xorChars(315,
                            (foundSeed = RandomUtils.randomInt()) * 5 % foundSeed == 0 ? ""
                            : StringDecoder.decode("", 82))).append(existing).toString());
                }
                // A matching schema validates with no message.
                return new RoomOpenHelper.ValidationResult(true, null);
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Runs one drop statement, then tells each callback about the destructive
                // migration so they can react after the data is gone.
                int seed = RandomUtils.randomInt();
                db.execSQL(RandomUtils.xorChars(20,
                        seed * 3 % seed != 0 ? StringDecoder.decode("", 123)
                        : ""));
                if (AlightDatabase_Impl.this.mCallbacks != null) {
                    int size = AlightDatabase_Impl.this.mCallbacks.size();
                    for (int index = 0; index < size; index++) {
                        AlightDatabase_Impl database = AlightDatabase_Impl.this;
                        (Integer.parseInt("0") != 0 ? null : database.mCallbacks.get(index)).onDestructiveMigration(db);
                    }
                }
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // The parseInt("0") test is 0, so the else branch always runs: mDatabase is set
                // and step becomes 5.
                AlightDatabase_Impl database = AlightDatabase_Impl.this;
                int step;
                if (Integer.parseInt("0") != 0) {
                    step = 12;
                } else {
                    database.mDatabase = db;
                    step = 5;
                }
                // Starting the invalidation tracker only after mDatabase is set ensures it works
                // on the database just opened; callbacks are then notified with the tracker
                // already running.
                if (step != 0) {
                    AlightDatabase_Impl.this.internalInitInvalidationTracker(db);
                }
                if (AlightDatabase_Impl.this.mCallbacks != null) {
                    int size = AlightDatabase_Impl.this.mCallbacks.size();
                    for (int index = 0; index < size; index++) {
                        AlightDatabase_Impl current = AlightDatabase_Impl.this;
                        (Integer.parseInt("0") != 0 ? null : current.mCallbacks.get(index)).onOpen(db);
                    }
                }
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
                // Forwards creation of a new database file to each registered callback, in list
                // order.
                if (AlightDatabase_Impl.this.mCallbacks != null) {
                    int size = AlightDatabase_Impl.this.mCallbacks.size();
                    for (int index = 0; index < size; index++) {
                        AlightDatabase_Impl database = AlightDatabase_Impl.this;
                        (Integer.parseInt("0") != 0 ? null : database.mCallbacks.get(index)).onCreate(db);
                    }
                }
            }
        }, RandomUtils.xorChars(777, (identitySeed = RandomUtils.randomInt()) * 5 % identitySeed == 0 ? "" : RandomUtils.xorChars(58, "")),
                RandomUtils.xorChars(5,
                (legacySeed = RandomUtils.randomInt()) * 4 % legacySeed == 0 ? "" : StringDecoder.decode("", 43)));
        String parseSource = "";
        // Integer.parseInt("0") gives 0, so the else branch below takes the context from config
        // and sets step to 4.
        int parseInt = Integer.parseInt("0");
        SupportSQLiteOpenHelper.Configuration configuration = null;
        int step;
        String emptySource;
        Context context;
        if (parseInt != 0) {
            step = 9;
            emptySource = "";
            openHelper = null;
            context = null;
        } else {
            context = config.context;
            emptySource = "";
            step = 4;
        }
        SupportSQLiteOpenHelper.Configuration.Builder builder;
        String name;
        int offset;
        if (step != 0) {
            // Starts a SupportSQLiteOpenHelper configuration for the same context and database
            // name as the Room configuration.
            builder = SupportSQLiteOpenHelper.Configuration.builder(context);
            name = config.name;
            offset = 0;
        } else {
            offset = step + 5;
            builder = null;
            name = null;
            parseSource = emptySource;
        }
        if (Integer.parseInt(parseSource) != 0) {
            offset += 13;
        } else {
            // Registers the RoomOpenHelper as the callback, so the factory's helper calls back
            // into the delegate hooks above on create, upgrade and open.
            builder = builder.name(name).callback(openHelper);
            offset += 10;
        }
        SupportSQLiteOpenHelper.Factory factory;
        if (offset != 0) {
            // The built configuration goes to the factory chosen in the Room configuration, and
            // its helper is what this method returns.
            configuration = builder.build();
            factory = config.sqliteOpenHelperFactory;
        } else {
            factory = null;
        }
        return factory.create(configuration);
    }

    @Override
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        // Tells Room which type converters the UnlockManager DAO needs; the list is taken from
        // UnlockManagerImpl.
        try {
            HashMap map = new HashMap<>();
            map.put(UnlockManager.class, UnlockManagerImpl.getRequiredConverters());
            return map;
        } catch (AlightDatabase_Impl$IOException e) {
            return null;
        }
    }

    @Override
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
        try {
            // No automatic migrations are declared, so the list is empty.
            return Arrays.asList(new Migration[0]);
        } catch (AlightDatabase_Impl$IOException e) {
            return null;
        }
    }

    @Override
    public UnlockManager getDao() {
        // Fast path without locking once the DAO exists; the lock and second null check make sure
        // only one UnlockManagerImpl is created even when threads race here.
        if (cachedDao != null) {
            return cachedDao;
        }
        synchronized (this) {
            if (cachedDao == null) {
                cachedDao = new UnlockManagerImpl(this);
            }
            return cachedDao;
        }
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        // No FTS shadow tables and no views are tracked, so both maps are empty.
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        Object trackerField = InvalidationTracker.Dmx;
        // Exactly one table name is observed; the tracker reports changes to it to registered
        // observers.
        String[] tableNames = new String[1];
        int seed = StringDecoder.randomInt();
        tableNames[0] = StringDecoder.decode(seed * 5 % seed == 0 ? ""
                : RandomUtils.xorChars(42, ""), 2915);
        return new InvalidationTracker(this, shadowTablesMap, viewTables, tableNames);
    }

    @Override
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        try {
            // No auto-migration spec classes are required, so an empty set is returned.
            return new HashSet<>();
        } catch (AlightDatabase_Impl$IOException e) {
            return null;
        }
    }
}
