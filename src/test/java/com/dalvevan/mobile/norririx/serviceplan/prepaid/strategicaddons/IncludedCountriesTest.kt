/*
 * Signs a second user in, opens the summary of 0412 012 001, and checks that the
 * included-countries button opens IncludedCountriesAddonsFragment listing New Zealand, United
 * Kingdom and India. The button and modal are looked up again on every poll through lambdas,
 * because the summary may rebind its rows and replace the views.
 */
package com.dalvevan.mobile.norririx.serviceplan.prepaid.strategicaddons

import com.dalvevan.mobile.norririx.R
import com.dalvevan.mobile.norririx.main.StubBackend
import com.symetia.android.myt.views.ServiceMYTCardView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IncludedCountriesTest {

    @Test
    fun theIddZoneButtonListsTheIncludedCountries() {
        // Kim's IDD10 add-on gives an IDD zone 1 row whose countries come from the CMS key idd_zone1_countries.
        val (main, _) = StubBackend.signedInMain("kim.citizen@mail.example", shown = "0412 012 001")
        val texts = { v: android.view.View -> StubBackend.shownTexts(v) }
        // The result of this wait is not asserted; if the card never appears, first() on the next
        // line throws.
        StubBackend.idleUntil(60) { StubBackend.views(main.window.decorView).any { it is ServiceMYTCardView && "0412 012 001" in texts(it) } }
        StubBackend.views(main.window.decorView).filterIsInstance<ServiceMYTCardView>().first { "0412 012 001" in texts(it) }.performClick()
        val button = { StubBackend.views(main.window.decorView).firstOrNull { it.id == R.id.includedCountriesButton && it.isShown } }
        assertTrue("summary: " + texts(main.window.decorView), StubBackend.idleUntil { button() != null })

        val modal = { StubBackend.fragments(main.supportFragmentManager).filterIsInstance<IncludedCountriesAddonsFragment>().firstOrNull()?.view }
        // Tapped again while no list opens (the summary's rows may still be bound anew).
        assertTrue("countries: " + modal()?.let { texts(it) }, StubBackend.idleUntil {
            // Clicks only while no such fragment exists, so a modal that is already opening is not
            // requested a second time.
            if (StubBackend.fragments(main.supportFragmentManager).none { it is IncludedCountriesAddonsFragment }) button()?.performClick()
            // Passes only when the modal's view exists and shows all three names; a null view
            // makes the comparison with true false, and polling continues.
            modal()?.let { texts(it).containsAll(listOf("New Zealand", "United Kingdom", "India")) } == true })
    }
}
