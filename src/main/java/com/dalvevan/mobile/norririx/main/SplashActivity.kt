/*
 * Shows the splash animation while CMS data and the user account load, then opens MainActivity
 * with the launch extras. onCreate gets both view models from the base class's factory and
 * registers a CMS observer, an account observer and a completion action, each handed this
 * activity. The two flags are shared state: navigateToMainIfReady only moves on when both are
 * true, so it can be called after each event. The binding is assigned only in createBinding, so
 * that must run before onCreate reads it.
 */
package com.dalvevan.mobile.norririx.main

import android.animation.AnimatorSet
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import app.account.login.LoginViewModel
import app.analytics.AnalyticsTracker
import app.base.BaseActivity
import app.base.SplashCmsObserver
import app.base.SplashInitAction
import app.base.SplashUserAccountObserver
import app.cache.cms.CmsDataPresenter
import app.ui.binding2.SplashBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.views.SplashView
import app.image.glide.ViewUtils

class SplashActivity : BaseActivity() {

    var splashAnimationDone = false
    var dataLoaded = false

    /**
     * Intent extra key: when it is true, onCreate calls finish() on this splash screen.
     */
    val exitProcessKey = "EXIT_PROCESS"

    lateinit var loginViewModel: LoginViewModel
    lateinit var dataViewModel: CmsDataPresenter

    lateinit var binding: SplashBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        intent?.let {
            if (it.getBooleanExtra(exitProcessKey, false)) finish()
        }

        loginViewModel = ViewModelProvider(this, viewModelFactory).get(LoginViewModel::class.java)
        dataViewModel = ViewModelProvider(this, viewModelFactory).get(CmsDataPresenter::class.java)

        // Both observers are tied to this activity's lifecycle, so they stop receiving updates
        // once it is destroyed.
        dataViewModel.mutableResult.observe(this, SplashCmsObserver(this))
        loginViewModel.userAccountLiveData.observe(this, SplashUserAccountObserver(this))

        // The action is set before either branch below, because the restored branch invokes it
        // directly.
        binding.splashView.onSplashAnimationComplete = SplashInitAction(this)

        if (savedInstanceState == null) {
            // Fresh launch: start the splash animations and track the launch
            val splashView = binding.splashView
            splashView.splashBinding.animationView.playAnimation()
            splashView.animatorSet.start()

            omnitureHelper.trackScreenLoaded(screenName = "Global launch")
        } else {
            // Restored: put the splash view straight into its completed state
            val splashView = binding.splashView
            // The view's set is swapped for an empty one, so starting it plays no animators.
            splashView.animatorSet = AnimatorSet()
            splashView.animatorSet.start()
            splashView.getProgressBar()?.let { ViewUtils.hide(it) }
            // Progress 1 is the final frame of the Lottie animation.
            splashView.splashBinding.animationView.progress = 1f
            // The animation is not replayed here, so the completion action is invoked by hand.
            splashView.onSplashAnimationComplete.invoke()
        }
    }

    fun navigateToMainIfReady() {
        // Whichever flag is set last, only the call made after it navigates; an earlier call does
        // nothing.
        if (splashAnimationDone && dataLoaded) {
            val intent = Intent(this, MainActivity::class.java)
            // Copies this activity's launch extras onto the new intent so MainActivity receives
            // them too.
            this.intent.extras?.let { intent.putExtras(it) }
            startActivity(intent)
            // Finishing removes the splash screen from the back stack.
            finish()
        }
    }

    override fun createBinding(layoutInflater: LayoutInflater): ViewBinding {
        // Inflated without a parent; the root view becomes the binding's root.
        val view = layoutInflater.inflate(R.layout.activity_splash, null, false)
        val splashView = view.findViewById<SplashView>(R.id.splashView)
            ?: throw NullPointerException(
                "Missing required view with ID: " + view.resources.getResourceName(R.id.splashView)
            )
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        val layout = view as ConstraintLayout
        val splashBinding = SplashBinding(layout, splashView, layout)
        binding = splashBinding
        return splashBinding
    }

    /**
     * Pauses the Lottie view and the animator set before super.onDestroy, so neither keeps running
     * after the activity is gone.
     */
    override fun onDestroy() {
        val splashView = binding.splashView
        splashView.splashBinding.animationView.pauseAnimation()
        splashView.animatorSet.pause()
        super.onDestroy()
    }

    override fun getScreenName(): String {
        return "splash"
    }
}
