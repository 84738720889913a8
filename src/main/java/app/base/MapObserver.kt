/*
 * Wraps each observed String map in a CmsTextMap and passes it to the host fragment's
 * updateCmsContent.
 */
package app.base

import androidx.lifecycle.Observer
import app.cache.cms.CmsTextMap

class MapObserver<T>(private val host: BaseFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val result = t as Map<String, String>
        host.updateCmsContent(CmsTextMap(result))
    }
}
