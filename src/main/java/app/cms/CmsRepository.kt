/*
 * Stores and reads CMS data through two Room DAOs and a key-value service cache. saveCmsData
 * writes toggles and contents to their tables. It stores service messages and what's-new lists as
 * JSON under fixed string keys. getServiceMessages reads the first of those keys back and parses
 * it. The key strings must stay identical between writer and reader.
 */
package app.cms

import app.cache.ServiceCache
import app.cache.ServiceCacheDao
import com.google.gson.Gson
import com.symetia.android.myt.services.model.ServiceMessage
import com.symetia.android.myt.services.model.WhatsNew
import com.symetia.android.myt.services.repository.cms.CmsContent
import com.symetia.android.myt.services.repository.cms.CmsFeatureToggle

/**
 * Cms module's repository implementation
 */
class CmsRepository constructor (val cmsFeatureToggleDao: CmsFeatureToggleDao,
                                 val cmsContentsDao: CmsContentsDao,
                                 val serviceCacheDao: ServiceCacheDao,
                                 private val gson: Gson){

    fun getCmsFeatureToggles(): List<CmsFeatureToggle> {
        return cmsFeatureToggleDao.getCmsFeatureToggles()
    }

    fun getServiceMessages(): List<ServiceMessage> {
        var serviceMessages: List<ServiceMessage>
        // Same key saveCmsData writes. A missing entry or a null value gives an empty list.
        val messageCache = serviceCacheDao.getByKey("serviceMessageKey")
        serviceMessages = messageCache?.value?.let {
            gson.fromJson(it, Array<ServiceMessage>::class.java).toList()
        } ?: emptyList()
        return serviceMessages
    }

    fun saveCmsData(toggles: List<CmsFeatureToggle?>,
                    cmsContents: List<CmsContent?>,
                    serviceMessageList: List<ServiceMessage?>,
                    newWhatsNewList: List<WhatsNew?>) {
        cmsFeatureToggleDao.saveCmsFeatureToggles(toggles)
        cmsContentsDao.insertCmsContents(cmsContents)
        // Written as a JSON array so getServiceMessages can parse it back as
        // Array<ServiceMessage>.
        val serviceMessageCache = gson.toJson(serviceMessageList)
        serviceCacheDao.put(ServiceCache("serviceMessageKey", serviceMessageCache, null))

        val newWhatsNewCache = gson.toJson(newWhatsNewList)
        // Kept under its own key, separate from service messages.
        serviceCacheDao.put(ServiceCache("whatsNewKey", newWhatsNewCache, null))
    }

    /**
     * Later rows with the same name overwrite earlier ones. For example, rows a=1 then a=2 leave a
     * mapped to 2.
     */
    fun getContentsMap(cmsContentsList: List<CmsContent>): MutableMap<String, String> {
        val cmsContentsMap: MutableMap<String, String> = HashMap()
        cmsContentsList?.forEach { cmsContentsMap.put(it.name, it.value) }
        return cmsContentsMap
    }
}
