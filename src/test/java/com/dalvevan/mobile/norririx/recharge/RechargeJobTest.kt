package com.dalvevan.mobile.norririx.recharge

import android.net.Uri
import android.telephony.TelephonyManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.data.freshApp
import com.dalvevan.mobile.norririx.main.MainActivity
import com.dalvevan.mobile.norririx.main.SplashActivity
import com.dalvevan.mobile.norririx.main.StubBackend
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class RechargeJobTest {

    private fun views(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { views(view.getChildAt(it)) } else emptyList()

    private fun texts(main: MainActivity) = views(main.window.decorView).filterIsInstance<TextView>().filter { it.isShown }.map { it.text.toString() }

    @Test
    fun rechargeTabListsTheServicesAndOpensTheStubsPaymentLink() {
        // A device without a SIM (a SIM of another network would show the unsupported-SIM error instead).
        shadowOf(freshApp().getSystemService(TelephonyManager::class.java)).setSimState(TelephonyManager.SIM_STATE_ABSENT)
        val stub = StubBackend.start()
        StubBackend.pointAppAt(stub)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        StubBackend.idleUntil { shadowOf(splash).peekNextStartedActivity() != null }
        val main = Robolectric.buildActivity(MainActivity::class.java, shadowOf(splash).nextStartedActivity).setup().visible().get()
        StubBackend.idleUntil(2) { false }
        StubBackend.signIn(main, "alex.citizen@mail.example", "Passw0rd!")
        StubBackend.idleUntil { texts(main).contains("0412 000 202") }

        main.binding.bottomNavigationView.selectedItemId = R.id.rechargeDest
        // Alex has two services, so the card offers to pick one of them; the sheet lists both.
        assertTrue(texts(main).toString(), StubBackend.idleUntil { texts(main).contains(main.getString(R.string.recharge_one_of_service_balances)) })
        main.findViewById<View>(R.id.rechargeCard).performClick()
        val recharge = main.navHostFragment.childFragmentManager.primaryNavigationFragment as RechargeFragment
        fun row(number: String) = recharge.servicesBottomSheet?.view?.let { views(it) }.orEmpty()
            .firstOrNull { it.id == R.id.secondaryItem && views(it).any { v -> v is TextView && v.text.toString() == number } }
        StubBackend.idleUntil(5) { row("0412 000 202") != null }
        assertTrue(listOf(row("0412 000 101"), row("0412 000 202")).toString(), row("0412 000 101") != null && row("0412 000 202") != null)

        // Picking a service asks the stub for a tokenised payment link and opens it (signed on, for the owner).
        while (shadowOf(main).nextStartedActivityForResult != null) Unit
        row("0412 000 202")!!.performClick()
        var opened: Uri? = null
        StubBackend.idleUntil { opened = shadowOf(main).nextStartedActivityForResult?.intent?.data; opened != null }
        val payUrl = opened?.getQueryParameter("TargetResource")
        assertTrue("opened: $opened", payUrl?.startsWith(stub + "pay/") == true)
        val state = URL(stub + "stub/state").readText()
        assertTrue(state, Regex("\"token\":\"${payUrl!!.substringAfterLast('/')}\"[^}]*\"serviceId\":\"0412000202\"").containsMatchIn(state))
    }
}
