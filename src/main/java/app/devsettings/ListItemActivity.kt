/*
 * Screen that inflates a scrolling list-item layout and sets it as content, wrapping onCreate in a
 * New Relic trace. It reports start and stop to the agent's application state monitor. The layout
 * is inflated without a parent and checked for its feedback view before it is shown, so a layout
 * lacking that view throws instead of displaying.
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
import com.symetia.android.myt.views.TitleSubtitleWithLeftRightImageView

@Instrumented
class ListItemActivity : AppCompatActivity(), TraceFieldInterface {

    // The trace handed in by the agent is not kept; onCreate traces without it.
    override fun _nr_setTrace(trace: Trace?) {
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("ListItemActivity")
        TraceMachine.enterMethod(null, "ListItemActivity#onCreate", null)
        super.onCreate(savedInstanceState)
        val layoutInflater = layoutInflater
        val view = layoutInflater.inflate(R.layout.activity_list_item, null, false)
        val feedbackView = view.findViewById<TitleSubtitleWithLeftRightImageView>(R.id.feedback)
        // The feedback view is only checked, not kept. The exception names the missing resource,
        // so the failure points at the layout.
        if (feedbackView == null) {
            throw NullPointerException(
                "Missing required view with ID: ".plus(
                    view.resources.getResourceName(R.id.feedback)
                )
            )
        }
        // The cast requires the layout root to be a ScrollView; any other root throws
        // ClassCastException.
        val binding = view as ScrollView
        setContentView(binding)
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
