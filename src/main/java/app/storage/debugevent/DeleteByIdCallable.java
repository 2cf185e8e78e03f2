/*
 * Runs the DAO's shared delete statement once inside a transaction, with the stored long bound at
 * index 1, and returns the row count reported by executeUpdateDelete.
 */
package app.storage.debugevent;

import java.util.concurrent.Callable;
import androidx.sqlite.db.SupportSQLiteStatement;


class DeleteByIdCallable implements Callable<Integer> {
        final CompleteDebugEventDaoImpl dao;
        final long id;

        DeleteByIdCallable(CompleteDebugEventDaoImpl daoiml, long id) {
            this.dao = daoiml;
            this.id = id;
        }

        @Override
        public Integer call() throws Exception {
            CompleteDebugEventDaoImpl outer = this.dao;
            int flag = Integer.parseInt("0");
            DeleteByIdCallable self = null;
            SupportSQLiteStatement _stmt;
            if (flag != 0) {
                _stmt = null;
            } else {
                // acquire hands out the shared statement; it must be given back through release,
                // which the finally block does on every path.
                _stmt = outer.deleteStatement.acquire();
            }

            _stmt.bindLong(1, this.id);
            this.dao.database.beginTransaction();

            Integer _result;
            try {
                int updated = _stmt.executeUpdateDelete();
                DeleteByIdCallable current;
                if (Integer.parseInt("0") != 0) {
                    _result = null;
                    current = null;
                } else {
                    _result = updated;
                    current = this;
                }
                // The transaction is marked successful only after the delete returns; if
                // executeUpdateDelete throws, endTransaction runs without this and the delete is
                // rolled back.
                current.dao.database.setTransactionSuccessful();
            } finally {
                CompleteDebugEventDaoImpl owner = this.dao;
                if (Integer.parseInt("0") == 0) {
                    owner.database.endTransaction();
                    self = this;
                }
                // The statement is released after endTransaction, whether the delete succeeded or
                // failed.
                self.dao.deleteStatement.release(_stmt);
            }

            return _result;
        }
    }
