/*
 * Demo screen that inflates a scrolling lozenges layout, sets it as content and gives the window a
 * fixed title. onCreate is traced through New Relic's TraceMachine, and start and stop are
 * reported to its application state monitor.
 */
package app.devsettings

import android.os.Bundle
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity
import com.dalvevan.mobile.norririx.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.background.ApplicationStateMonitor
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine

/**
 * Demo screen for Lozenge
 */
@Instrumented
class LozengesDemoActivity : AppCompatActivity(), TraceFieldInterface {

    // The trace handed in by the agent is not kept; onCreate traces without it.
    override fun _nr_setTrace(trace: Trace?) {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("LozengesDemoActivity")
        TraceMachine.enterMethod(null, "LozengesDemoActivity#onCreate", null)
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.activity_lozenges_demo, null, false)
        // The cast requires the layout root to be a ScrollView; any other root throws
        // ClassCastException.
        val binding = view as ScrollView
        setContentView(binding)

        // Set after setContentView, so the window shows this fixed text as its title.
        title = "Lozenges demo"
        TraceMachine.exitMethod()
    }

    public override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted()
    }

    public override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped()
    }
}
