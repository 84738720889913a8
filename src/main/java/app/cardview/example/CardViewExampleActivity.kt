/*
 * Hosts CardViewFragment in a FrameLayout screen and reports to the New Relic agent. onCreate is
 * wrapped in a trace, while onStart and onStop tell ApplicationStateMonitor when the activity
 * starts and stops.
 */
package app.cardview.example

import android.os.Bundle
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.dalvevan.mobile.norririx.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

@Instrumented
class CardViewExampleActivity : AppCompatActivity(), TraceFieldInterface {

    // The trace handed in by the agent is not kept; onCreate traces without it.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("MytCardViewExampleActivity")
        // A NoSuchFieldError from enterMethod is swallowed, so the screen is still built without
        // the method trace.
        try {
            TraceMachine.enterMethod(null, "MytCardViewExampleActivity#onCreate", null)
        }catch (e: NoSuchFieldError){
        }
        super.onCreate(savedInstanceState)
        // The layout root must be a FrameLayout, and it must contain R.id.container for the
        // fragment added next.
        setContentView(layoutInflater.inflate(R.layout.activity_myt_cardview_example, null, false) as FrameLayout)
        supportFragmentManager.beginTransaction()
                .add(R.id.container, CardViewFragment())
                .commit()
        // Closes the method trace after the fragment transaction has been committed.
        TraceMachine.exitMethod()
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }
    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
