package app.pico.dao;

import java.util.concurrent.Callable;

import cursor.vrp;

import kotlin.Unit;

class DeleteExpiredCallable implements Callable<Unit> {
    final PicoEventDaoImpl dao;

    DeleteExpiredCallable(PicoEventDaoImpl picoEventDaoImpl) {
        this.dao = picoEventDaoImpl;
    }

    @Override // java.util.concurrent.Callable
    public Unit call() throws Exception {
        vrp acquire = (!(Integer.parseInt("0") != 0) ? this.dao : null).deleteExpiredStatement.h();
        this.dao.database.Z();
        try {
            acquire.At();
            (!(Integer.parseInt("0") != 0) ? this.dao : null).database.dyF();
            return Unit.INSTANCE;
        } finally {
            if (!(Integer.parseInt("0") != 0)) {
                this.dao.database.b();
            }
            this.dao.deleteExpiredStatement.BW(acquire);
        }
    }
}
