package com.dalvevan.mobile.norririx.main

import android.graphics.Bitmap
import android.graphics.Canvas
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The host's part of the start command (build/start.sh; not run by `mvn test`): points the app at the stub
 * backend through its own settings, launches the launcher activity, steps it until MainActivity shows, signs in
 * there as the stub's user and saves a picture of the screen as target/start.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
// A phone's screen (the tests run on a taller one).
@Config(qualifiers = "w400dp-h800dp")
class StartHost {

    @Test
    fun start() {
        val stubUrl = System.getProperty("norririx.stubUrl")
        stubUrl?.let { StubBackend.pointAppAt(it) }
        val main = StubBackend.launchMain()
        // With the stub, signs in as its first user, as a person would from the Services tab.
        stubUrl?.let {
            StubBackend.signIn(main, System.getProperty("norririx.user", "alex.citizen@mail.example"), "Passw0rd!")
            StubBackend.idleUntil(10) { false }
        }
        val view = main.window.decorView
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        File("target/start.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved target/start.png")
    }
}
