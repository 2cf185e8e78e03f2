/*
 * Deletes the rows whose ids are in a collection. It builds SQL with one placeholder per id, binds
 * each id in iteration order and runs the statement in a transaction, returning the number of rows
 * affected. The statement is compiled on each call because the number of parameters depends on how
 * many ids there are.
 */
package app.storage.debugevent;

import java.util.Collection;
import java.util.concurrent.Callable;



import util.RandomUtils;

import util.StringDecoder;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

class DeleteByIdsCallable implements Callable<Integer> {
        final Collection ids;
        final CompleteDebugEventDaoImpl dao;

        DeleteByIdsCallable(CompleteDebugEventDaoImpl daoiml, Collection ids) {
            this.dao = daoiml;
            this.ids = ids;
        }

        @Override
        public Integer call() throws Exception {
            StringBuilder _stringBuilder = StringUtil.newStringBuilder();
            int seed = StringDecoder.seed();
            // The SQL prefix is the StringDecoder.decode result with key 63, and its text cannot
            // be read here.
            _stringBuilder.append(StringDecoder.decode(seed * 2 % seed == 0
                    ? ""
                    : RandomUtils.xorChars(54, ""), 63));
            int flag = Integer.parseInt("0");
            String number = "";
            DeleteByIdsCallable self = null;
            int step;
            String digits;
            Collection items;
            if (flag != 0) {
                step = 11;
                digits = "";
                items = null;
            } else {
                items = this.ids;
                digits = "";
                step = 5;
            }
            int offset = 0;
            if (step != 0) {
                // One placeholder is appended for each element, for example "?,?,?" for three ids,
                // so the collection must not change size before the binding loop. An empty
                // collection adds no placeholders.
                StringUtil.appendPlaceholders(_stringBuilder, items.size());
                digits = "";
                step = 0;
            } else {
                step += 4;
            }
            if (Integer.parseInt(digits) != 0) {
                step += 9;
            } else {
                _stringBuilder.append("");
                // Trace: step was reset to 0 after the placeholders, and it is 7 here, so the
                // built string is taken as _sql. offset then becomes 0 + 15 = 15, which selects
                // compiling the statement.
                step += 7;
                digits = "";
            }
            String _sql;
            if (step != 0) {
                _sql = _stringBuilder.toString();
                digits = "";
            } else {
                offset = step + 13;
                _sql = null;
            }
            CompleteDebugEventDaoImpl outer;
            if (Integer.parseInt(digits) != 0) {
                offset += 8;
                _sql = null;
                outer = null;
                number = digits;
            } else {
                outer = this.dao;
                offset += 15;
            }
            SupportSQLiteStatement _stmt;
            if (offset != 0) {
                _stmt = outer.database.compileStatement(_sql);
                number = "";
            } else {
                _stmt = null;
            }
            if (Integer.parseInt(number) != 0) {
                _stmt = null;
            }

            // Bind indexes start at 1 and follow the collection's iteration order. A null id is
            // bound as NULL.
            int _argIndex = 1;
            for (String _item : (Collection<String>) this.ids) {
                if (_item == null) {
                    _stmt.bindNull(_argIndex);
                } else {
                    _stmt.bindString(_argIndex, _item);
                }

                ++_argIndex;
            }

            // The transaction opens only after every parameter is bound, so errors while binding
            // happen outside it.
            dao.database.beginTransaction();

            Integer _result;
            try {
                int updated = _stmt.executeUpdateDelete();

                if (Integer.parseInt("0") != 0) {
                    _result = null;
                } else {
                    _result = updated;
                    self = this;
                }
                // Success is marked only after executeUpdateDelete returns; if it throws,
                // endTransaction rolls the delete back.
                self.dao.database.setTransactionSuccessful();
            } finally {
                dao.database.endTransaction();
            }

            return _result;

        }
    }
