package app.config2

import cursor.DataStore

class ConfigFactory : DataStore.BillingResult {

    override fun create(configuration: DataStore.Configuration): DataStore = ConfigValues(
        configuration.first,
        configuration.second,
        configuration.third,
        configuration.fourth,
        configuration.fifth
    )
}
