package app.base

import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.analytics.AnalyticsTracker
import app.customer.update.AdvertisingIdUseCase
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Base for the app's activities: injects itself, sets the content from createBinding and stores
 * the advertising-id tracking flag through AdTrackingSetup.
 */
abstract class BaseActivity : AppCompatActivity(), HasAndroidInjector {

    /**
     * Fragments of this activity are injected through this injector.
     */
    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var omnitureHelper: AnalyticsTracker

    @Inject
    lateinit var preferences: SharedPreferences

    private val advertisingIdUseCase = AdvertisingIdUseCase()

    abstract fun createBinding(inflater: LayoutInflater): ViewBinding

    abstract fun getScreenName(): String

    /**
     * False swallows the back press.
     */
    open fun shouldAllowBack(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injected before super, so restored fragments find their injector.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(createBinding(layoutInflater).root)
        advertisingIdUseCase(applicationContext, onResponse = AdTrackingSetup(this))
    }

    override fun onBackPressed() {
        if (shouldAllowBack()) super.onBackPressed()
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
