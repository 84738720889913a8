package app.cache.cms

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import com.dalvevan.mobile.norririx.data.CmsDatabaseWorker
import com.dalvevan.mobile.norririx.data.awaitWork
import com.dalvevan.mobile.norririx.data.freshApp
import com.symetia.android.myt.services.repository.cms.CmsContent
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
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
        val app = freshApp()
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

        // The first fetch opens the new database, whose creation seeds the bundled CMS texts; the keys below are not among them.
        fetch("test_greeting")
        awaitWork(app, CmsDatabaseWorker::class.java.name)
        assertEquals(emptyMap<String, String>(), fetch("test_greeting", "test_farewell"))

        Thread {
            viewModel.cmsRepo.dataSource.cmsContentsDao.insertAll(listOf(
                CmsContent("test_greeting", "", "Chat with us"), CmsContent("other_key", "", "Not asked for")))
        }.apply { start(); join() }
        assertEquals(mapOf("test_greeting" to "Chat with us"), fetch("test_greeting", "test_farewell"))
    }
}
