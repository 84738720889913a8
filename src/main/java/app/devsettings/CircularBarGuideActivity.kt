/*
 * Shows a guide screen with three circular progress views and sets the third to 30 percent.
 * onCreate runs inside a trace that starts before the layout is inflated and ends once content is
 * set. onStart and onStop report the activity's visibility to the application state monitor.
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
import com.symetia.android.myt.views.circularprogress.CircularProgressView

@Instrumented
class CircularBarGuideActivity : AppCompatActivity(), TraceFieldInterface {

    // The trace handed in by the agent is not kept; onCreate traces without it.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        TraceMachine.startTracing("CircularBarGuideActivity")
        // The loop repeats only while enterMethod throws NoSuchFieldError. Any other throwable
        // leaves onCreate.
        while (true) {
            try {
                TraceMachine.enterMethod(null, "CircularBarGuideActivity#onCreate", null)
                break
            } catch (e: NoSuchFieldError) {
                // retried until the trace method can be entered
            }
        }
        super.onCreate(savedInstanceState)
        val rootView = layoutInflater.inflate(R.layout.activity_circular_bar_guide, null, false)
        // id tracks the view currently being looked up, so the exception below names the first
        // missing one. For example, it names cbh2 when cbh1 exists but cbh2 does not.
        var id = R.id.cbh1
        val cpv1main = rootView.findViewById<CircularProgressView>(R.id.cbh1)
        if (cpv1main != null) {
            id = R.id.cbh2
            val cpv2 = rootView.findViewById<CircularProgressView>(R.id.cbh2)
            if (cpv2 != null) {
                id = R.id.cbh3
                val cpv3 = rootView.findViewById<CircularProgressView>(R.id.cbh3)
                if (cpv3 != null) {
                    // Content is set only after all three views are found. The cast assumes the
                    // layout's root is a ScrollView.
                    setContentView(rootView as ScrollView)
                    cpv3.setProgress(30F, "30%")
                    TraceMachine.exitMethod()
                    return
                }
            }
        }
        // This is reached only when a lookup returns null, and the message holds the resource name
        // of that id.
        throw NullPointerException(rootView.resources.getResourceName(id).
        let { "Missing required view with ID: ".plus(it) })
    }

    override fun onStart() {
        super.onStart()
        ApplicationStateMonitor.getInstance().activityStarted();
    }

    override fun onStop() {
        super.onStop()
        ApplicationStateMonitor.getInstance().activityStopped();
    }

}
