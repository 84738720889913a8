/*
 * Developer-settings screen that hosts either the SSO or the MSISDN test fragment, chosen by the
 * serializable "testType" intent extra. onCreate is wrapped in New Relic TraceMachine calls. Every
 * exit path calls exitMethod, so each enterMethod has a matching exit. onStart and onStop report
 * to ApplicationStateMonitor.
 */
package com.dalvevan.mobile.norririx.main.devsettings

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.commit
import app.devsettings.TestMsisdnFragment
import app.devsettings.TestSsoFragment
import com.dalvevan.mobile.norririx.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import java.util.Objects

@Instrumented
class TestSsoActivity : AppCompatActivity(), TraceFieldInterface {

    public override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("TestSsoActivity")
        while (true) {
            try {
                // The method trace is opened before any other work, so the trace also covers
                // super.onCreate and the fragment setup.
                TraceMachine.enterMethod(null, "TestSsoActivity#onCreate", null)
            } catch (e: NoSuchFieldError) {
                // Retry entering the traced method
                continue
            }
            break
        }

        super.onCreate(savedInstanceState)

        val view = layoutInflater.inflate(R.layout.activity_test_sso, null, false)
        Objects.requireNonNull(view, "rootView")
        setContentView(view as FrameLayout)

        val serializableExtra = intent.getSerializableExtra("testType")
        // Without the extra, the trace is closed before the exception is thrown, so enter and exit
        // stay paired.
        if (serializableExtra == null) {
            val exception = NullPointerException("null cannot be cast to non-null type com.dalvevan.mobile.norririx.main.devsettings.TestSsoActivity.TestType")
            TraceMachine.exitMethod()
            throw exception
        }
        val testType = serializableExtra as TestType

        // replace removes any fragment already in the container, so it holds exactly one test
        // fragment.
        supportFragmentManager.commit {
            replace(
                R.id.fragmentContainer,
                when (testType) {
                    TestType.SSO -> TestSsoFragment()
                    TestType.MSISDN -> TestMsisdnFragment()
                }
            )
        }

        // Closes the method trace on the normal path.
        TraceMachine.exitMethod()
    }

    // No per-instance trace is kept; tracing goes through TraceMachine
    override fun _nr_setTrace(trace: Trace?) {
    }

    /**
     * As an enum, this is Serializable, so it can travel as the "testType" extra.
     */
    enum class TestType {
        SSO, MSISDN
    }

    public override fun onStart() {
        super.onStart()
        // Runs after super.onStart, so the monitor hears of the start only once the activity has
        // started.
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    public override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
