/*
 * Inserts one entity through the DAO's insertion adapter inside a transaction and returns the row
 * id that insertAndReturnId reports.
 */
package app.storage.debugevent;

import com.dormevan.spidersense.data.storageManager.entities.CompleteDebugEventEntity;

import java.util.concurrent.Callable;
import androidx.room.EntityInsertionAdapter;


class InsertCallable implements Callable<Long> {
        final CompleteDebugEventEntity entity;
        final CompleteDebugEventDaoImpl dao;

        InsertCallable(CompleteDebugEventDaoImpl daoiml, CompleteDebugEventEntity entity) {
            this.entity = entity;
            this.dao = daoiml;
        }

        @Override
        public Long call() throws Exception {
            // The transaction is begun before the try block, so the endTransaction in finally
            // always pairs with a transaction that was actually opened.
            this.dao.database.beginTransaction();

            try {
                CompleteDebugEventDaoImpl outer = this.dao;
                int flag = Integer.parseInt("0");
                InsertCallable self = null;
                int step;
                EntityInsertionAdapter adapter;
                CompleteDebugEventEntity item;
                if (flag != 0) {
                    step = 6;
                    adapter = null;
                    item = null;
                } else {
                    adapter = outer.insertAdapter;
                    item = this.entity;
                    step = 11;
                }

                long rowId;
                if (step != 0) {
                    // step is 11, so the adapter binds the entity using the parameter order in
                    // CompleteDebugEventDaoImpl and returns the new row id.
                    rowId = adapter.insertAndReturnId(item);
                    self = this;
                } else {
                    rowId = 0L;
                }
                // Without this call, endTransaction in the finally block would roll the insert
                // back even though a row id was returned.
                self.dao.database.setTransactionSuccessful();
                return rowId;
            } finally {
                this.dao.database.endTransaction();
            }
        }
    }
