/*
 * Wraps each observed value, cast to a String map, in a CmsTextMap and sets it as the modal
 * fragment's CMS content reader; a value that is not a Map throws.
 */
package app.base

import androidx.lifecycle.Observer
import app.cache.cms.CmsTextMap
import com.dalvevan.mobile.norririx.main.ModalBaseFragment

class ModalMapObserver<T>(private val fragment: ModalBaseFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val result = t as Map<String, String>
        fragment.setCmsContentReader(CmsTextMap(result))
    }
}
