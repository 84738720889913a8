/*
 * Builds the card view list screen and checks that all twelve expected card views are present in
 * the inflated layout. The lookups only verify presence: their results are dropped, and a missing
 * view throws a NullPointerException naming its resource. The method body is wrapped in a New
 * Relic trace, and the inflated ScrollView is returned as the fragment's view.
 */
package app.cardview.example

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import androidx.fragment.app.Fragment
import com.dalvevan.mobile.norririx.R
import com.newrelic.agent.android.api.v2.TraceFieldInterface
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.tracing.Trace
import com.newrelic.agent.android.tracing.TraceMachine
import com.symetia.android.myt.views.BasicMYTCardViewTemplate
import com.symetia.android.myt.views.MediaMYTCardViewTemplate
import com.symetia.android.myt.views.MytCardView

@Instrumented
class CardViewFragment : Fragment(), TraceFieldInterface {

    // The trace handed in by the agent is not kept; onCreateView traces without it.
    override fun _nr_setTrace(trace: Trace?) {
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        try{
            // Swallowing NoSuchFieldError lets the view be created even when the trace call fails
            // that way.
            TraceMachine.enterMethod(null, "MytCardViewFragment#onCreateView", null)
        }catch (e: NoSuchFieldError){
        }
        // Skipped when the fragment has no activity.
        activity?.title = "Card view list screen"
        // The container is passed only to supply layout params; the fragment framework attaches
        // the returned view itself.
        val view = inflater.inflate(R.layout.fragment_myt_cardview, container, false)

        // Every card view of the layout is required
        fun missing(id: Int): Nothing =
            throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        // Each lookup stands alone and their order does not matter; the first missing ID ends the
        // method with the exception.
        view.findViewById<BasicMYTCardViewTemplate>(R.id.iconBodyCTABasicCardView)
            ?: missing(R.id.iconBodyCTABasicCardView)
        view.findViewById<BasicMYTCardViewTemplate>(R.id.iconTitleSubtitleBasicCardView)
            ?: missing(R.id.iconTitleSubtitleBasicCardView)
        view.findViewById<BasicMYTCardViewTemplate>(R.id.iconTitleSubtitleBodyCTALongTextBasicCardView)
            ?: missing(R.id.iconTitleSubtitleBodyCTALongTextBasicCardView)
        view.findViewById<BasicMYTCardViewTemplate>(R.id.iconTitleSubtitleCTABasicCardView)
            ?: missing(R.id.iconTitleSubtitleCTABasicCardView)
        view.findViewById<MediaMYTCardViewTemplate>(R.id.imageCTAMediaCardView)
            ?: missing(R.id.imageCTAMediaCardView)
        view.findViewById<MytCardView>(R.id.shadow1ExpandCardView)
            ?: missing(R.id.shadow1ExpandCardView)
        view.findViewById<MytCardView>(R.id.shadow5cardView)
            ?: missing(R.id.shadow5cardView)
        view.findViewById<MediaMYTCardViewTemplate>(R.id.titleSubtitleAnimCTAMediaCardView)
            ?: missing(R.id.titleSubtitleAnimCTAMediaCardView)
        view.findViewById<BasicMYTCardViewTemplate>(R.id.titleSubtitleBasicCardView)
            ?: missing(R.id.titleSubtitleBasicCardView)
        view.findViewById<BasicMYTCardViewTemplate>(R.id.titleSubtitleChevronBasicCardView)
            ?: missing(R.id.titleSubtitleChevronBasicCardView)
        view.findViewById<MediaMYTCardViewTemplate>(R.id.titleSubtitleImageCTAMediaCardView)
            ?: missing(R.id.titleSubtitleImageCTAMediaCardView)
        view.findViewById<MediaMYTCardViewTemplate>(R.id.titleSubtitleImageMediaCardView)
            ?: missing(R.id.titleSubtitleImageMediaCardView)

        // The layout root must be a ScrollView, or this cast throws before the trace is closed.
        val scrollView = view as ScrollView
        // Closes the trace opened at the top just before the view is returned.
        TraceMachine.exitMethod()
        return scrollView
    }

    /**
     * onStart and onStop only forward to the superclass; no work is tied to them.
     */
    override fun onStart() {
        super.onStart()

    }

    override fun onStop() {
        super.onStop()

    }

}
