package app.session.lifecycle

import app.lifecycle.AppLifecycleObserver
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LifecycleSessionProvider(
    private val lifecycleObserver: AppLifecycleObserver
) : BillingResult {

    override val sessionFlow: Flow<BillingResult.SessionState>
        get() {
            return FlowMapper(lifecycleObserver.foregroundFlow())
        }

    // Upstream Boolean akışını oturum durumlarına dönüştüren akış.
    private class FlowMapper(
        val upstream: Flow<Boolean>
    ) : Flow<BillingResult.SessionState> {

        // collect metodu, Downstream FlowCollector'ı kabul eder.
        override suspend fun collect(collector: FlowCollector<BillingResult.SessionState>) {

            // Upstream akış, değerleri dönüştüren bir toplayıcı ile toplanır.
            upstream.collect(FlowMapCollector(collector))
        }

        private class FlowMapCollector<T>(
            private val downstream: FlowCollector<BillingResult.SessionState> // Asıl akış toplayıcısı
        ) : FlowCollector<T> where T : Boolean {

            // Bu metot, upstream akıştan bir değer geldiğinde çağrılır.
            override suspend fun emit(value: T) {
                // Veriyi dönüştür (map işlemi)
                val result = if (value) BillingResult.SessionState.FOREGROUND else BillingResult.SessionState.BACKGROUND

                // Dönüştürülmüş değeri asıl tüketiciye (downstream) ilet.
                downstream.emit(result)
            }
        }
    }
}
