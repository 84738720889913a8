/*
 * Holds the database so the cache-clearing job can reach its tables.
 */
package app.devsettings

import androidx.lifecycle.ViewModel
import com.symetia.android.myt.services.repository.BaseDatabase

class EnvironmentSettingsViewModel(val database: BaseDatabase) : ViewModel() {

}
