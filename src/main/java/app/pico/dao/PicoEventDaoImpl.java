/*
 * Stores EventEntity rows through Room and exposes them as suspend-style methods: each wraps its
 * work in a Callable and hands it, with the Continuation, to CoroutinesRoom.execute, which runs it
 * and resumes the coroutine with the result. Writes use the insertion adapter, one of two shared
 * statements, or a statement compiled per call, each inside begin, mark-successful and
 * end-in-finally transaction steps. fetchEvents reads through a pooled RoomSQLiteQuery with a
 * CancellationSignal. The converter maps the EventRecord payload to and from a String column, and
 * every SQL text is produced at runtime by RandomUtils.xorChars and StringDecoder.
 */
package app.pico.dao;

import android.database.Cursor;
import android.os.CancellationSignal;

import app.analytics2.EventRecord;

import com.dormevan.pico.data.repository.internal.dao.PicoEventDao_Impl$Exception;
import com.dormevan.pico.data.repository.internal.entity.picoEvent.EventEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;


import kotlin.Unit;
import kotlin.coroutines.Continuation;


import pico.PicoEventCodec;

import util.StringDecoder;

import util.RandomUtils;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;


public final class PicoEventDaoImpl implements EventStore {
    /**
     * One codec per DAO, shared by the insert binder, which serializes payloads, and by
     * fetchEvents, which deserializes them.
     */
    private final PicoEventCodec converter = new PicoEventCodec();
    /**
     * Package-visible so DeleteAllCallable and DeleteExpiredCallable can begin and end
     * transactions on it.
     */
    final RoomDatabase database;
    /**
     * Each shared statement is compiled once and reused; every acquire must be paired with a
     * release, as the callables do in their finally blocks.
     */
    final SharedSQLiteStatement deleteAllStatement;
    final SharedSQLiteStatement deleteExpiredStatement;
    private final EntityInsertionAdapter<EventEntity> insertionAdapter;

    /**
     * Returns the immutable shared empty list from Collections, so callers cannot add entries to
     * it.
     */
    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }

    /**
     * Only wires up the adapter and the shared statements; Room calls each createQuery when that
     * statement is first compiled, not here.
     */
    public PicoEventDaoImpl(RoomDatabase database) {
        this.database = database;
        this.insertionAdapter = new EntityInsertionAdapter(database) {
            @Override
            public String createQuery() {
                int seed;
                int divisor;
                int key;
                // Integer.parseInt of "0" is zero, so the else branch runs: seed comes from
                // RandomUtils.randomInt, divisor equals seed and key is 3.
                if (Integer.parseInt("0") != 0) {
                    seed = 1;
                    divisor = 1;
                    key = 1;
                } else {
                    seed = RandomUtils.randomInt();
                    divisor = seed;
                    key = 3;
                }
                // The insert SQL is whatever xorChars yields for key 3 and the text chosen by the
                // seed test; Room compiles it and reuses it across inserts while it is not in use.
                return RandomUtils.xorChars(key,
                        seed * 3 % divisor != 0
                        ? StringDecoder.decode("", 119)
                        : "");
            }

            @Override
            public void bind(SupportSQLiteStatement statement, Object entity) {
                // Room's untyped entry point; the cast throws ClassCastException for anything but
                // an EventEntity, and a PicoEventDao_Impl$Exception raised while binding is caught
                // and not rethrown.
                try {
                    bind(statement, (EventEntity) entity);
                } catch (PicoEventDao_Impl$Exception e) {}
            }

            // Binds in column order: index 1 the id, 2 the serialized payload, 3 the committed
            // flag; a null id is bound as SQL NULL rather than skipped, so every index gets a
            // value.
            public void bind(SupportSQLiteStatement statement, EventEntity picoEventEntity) {
                if (picoEventEntity.getId() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, picoEventEntity.getId());
                }
                // The serialized form may be null, and in that case the column is bound as SQL
                // NULL.
                String serialize = PicoEventDaoImpl.this.converter.serialize(picoEventEntity.getEventData());
                if (serialize == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString(2, serialize);
                }
                // SQLite has no boolean type, so committed is stored as 1 for true and 0 for
                // false.
                statement.bindLong(3, !picoEventEntity.getCommitted() ? 0 : 1);
            }
        };
        // Room compiles this statement's text on first acquire, and DeleteAllCallable runs it.
        this.deleteAllStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                int flag = Integer.parseInt("0");
                int seed = 1;
                int firstSeed;
                int firstDivisor;
                int firstKey;
                if (flag != 0) {
                    firstSeed = 1;
                    firstDivisor = 1;
                    firstKey = 1;
                } else {
                    firstSeed = RandomUtils.randomInt();
                    firstKey = 133;
                    firstDivisor = firstSeed;
                }
                // The result of this call is discarded, so it does not feed the returned text.
                RandomUtils.xorChars(firstKey,
                        firstSeed * 2 % firstDivisor == 0 ? ""
                        : RandomUtils.xorChars(91,
                        ""));
                int numerator;
                int step;
                int denominator;
                // The else branch runs, giving numerator 975, denominator 146 and step 7.
                if (Integer.parseInt("0") != 0) {
                    numerator = 256;
                    step = 4;
                    denominator = 256;
                } else {
                    numerator = 975;
                    denominator = 146;
                    step = 7;
                }
                int divisor;
                int key;
                if (step != 0) {
                    // Integer division: 975 / 146 is 6 (146 × 6 = 876, remainder 99), so the
                    // returned text is built with key 6.
                    key = numerator / denominator;
                    divisor = RandomUtils.randomInt();
                    seed = divisor;
                } else {
                    divisor = 1;
                    key = 1;
                }
                return RandomUtils.xorChars(key,
                        seed * 3 % divisor != 0 ? RandomUtils.xorChars(110, "")
                        : "");
            }
        };
        // Built in the same steps as deleteAllStatement; its text is what DeleteExpiredCallable
        // executes when flush is called.
        this.deleteExpiredStatement = new SharedSQLiteStatement(database) {
            @Override
            public String createQuery() {
                int flag = Integer.parseInt("0");
                int seed = 1;
                int firstSeed;
                int firstDivisor;
                int firstKey;
                if (flag != 0) {
                    firstSeed = 1;
                    firstDivisor = 1;
                    firstKey = 1;
                } else {
                    firstSeed = RandomUtils.randomInt();
                    firstKey = -42;
                    firstDivisor = firstSeed;
                }
                RandomUtils.xorChars(firstKey,
                        firstSeed * 2 % firstDivisor == 0
                        ? ""
                        : StringDecoder.decode("", 78));
                int minuend;
                int step;
                int subtrahend;
                if (Integer.parseInt("0") != 0) {
                    minuend = 0;
                    step = 13;
                    subtrahend = 0;
                } else {
                    minuend = -66;
                    subtrahend = 54;
                    step = 10;
                }
                int divisor;
                int key;
                // Step is 10, so this branch runs: key is -66 - 54 = -120, and divisor and seed
                // take the same random value.
                if (step != 0) {
                    divisor = RandomUtils.randomInt();
                    key = minuend - subtrahend;
                    seed = divisor;
                } else {
                    divisor = 1;
                    key = 1;
                }
                return RandomUtils.xorChars(key,
                        seed * 4 % divisor == 0 ? ""
                        : RandomUtils.xorChars(75, ""));
            }
        };
    }

    @Override // app.pico.dao.EventStore
    public Object insertEvent(final EventEntity picoEventEntity, Continuation<? super Unit> continuation) {
        try {
            return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
                @Override
                public Unit call() throws Exception {
                    // The transaction is opened before the insert so a failure leaves no partial
                    // write: endTransaction in finally rolls back unless setTransactionSuccessful
                    // was reached.
                    PicoEventDaoImpl.this.database.beginTransaction();
                    try {
                        PicoEventDaoImpl dao = PicoEventDaoImpl.this;
                        int flag = Integer.parseInt("0");
                        PicoEventDaoImpl committingDao = null;
                        int step;
                        EntityInsertionAdapter<EventEntity> adapter;
                        EventEntity entity;
                        if (flag != 0) {
                            step = 7;
                            adapter = null;
                            entity = null;
                        } else {
                            adapter = dao.insertionAdapter;
                            entity = picoEventEntity;
                            step = 11;
                        }
                        // Step is 11 here, so the adapter compiles or reuses its statement, binds
                        // the entity through bind and executes it, and committingDao is set before
                        // the transaction is marked successful.
                        if (step != 0) {
                            adapter.insert(entity);
                            committingDao = PicoEventDaoImpl.this;
                        }
                        committingDao.database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PicoEventDaoImpl.this.database.endTransaction();
                    }
                }
            }, continuation);
        } catch (PicoEventDao_Impl$Exception e) {
            // A PicoEventDao_Impl$Exception raised while scheduling the work yields null instead
            // of the suspend result; flush, clear and removeEvents follow the same pattern.
            return null;
        }
    }

    @Override // app.pico.dao.EventStore
    public Object flush(Continuation<? super Unit> continuation) {
        try {
            // Schedules DeleteExpiredCallable in a transaction context; that callable opens and
            // ends its own transaction around deleteExpiredStatement.
            return CoroutinesRoom.execute(this.database, true, new DeleteExpiredCallable(this), continuation);
        } catch (PicoEventDao_Impl$Exception e) {
            return null;
        }
    }

    @Override // app.pico.dao.EventStore
    public Object clear(Continuation<? super Unit> continuation) {
        try {
            // Schedules DeleteAllCallable in a transaction context; that callable opens and ends
            // its own transaction around deleteAllStatement.
            return CoroutinesRoom.execute(this.database, true, new DeleteAllCallable(this), continuation);
        } catch (PicoEventDao_Impl$Exception e) {
            return null;
        }
    }

    /**
     * Compiles a fresh statement on each call rather than using a shared one, because the number
     * of placeholders follows collection.size().
     */
    @Override // app.pico.dao.EventStore
    public Object removeEvents(final Collection<String> collection, Continuation<? super Unit> continuation) {
        try {
            return CoroutinesRoom.execute(this.database, true, new Callable<Unit>() {
                @Override
                public Unit call() throws Exception {
                    // The SQL is assembled as decoded leading text, then one placeholder per
                    // element, then decoded trailing text.
                    StringBuilder builder = StringUtil.newStringBuilder();
                    int seed = StringDecoder.seed();
                    builder.append(StringDecoder.decode(seed * 5 % seed == 0
                            ? ""
                            : StringDecoder.decode("", 67), -80));
                    int flag = Integer.parseInt("0");
                    PicoEventDaoImpl missingDao = null;
                    // appendPlaceholders writes size() question marks separated by commas; for
                    // example, three strings give ?,?,? and an empty collection gives none.
                    StringUtil.appendPlaceholders(builder, (flag != 0 ? null : collection).size());
                    int secondSeed = StringDecoder.seed();
                    StringBuilder queryBuilder = builder.append(StringDecoder.decode(secondSeed * 2 % secondSeed != 0
                            ? StringDecoder.decode("", 36)
                            : "", -46));
                    String number;
                    String sql;
                    int step;
                    if (Integer.parseInt("0") != 0) {
                        number = "";
                        sql = null;
                        step = 9;
                    } else {
                        sql = queryBuilder.toString();
                        number = "";
                        step = 14;
                    }
                    int counter;
                    PicoEventDaoImpl dao;
                    if (step != 0) {
                        dao = PicoEventDaoImpl.this;
                        counter = 0;
                        number = "";
                    } else {
                        sql = null;
                        counter = 14 + step;
                        dao = null;
                    }
                    SupportSQLiteStatement compileStatement;
                    if (Integer.parseInt(number) != 0) {
                        counter += 9;
                        compileStatement = null;
                    } else {
                        compileStatement = dao.database.compileStatement(sql);
                        counter += 2;
                    }
                    if (counter == 0) {
                        compileStatement = null;
                    }
                    int i = 1;
                    // Binding is 1-based and follows the collection's iteration order; the element
                    // count must equal the placeholder count written from size(), and null
                    // elements are bound as SQL NULL.
                    for (String str : collection) {
                        if (str == null) {
                            compileStatement.bindNull(i);
                        } else {
                            compileStatement.bindString(i, str);
                        }
                        i++;
                    }
                    // The transaction opens only after compiling and binding and wraps just the
                    // execute; endTransaction in finally commits it, or rolls it back if the
                    // execute threw.
                    PicoEventDaoImpl.this.database.beginTransaction();
                    try {
                        compileStatement.executeUpdateDelete();
                        (Integer.parseInt("0") == 0 ? PicoEventDaoImpl.this : missingDao).database.setTransactionSuccessful();
                        return Unit.INSTANCE;
                    } finally {
                        PicoEventDaoImpl.this.database.endTransaction();
                    }
                }
            }, continuation);
        } catch (PicoEventDao_Impl$Exception e) {
            return null;
        }
    }

    /**
     * Binds i as the query's single argument and runs outside a transaction (false), passing a
     * CancellationSignal so a cancelled coroutine can abort the running query.
     */
    @Override // app.pico.dao.EventStore
    public Object fetchEvents(int i, Continuation<? super List<EventEntity>> continuation) {
        int seed = StringDecoder.seed();
        String firstText = seed * 4 % seed != 0 ? StringDecoder.decode("", 20)
                : "";
        String number = "";
        int step;
        if (Integer.parseInt("0") != 0) {
            step = 15;
        } else {
            StringDecoder.decode(firstText, 6);
            step = 8;
        }
        int secondSeed;
        if (step != 0) {
            secondSeed = StringDecoder.seed();
        } else {
            secondSeed = 1;
        }
        String str;
        if (secondSeed * 5 % secondSeed == 0) {
            str = "";
        } else {
            str = RandomUtils.xorChars(19, "");
        }
        int counter;
        String emptyNumber;
        if (Integer.parseInt("0") != 0) {
            counter = 11;
            emptyNumber = "";
        } else {
            str = StringDecoder.decode(str, 1647);
            emptyNumber = "";
            counter = 8;
        }
        PicoEventDaoImpl dao = null;
        RoomSQLiteQuery roomQuery;
        int offset;
        if (counter != 0) {
            // acquire takes a query object from Room's shared pool, sized for one argument; it
            // must be released after use, which the callable does in its finally block.
            roomQuery = RoomSQLiteQuery.acquire(str, 1);
            offset = 0;
        } else {
            offset = counter + 8;
            number = emptyNumber;
            roomQuery = null;
        }
        if (Integer.parseInt(number) != 0) {
            offset += 7;
        } else {
            roomQuery.bindLong(1, i);
            offset += 4;
        }
        CancellationSignal signal;
        if (offset != 0) {
            // CoroutinesRoom.execute triggers this signal when the calling coroutine is cancelled,
            // which stops the query.
            signal = DBUtil.createCancellationSignal();
            dao = this;
        } else {
            signal = null;
        }
        final RoomSQLiteQuery boundQuery = roomQuery;
        return CoroutinesRoom.execute(dao.database, false, signal, new Callable<List<EventEntity>>() {
            @Override
            public List<EventEntity> call() throws Exception {
                PicoEventDaoImpl outerDao = PicoEventDaoImpl.this;
                RoomDatabase queryDatabase;
                RoomSQLiteQuery cursorQuery;
                if (Integer.parseInt("0") != 0) {
                    queryDatabase = null;
                    cursorQuery = null;
                } else {
                    queryDatabase = outerDao.database;
                    cursorQuery = boundQuery;
                }
                // maybeCopy false keeps the live cursor rather than copying it into memory; it is
                // read to the end below before being closed.
                Cursor queryCursor = DBUtil.query(queryDatabase, cursorQuery, false, null);
                List<EventEntity> arrayList;
                try {
                    int idSeed = RandomUtils.randomInt();
                    // Columns are looked up by name once, before the loop; getColumnIndexOrThrow
                    // throws IllegalArgumentException if a name is absent from the result.
                    int columnIndex = CursorUtil.getColumnIndexOrThrow(queryCursor,
                            RandomUtils.xorChars(1995,
                            idSeed * 2 % idSeed == 0 ? "" : RandomUtils.xorChars(46, "")));
                    int eventDataSeed = RandomUtils.randomInt();
                    int columnIndex2 = CursorUtil.getColumnIndexOrThrow(queryCursor,
                            RandomUtils.xorChars(3025, eventDataSeed * 5 % eventDataSeed != 0 ? RandomUtils.xorChars(62, "") : ""));
                    int committedSeed = RandomUtils.randomInt();
                    int columnIndex3 = CursorUtil.getColumnIndexOrThrow(queryCursor,
                            RandomUtils.xorChars(387,
                            committedSeed * 3 % committedSeed == 0 ? ""
                            : RandomUtils.xorChars(84,
                            "")));
                    // Pre-sized to the row count so the list does not have to grow while rows are
                    // added.
                    arrayList = new ArrayList<>(queryCursor.getCount());
                    while (queryCursor.moveToNext()) {
                        // The id and payload columns may hold NULL and are read as null; the
                        // payload string is passed to the converter as is, and any nonzero
                        // committed value reads back as true.
                        String string = queryCursor.isNull(columnIndex) ? null : queryCursor.getString(columnIndex);
                        String string2 = queryCursor.isNull(columnIndex2) ? null : queryCursor.getString(columnIndex2);
                        PicoEventDaoImpl readingDao = PicoEventDaoImpl.this;
                        EventRecord deserialize = Integer.parseInt("0") != 0 ? null : readingDao.converter.deserialize(string2);
                        boolean z = queryCursor.getInt(columnIndex3) != 0;
                        arrayList.add(new EventEntity(string, deserialize, z));
                    }
                } finally {
                    // The cursor is closed first, then the pooled query goes back to Room for
                    // reuse; it must not be touched after this, even when reading threw.
                    queryCursor.close();
                    boundQuery.release();
                }
                return arrayList;
            }
        }, continuation);
    }
}
