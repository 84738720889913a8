/*
 * Base for a Room database whose four abstract accessors each return a different DAO; the accessor
 * names do not match the DAO types they return.
 */
package com.symetia.android.myt.services.repository

import androidx.room.RoomDatabase
import app.cms.CmsFeatureToggleDao
import app.account.store.UserAccountDao
import app.cms.CmsContentsDao
import app.cache.ServiceCacheDao

abstract class BaseDatabase : RoomDatabase() {
    abstract fun serviceDao(): ServiceCacheDao
    abstract fun cacheDao(): CmsContentsDao
    abstract fun cacheEntryDao(): CmsFeatureToggleDao
    abstract fun componentDao(): UserAccountDao
}
