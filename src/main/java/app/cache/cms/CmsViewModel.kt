/*
 * Serves CMS text, service messages and feature flags to the UI. Each fetch passes its arguments
 * to an injected use case, and its callback folds the Either result into a one-shot LiveData: a
 * failure becomes an empty map or list, and a success is cast to the expected collection. The
 * lateinit collaborators must be assigned before any fetch or flag check, or the first access
 * throws.
 */
package app.cache.cms

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import app.abtest.AbTestExpressionEvaluator
import app.cms.CmsRepository2
import app.core.AppUtils
import app.di.adapters.CmsAllUseCase
import app.di.adapters.CmsKeysUseCase
import app.di.adapters.CmsPrefixesUseCase
import app.util.SingleEventLiveData
import com.dalvevan.mobile.norririx.cms.StringMap
import com.symetia.android.myt.services.model.ServiceMessage
import java.util.EmptyStackException

class CmsViewModel : ViewModel() {
    internal lateinit var fetchCmsTextValue: CmsKeysUseCase
    internal lateinit var cmsTextFetchHelper: CmsPrefixesUseCase
    internal lateinit var fetchServiceMessages: CmsAllUseCase
    lateinit var abParser: AbTestExpressionEvaluator
    lateinit var cmsRepo: CmsRepository2

    /**
     * Exposed as LiveData but backed by SingleEventLiveData; both text fetches cast it back to set
     * the value.
     */
    val cmsTextLiveData: LiveData<Map<String, String>> = SingleEventLiveData()

    fun fetchCmsText(vararg keys: String) {
        fetchCmsTextValue(arrayOf(*keys)) {
            (cmsTextLiveData as SingleEventLiveData<Map<String, String>>).value = it.fold(CmsFetchFailureHandler, MapIdentity) as StringMap
        }
    }

    // Texts whose keys start with any of the prefixes, published through CmsTextFetchCallback.
    fun fetchCmsTextByPrefix(vararg prefixes: String) {
        cmsTextFetchHelper(arrayOf(*prefixes), onResponse = CmsTextFetchCallback(this))
    }

    val serviceMessagesLiveData: LiveData<List<ServiceMessage>> = SingleEventLiveData()

    fun fetchServiceMessages() {
        fetchServiceMessages.invoke(Unit) {
            (serviceMessagesLiveData as SingleEventLiveData<List<ServiceMessage>>).value =
                    it.fold(EmptyServiceMessagesHandler, ServiceMessageListIdentity) as List<ServiceMessage>
        }
    }

    // Prepaid IR keys are always off; otherwise an A/B expression, if present, decides over the plain value.
    fun isFlagEnabled(key: String): Boolean {
        // An unknown key falls back to a disabled toggle with no A/B expression, so it yields
        // false.
        val toggle = cmsRepo.toggles[key] ?: CmsRepository2.FeatureToggleValue(false, null)
        // The prepaid check comes first and short-circuits, so those keys never reach the
        // evaluator.
        return !AppUtils.contains(PrepaidServiceKeys.serviceKeys, key) && (toggle.abTest?.let {
            try {
                // An evaluator EmptyStackException counts as disabled instead of propagating.
                abParser.evaluate(it)
            } catch (_: EmptyStackException) {
                false
            }
        } ?: toggle.value)
    }
}
