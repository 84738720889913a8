package app.cache.cms

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.dalvevan.mobile.norririx.main.NorriRixApp
import com.symetia.android.myt.services.repository.cms.CmsContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * Every screen asks for its CMS texts through CmsViewModel.fetchCmsText (BaseFragment.loadCmsKeys): the UseCase's
 * Either is folded so that a failure (no stored text) still reaches the screen, as an empty map, and a success
 * reaches it as the stored texts.
 */
@RunWith(RobolectricTestRunner::class)
class CmsViewModelTest {

    @Test
    fun screensGetTheStoredTextsOrAnEmptyMapWhenNoneAreStored() {
        val app = RuntimeEnvironment.getApplication() as NorriRixApp
        val viewModel = ViewModelProvider(ViewModelStore(), app.component.viewModelFactory())[CmsViewModel::class.java]
        val shown = mutableListOf<Map<String, String>>()
        viewModel.cmsTextLiveData.observeForever { shown += it }

        fun fetch(vararg keys: String): Map<String, String> {
            val before = shown.size
            viewModel.fetchCmsText(*keys)
            repeat(500) {
                shadowOf(Looper.getMainLooper()).idle()
                if (shown.size > before) return shown.last()
                Thread.sleep(10)
            }
            throw AssertionError("no CMS text reached the screen")
        }

        assertEquals(emptyMap<String, String>(), fetch("help_chat", "help_coverage_updates"))

        Thread {
            viewModel.cmsRepo.dataSource.cmsContentsDao.insertAll(listOf(
                CmsContent("help_chat", "", "Chat with us"), CmsContent("other_key", "", "Not asked for")))
        }.apply { start(); join() }
        assertEquals(mapOf("help_chat" to "Chat with us"), fetch("help_chat", "help_coverage_updates"))
    }
}
