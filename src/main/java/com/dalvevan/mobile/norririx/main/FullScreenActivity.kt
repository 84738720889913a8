/*
 * Hosts a full-screen navigation graph whose start destination comes from the launching intent's
 * DESTINATION_ID extra. createBinding inflates the layout and builds the gradient binding by hand,
 * requiring four views. On first creation only, onCreate inflates the graph, overrides its start,
 * installs it and then navigates to that destination with the intent extras. shouldAllowBack
 * reports whether the current destination is top-level. onBackPressed lets the visible child
 * fragment consume the press through BackPressHandler before falling through to the dispatcher.
 */
package com.dalvevan.mobile.norririx.main

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import app.base.BaseActivity
import app.core.util.navigateWithClearStack
import app.ui.binding2.ConstraintLayoutGradientBinding
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.views.GradientBarView

class FullScreenActivity : BaseActivity() {

    lateinit var binding: ConstraintLayoutGradientBinding

    /**
     * Holds one id, so shouldAllowBack is true only on guidedOnBoardingWelcomeDest.
     */
    val topLevelDestinations = listOf(
        R.id.guidedOnBoardingWelcomeDest
    )

    override fun getScreenName(): String = "full_screen"

    /**
     * Views are looked up in a fixed order: close, leftButtonBarrier, rightClose, topBorder. The
     * first missing one throws a NullPointerException carrying its resource name.
     */
    override fun createBinding(inflater: LayoutInflater): ViewBinding {
        val root = inflater.inflate(R.layout.activity_fullscreen, null, false)
        val close = root.findViewById<ImageView>(R.id.close)
        if (close != null) {
            // The layout's root must be a ConstraintLayout. Any other type throws
            // ClassCastException here.
            val container = root as ConstraintLayout
            val leftButtonBarrier = root.findViewById<Barrier>(R.id.leftButtonBarrier)
            if (leftButtonBarrier != null) {
                val rightClose = root.findViewById<ImageView>(R.id.rightClose)
                if (rightClose != null) {
                    val topBorder = root.findViewById<GradientBarView>(R.id.topBorder)
                    if (topBorder != null) {
                        // The root is passed both as the binding root and as the container. The
                        // lateinit field is set before returning, so it is readable once
                        // createBinding has run.
                        binding = ConstraintLayoutGradientBinding(
                            container,
                            close,
                            container,
                            leftButtonBarrier,
                            rightClose,
                            topBorder
                        )
                        return binding
                    } else {
                        throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.topBorder))
                    }
                } else {
                    throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.rightClose))
                }
            } else {
                throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.leftButtonBarrier))
            }
        } else {
            throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(R.id.close))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // On recreation the NavHostFragment restores its own graph and back stack, so this setup
        // runs only on a fresh start.
        if (savedInstanceState == null) {
            // Missing extras throw through the double-bang. Extras present without the key make
            // getInt return 0.
            val destinationId = intent.extras?.getInt("DESTINATION_ID")!!
            val fullscreenNavHostFragment =
                supportFragmentManager.findFragmentById(R.id.fullscreenNavHostFragment) as NavHostFragment
            val navController = fullscreenNavHostFragment.navController
            // The start destination is overridden so the graph opens at the requested id rather
            // than its declared start.
            val navGraph =
                navController.navInflater.inflate(R.navigation.fullscreen_nav_graph).apply {
                    startDestination = destinationId
                }

            // The graph is installed with null arguments.
            fullscreenNavHostFragment.navController.setGraph(navGraph, null)

            val navHostFragment =
                supportFragmentManager.findFragmentById(R.id.fullscreenNavHostFragment) as NavHostFragment
            // The full intent extras are passed as arguments here, which the setGraph call above
            // did not do.
            navHostFragment.findNavController().navigateWithClearStack(destinationId, intent.extras)
        }
    }

    override fun shouldAllowBack(): Boolean {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fullscreenNavHostFragment) as NavHostFragment
        val currentDestination = navHostFragment.findNavController().currentDestination
        // A null current destination gives a contains(null) check, which returns false.
        return topLevelDestinations.contains(currentDestination?.id)
    }

    /**
     * A fragment returns true from handleBackPress to consume the press. Returning false lets the
     * dispatcher handle it.
     */
    interface BackPressHandler {
        fun handleBackPress(): Boolean
    }

    override fun onBackPressed() {
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.fullscreenNavHostFragment) as NavHostFragment
        // The visible fragment may consume the back press before the dispatcher does
        navHostFragment.childFragmentManager.fragments.last().let {
            // fragments.last() throws NoSuchElementException when the host has no child fragments.
            when (it) {
                is BackPressHandler -> {
                    val handleBackPress = it.handleBackPress()
                    if (!handleBackPress) {
                        onBackPressedDispatcher.onBackPressed()
                    }
                }
                else -> {
                    // A fragment without BackPressHandler leaves the press entirely to the
                    // dispatcher.
                    onBackPressedDispatcher.onBackPressed()
                }
            }
        }
    }
}
