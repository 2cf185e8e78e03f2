/*
 * Saves, counts, reads in batches and deletes debug event records in a Room database, where each
 * row has an id, a storedAt number and the event serialized to text. The SQL and column names are
 * not written as literals: StringDecoder and RandomUtils build them at runtime. getBatch and count
 * run queries outside a transaction through CoroutinesRoom.execute with a cancellation signal.
 * insert, deleteByIds and deleteOldest each hand a callable from this package to
 * CoroutinesRoom.execute with inTransaction set to true. Those callables reach back into the
 * package-visible database, insertAdapter and deleteStatement fields.
 */
package app.storage.debugevent;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.dormevan.spidersense.data.storageManager.entities.CompleteDebugEventEntity;
import com.dormevan.spidersense.data.storageManager.internal.CompleteDebugEventDao_Impl$NullPointerException;
import com.dormevan.spidersense.domain.entities.CompleteDebugEvent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;


import kotlin.coroutines.Continuation;



import util.RandomUtils;

import util.StringDecoder;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

public final class CompleteDebugEventDaoImpl implements DebugEventDao {

    /**
     * These fields are package-private so that InsertCallable, DeleteByIdCallable and
     * DeleteByIdsCallable can open transactions on the database and reuse the adapter and the
     * delete statement.
     */
    final RoomDatabase database;
    final EntityInsertionAdapter<CompleteDebugEventEntity> insertAdapter;
    final SharedSQLiteStatement deleteStatement;
    /**
     * One serializer instance turns events into column text when bind runs and turns column text
     * back into events when getBatch maps rows.
     */
    private final DebugEventSerializer handler = new DebugEventSerializer();

    public CompleteDebugEventDaoImpl(RoomDatabase __db) {
        this.database = __db;
        // createQuery supplies the insert SQL and bind fills its positional parameters;
        // InsertCallable uses this adapter through insertAndReturnId.
        this.insertAdapter = new EntityInsertionAdapter(__db) {
            @Override
            public String createQuery() {
                // The insert SQL is whatever StringDecoder.decode returns for the chosen input
                // with key 3, so its text cannot be read here.
                int seed = StringDecoder.seed();
                return StringDecoder.decode(seed * 2 % seed == 0
                        ? ""
                        : RandomUtils.xorChars(48, ""), 3);
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // The entity is cast without a check, so only CompleteDebugEventEntity instances
                // may be passed in; CompleteDebugEventDao_Impl$NullPointerException is caught here
                // and not rethrown.
                try {
                    bindEntity(statement, (CompleteDebugEventEntity) entity);
                } catch (CompleteDebugEventDao_Impl$NullPointerException ignored) {
                }
            }

            // Parameters are bound by position: 1 is the id (NULL when absent), 2 is storedAt as a
            // double, and 3 is the serialized event (NULL when serialize returns null); the insert
            // SQL's placeholders must follow this order.
            public void bindEntity(SupportSQLiteStatement statement, CompleteDebugEventEntity entity) {
                try {
                    String _tmp;
                    if (entity.getId() == null) {
                        statement.bindNull(1);
                    } else {
                        statement.bindString(1, entity.getId());
                    }
                    statement.bindDouble(2, entity.getStoredAt());
                    // Integer.parseInt("0") is 0, so the shared serializer is the one that gets
                    // called.
                    _tmp = (Integer.parseInt("0") != 0 ? null : CompleteDebugEventDaoImpl.this.handler).serialize(entity.getCompleteDebugEventData());
                    if (_tmp == null) {
                        statement.bindNull(3);
                    } else {
                        statement.bindString(3, _tmp);
                    }
                } catch (CompleteDebugEventDao_Impl$NullPointerException ignored) {
                }
            }
        };
        // The single shared statement behind deleteOldest; DeleteByIdCallable binds one long at
        // index 1, so the text returned here must have that parameter.
        this.deleteStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                int flag = Integer.parseInt("0");
                int seedCopy = 1;
                int seed;
                int divisor;
                int key;
                if (flag != 0) {
                    seed = 1;
                    divisor = 1;
                    key = 1;
                } else {
                    seed = RandomUtils.seed();
                    key = 1189;
                    divisor = seed;
                }
                RandomUtils.xorChars(key,
                        seed * 3 % divisor == 0
                        ? ""
                        : StringDecoder.decode("", 120));
                int base;
                int step;
                int offset;
                if (Integer.parseInt("0") != 0) {
                    base = 0;
                    step = 14;
                    offset = 0;
                } else {
                    // Since Integer.parseInt("0") is 0, this branch runs and step is 6, which is
                    // not zero, so nextKey becomes 109 + (-57) = 52, the key passed to the final
                    // xorChars call.
                    base = 109;
                    offset = -57;
                    step = 6;
                }
                int nextSeed;
                int nextKey;
                if (step != 0) {
                    nextSeed = RandomUtils.seed();
                    nextKey = base + offset;
                    seedCopy = nextSeed;
                } else {
                    nextSeed = 1;
                    nextKey = 1;
                }
                return RandomUtils.xorChars(nextKey,
                        seedCopy * 4 % nextSeed != 0 ? StringDecoder.decode("", 120)
                        : "");
            }
        };
    }

    /**
     * Returns an empty list because the event column is converted by the serializer field, not by
     * registered type converters.
     */
    public static List<Class<?>> getRequiredConverters() {
        return Collections.emptyList();
    }

    @Override
    public Object getBatch(long limit, Continuation<? super List<CompleteDebugEventEntity>> $completion) {
        int seed = StringDecoder.seed();
        String prefix = seed * 5 % seed != 0 ? StringDecoder.decode("", 80)
                : "";
        String digits = "0";
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 10;
        } else {
            StringDecoder.decode(prefix, 5);
            step = 9;
        }
        int sqlSeed;
        if (step != 0) {
            sqlSeed = StringDecoder.seed();
        } else {
            sqlSeed = 1;
        }
        String _sql;
        if (sqlSeed * 3 % sqlSeed == 0) {
            _sql = "";
        } else {
            _sql = StringDecoder.decode("", 77);
        }
        int offset;
        String empty;
        if (Integer.parseInt("0") != 0) {
            offset = 15;
            empty = "";
        } else {
            // The SQL is the value from the previous step decoded with key 22, and that is what
            // acquire receives.
            _sql = StringDecoder.decode(_sql, 22);
            offset = 4;
            empty = "";
        }
        CompleteDebugEventDaoImpl dao = null;
        RoomSQLiteQuery query;
        if (offset != 0) {
            // offset is 4 here, so the query is acquired with room for exactly one argument, and
            // offset is reset to 0.
            query = RoomSQLiteQuery.acquire(_sql, 1);
            offset = 0;
        } else {
            offset += 12;
            digits = empty;
            query = null;
        }
        int argStep;
        if (Integer.parseInt(digits) != 0) {
            argStep = offset + 9;
        } else {
            query.bindLong(1, limit);
            argStep = offset + 5;
        }
        CancellationSignal __cancellationSignal;
        if (argStep != 0) {
            __cancellationSignal = DBUtil.createCancellationSignal();
            dao = this;
        } else {
            __cancellationSignal = null;
        }
        final RoomSQLiteQuery _statement = query;
        return CoroutinesRoom.execute(dao.database, false, __cancellationSignal, new Callable<List<CompleteDebugEventEntity>>() {
            @Override
            public List<CompleteDebugEventEntity> call() throws Exception {
                CompleteDebugEventDaoImpl outer = CompleteDebugEventDaoImpl.this;
                RoomDatabase database;
                RoomSQLiteQuery queryArg;
                if (Integer.parseInt("0") != 0) {
                    database = null;
                    queryArg = null;
                } else {
                    database = outer.database;
                    queryArg = _statement;
                }

                // maybeCopy is false and no signal is passed, so the cursor reads the query
                // directly.
                final Cursor _cursor = DBUtil.query(database, queryArg, false, null);

                List<CompleteDebugEventEntity> _result;
                try {
                    int idSeed = RandomUtils.seed();
                    // Each column index is looked up once, before the loop; getColumnIndexOrThrow
                    // throws IllegalArgumentException if the runtime-built name is not a column of
                    // the result.
                    int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor,
                            RandomUtils.xorChars(705,
                            idSeed * 2 % idSeed == 0 ? ""
                            : StringDecoder.decode("", 4)));
                    int storedAtSeed = RandomUtils.seed();
                    int _cursorIndexOfStoredAt = CursorUtil.getColumnIndexOrThrow(_cursor, RandomUtils.xorChars(4, storedAtSeed * 5 % storedAtSeed == 0 ? "" : RandomUtils.xorChars(3, "")));
                    int dataSeed = RandomUtils.seed();
                    int _cursorIndexOfCompleteDebugEventData = CursorUtil.getColumnIndexOrThrow(_cursor,
                            RandomUtils.xorChars(3,
                            dataSeed * 4 % dataSeed != 0 ? RandomUtils.xorChars(89, "")
                            : ""));
                    // The list is sized to the cursor's row count, so a query with no rows gives
                    // an empty list.
                    _result = new ArrayList<>(_cursor.getCount());

                    while (_cursor.moveToNext()) {
                        String _tmpId;
                        // A NULL id stays null in the entity, and storedAt is always read with
                        // getDouble.
                        if (_cursor.isNull(_cursorIndexOfId)) {
                            _tmpId = null;
                        } else {
                            _tmpId = _cursor.getString(_cursorIndexOfId);
                        }

                        double _tmpStoredAt = _cursor.getDouble(_cursorIndexOfStoredAt);
                        String _tmp;
                        if (_cursor.isNull(_cursorIndexOfCompleteDebugEventData)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getString(_cursorIndexOfCompleteDebugEventData);
                        }

                        CompleteDebugEventDaoImpl owner = CompleteDebugEventDaoImpl.this;
                        int state;
                        CompleteDebugEvent _tmpCompleteDebugEventData;
                        if (Integer.parseInt("0") != 0) {
                            state = 7;
                            _tmpCompleteDebugEventData = null;
                        } else {
                            // The serializer receives null when the data column is NULL; what it
                            // returns in that case is up to DebugEventSerializer.
                            _tmpCompleteDebugEventData = owner.handler.deserialize(_tmp);
                            state = 14;
                        }

                        // state is 14 on the branch that runs, so every row adds a new entity.
                        _result.add(state != 0 ? new CompleteDebugEventEntity(_tmpId, _tmpStoredAt, _tmpCompleteDebugEventData) : null);
                    }
                } finally {
                    _cursor.close();
                    _statement.release();
                }

                return _result;
            }
        }, $completion);
    }

    @Override
    public Object count(Continuation<? super Long> $completion) {
        int seed = StringDecoder.seed();
        String prefix = seed * 4 % seed == 0 ? ""
                : RandomUtils.xorChars(80, "");
        String digits = "0";
        int flag = Integer.parseInt("0");
        int offset = 12;
        int step;
        if (flag != 0) {
            step = 15;
        } else {
            StringDecoder.decode(prefix, 6);
            step = 12;
        }
        int sqlSeed;
        if (step != 0) {
            sqlSeed = StringDecoder.seed();
        } else {
            sqlSeed = 1;
        }
        String _sql;
        if (sqlSeed * 2 % sqlSeed != 0) {
            _sql = StringDecoder.decode("", 110);
        } else {
            _sql = "";
        }
        String empty;
        if (Integer.parseInt("0") != 0) {
            empty = "";
        } else {
            _sql = StringDecoder.decode(_sql, 45);
            offset = 4;
            empty = "";
        }
        CompleteDebugEventDaoImpl dao = null;
        RoomSQLiteQuery query;
        if (offset != 0) {
            query = RoomSQLiteQuery.acquire(_sql, 0);
        } else {
            digits = empty;
            query = null;
        }
        CancellationSignal __cancellationSignal;
        if (Integer.parseInt(digits) != 0) {
            __cancellationSignal = null;
        } else {
            __cancellationSignal = DBUtil.createCancellationSignal();
            dao = this;
        }
        final RoomSQLiteQuery _statement = query;
        return CoroutinesRoom.execute(dao.database, false, __cancellationSignal, new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                CompleteDebugEventDaoImpl outer = CompleteDebugEventDaoImpl.this;
                int innerFlag = Integer.parseInt("0");
                Long _result = null;
                RoomDatabase database;
                RoomSQLiteQuery queryArg;
                if (innerFlag != 0) {
                    database = null;
                    queryArg = null;
                } else {
                    database = outer.database;
                    queryArg = _statement;
                }

                Cursor _cursor = DBUtil.query(database, queryArg, false, null);

                try {
                    // Returns null, not 0, when the cursor has no rows or the first column is
                    // NULL.
                    return _cursor.moveToFirst() && !_cursor.isNull(0) ? Long.valueOf(_cursor.getLong(0)) : _result;
                } finally {
                    _cursor.close();
                    _statement.release();
                }
            }
        }, $completion);
    }

    @Override
    public Object insert(CompleteDebugEventEntity entity, Continuation<? super Long> $completion) {
        try {
            return CoroutinesRoom.execute(this.database, true, new InsertCallable(this, entity), $completion);
        } catch (CompleteDebugEventDao_Impl$NullPointerException ignored) {
        }
        return null;
    }

    @Override
    public Object deleteByIds(Collection<String> ids, Continuation<? super Integer> $completion) {
        DeleteByIdsCallable deleteByIdsCallable;
        try {
            deleteByIdsCallable = new DeleteByIdsCallable(this, ids);
            return CoroutinesRoom.execute(this.database, true, deleteByIdsCallable, $completion);
        } catch (CompleteDebugEventDao_Impl$NullPointerException ignored) {
            return null;
        }
    }

    @Override
    public Object deleteOldest(long count, Continuation<? super Integer> $completion) {
        try {
            return CoroutinesRoom.execute(this.database, true, new DeleteByIdCallable(this, count), $completion);
        } catch (CompleteDebugEventDao_Impl$NullPointerException ignored) {
            return null;
        }
    }
}
