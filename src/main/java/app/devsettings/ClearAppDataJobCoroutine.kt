/*
 * Empties the component and service tables inside one database transaction, so both clear
 * together.
 */
package app.devsettings

internal fun clearAppDataJob(environmentSettingsViewModel: EnvironmentSettingsViewModel) {
    val db = environmentSettingsViewModel.database
    db.runInTransaction {
        db.componentDao().delete()
        db.serviceDao().delete()
    }
}
