/*
 * Runs the DAO's shared deleteExpiredStatement inside one database transaction, as the work
 * CoroutinesRoom.execute performs for flush, and returns Unit.
 */
package app.pico.dao;

import java.util.concurrent.Callable;


import kotlin.Unit;
import androidx.sqlite.db.SupportSQLiteStatement;

class DeleteExpiredCallable implements Callable<Unit> {
    final PicoEventDaoImpl dao;

    DeleteExpiredCallable(PicoEventDaoImpl picoEventDaoImpl) {
        this.dao = picoEventDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        // Integer.parseInt of "0" is zero, so these ternaries always resolve to this.dao.
        SupportSQLiteStatement acquire = (!(Integer.parseInt("0") != 0) ? this.dao : null).deleteExpiredStatement.acquire();
        this.dao.database.beginTransaction();
        try {
            acquire.executeUpdateDelete();
            (!(Integer.parseInt("0") != 0) ? this.dao : null).database.setTransactionSuccessful();
            return Unit.INSTANCE;
        } finally {
            // The condition is always true, so the transaction is always ended, committing or
            // rolling back, before the statement is released back to its shared slot.
            if (!(Integer.parseInt("0") != 0)) {
                this.dao.database.endTransaction();
            }
            this.dao.deleteExpiredStatement.release(acquire);
        }
    }
}
