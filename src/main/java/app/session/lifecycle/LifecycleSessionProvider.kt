package app.session.lifecycle

import appstate.AppLifecycleObserver
import kotlinx.coroutines.flow.filterNotNull
import lifecycle.SessionProvider
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleSessionProvider(
    private val lifecycleObserver: AppLifecycleObserver
) : SessionProvider {

    override val events: Flow<SessionProvider.Event>
        get() {
            return FlowMapper(lifecycleObserver.started.filterNotNull())
        }

    // Upstream Boolean akışını oturum durumlarına dönüştüren akış.
    private class FlowMapper(
        val upstream: Flow<Boolean>
    ) : Flow<SessionProvider.Event> {

        // collect metodu, Downstream FlowCollector'ı kabul eder.
        override suspend fun collect(collector: FlowCollector<SessionProvider.Event>) {

            // Upstream akış, değerleri dönüştüren bir toplayıcı ile toplanır.
            upstream.collect(FlowMapCollector(collector))
        }

        private class FlowMapCollector<T>(
            private val downstream: FlowCollector<SessionProvider.Event> // Asıl akış toplayıcısı
        ) : FlowCollector<T> where T : Boolean {

            // Bu metot, upstream akıştan bir değer geldiğinde çağrılır.
            override suspend fun emit(value: T) {
                // Veriyi dönüştür (map işlemi)
                val result = if (value) SessionProvider.Event.START else SessionProvider.Event.END

                // Dönüştürülmüş değeri asıl tüketiciye (downstream) ilet.
                downstream.emit(result)
            }
        }
    }
}
