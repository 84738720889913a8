/*
 * Defines the Room row for the service_cache table: one cached string value for each unique key.
 */
package app.cache

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "service_cache")
data class ServiceCache(
    @PrimaryKey
    val key: String,
    val value: String,
    val userId: String?,
    val type: String = "",
    val forceRefresh: Boolean = false
)
