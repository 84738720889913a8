package com.dalvevan.mobile.norririx.serviceplan

import android.view.View
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.StubBackend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ServicesSignInTest {

    private fun texts(view: View) = StubBackend.shownTexts(view)

    @Test
    fun signingInShowsTheAccountsServices() {
        val (main, _) = StubBackend.signedInMain()

        // Alex's two prepaid services in the stub's data, each with its data balance.
        val shown = StubBackend.idleUntil {
            texts(main.window.decorView).let { it.containsAll(listOf("0412 000 101", "0412 000 202")) && it.contains(main.getString(R.string.remaining_data_format_template, "18.4GB")) }
        }
        assertTrue("services after sign-in: " + texts(main.window.decorView), shown)
    }
}
