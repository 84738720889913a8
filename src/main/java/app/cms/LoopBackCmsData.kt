/*
 * Builds mock CMS data from JSON resource files found through LoopBackInterceptor's class loader,
 * parsing each with the shared Gson instance. Contents come from three files merged into one list,
 * and toggles come from one file. Service messages and what's-new fall back to the values from
 * their types' empty factories when the resource is missing. They are wrapped in ServiceCache
 * entries under the same keys CmsRepository uses.
 */
package app.cms

import app.util.GsonHolder
import com.symetia.android.myt.services.model.ServiceMessage
import com.symetia.android.myt.services.model.WhatsNew
import com.symetia.android.myt.services.repository.LoopBackInterceptor
import com.symetia.android.myt.services.repository.cms.CmsContent
import com.symetia.android.myt.services.repository.cms.CmsFeatureToggle
import app.cache.ServiceCache
import java.util.ArrayList

/**
 * This loads json data into entities mock data
 */
object LoopBackCmsData {

    fun loadCmsContents(): List<CmsContent> {
        val gson = GsonHolder.gson
        // A missing resource or class loader makes this null through the safe calls.
        val cmsContentFromDynamicMarkUpText: String? =
            LoopBackInterceptor::class.java.getClassLoader()
                ?.getResource("dynamicMarkUpText.json")?.readText()
        var staticTextList =
            gson.fromJson(cmsContentFromDynamicMarkUpText, Array<CmsContent>::class.java).toList()
        val cmsContentFromDynamicText =
            LoopBackInterceptor::class.java.getClassLoader()?.getResource("dynamicText.json")
                ?.readText()
        var dynamicTextList =
            gson.fromJson(cmsContentFromDynamicText, Array<CmsContent>::class.java).toList()
        val cmsContentFromDynamicUrl =
            LoopBackInterceptor::class.java.getClassLoader()?.getResource("dynamicUrl.json")
                ?.readText()
        var dynamicUrlList =
            gson.fromJson(cmsContentFromDynamicUrl, Array<CmsContent>::class.java).toList()
        // Result order is markup text, then plain text, then URLs. Entries with duplicate names
        // are all kept.
        val cmsContentList = ArrayList<CmsContent>()
        cmsContentList.addAll(staticTextList)
        cmsContentList.addAll(dynamicTextList)
        cmsContentList.addAll(dynamicUrlList)
        return cmsContentList
    }

    fun loadCmsFeatureToggles(): List<CmsFeatureToggle> {
        val gson = GsonHolder.gson
        val cmsFeatureToggleJson =
            LoopBackInterceptor::class.java.getClassLoader()?.getResource("featureToggle.json")
                ?.readText()
        return gson.fromJson(cmsFeatureToggleJson, Array<CmsFeatureToggle>::class.java).toList()
    }

    fun loadServiceMessageCache(): ServiceCache {
        // If serviceMessages.json is absent, the value from ServiceMessage.emptyServiceMessage()
        // is stored instead.
        val serviceMessageJson =
            LoopBackInterceptor::class.java.getClassLoader()?.getResource("serviceMessages.json")
                ?.readText() ?: ServiceMessage.emptyServiceMessage()
        // Uses the key CmsRepository.getServiceMessages reads, so this entry can be put in the
        // cache and read through the repository.
        return ServiceCache("serviceMessageKey", serviceMessageJson, null)
    }

    fun loadWhatsNew(): List<WhatsNew> {
        val gson = GsonHolder.gson
        val whatsNewJson =
            LoopBackInterceptor::class.java.getClassLoader()?.getResource("whatsNew.json")
                ?.readText() ?: WhatsNew.emptyWhatsNew()
        val whatsNewCache = ServiceCache("whatsNewKey", whatsNewJson, null)
        // The JSON goes through a ServiceCache entry under the what's-new key, then is parsed as
        // an array of WhatsNew into a list.
        return gson.fromJson(whatsNewCache.value, Array<WhatsNew>::class.java).toList()
    }
}
