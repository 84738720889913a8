/*
 * Shows or hides the main activity's bottom navigation bar when EventsViewModel emits the matching
 * event; any other event, and null, is ignored.
 */
package app.base

import androidx.lifecycle.Observer
import app.image.glide.hide
import app.image.glide.show
import com.dalvevan.mobile.norririx.main.EventsViewModel
import com.dalvevan.mobile.norririx.main.MainActivity

class MainEventObserver2(private val activity: MainActivity) : Observer<EventsViewModel.Event?> {

    override fun onChanged(event: EventsViewModel.Event?) {
        when (event) {
            EventsViewModel.Event.EVENT_SHOW_NAV_BAR -> activity.binding.bottomNavigationView.show()
            EventsViewModel.Event.EVENT_HIDE_NAV_BAR -> activity.binding.bottomNavigationView.hide()
            else -> {
            }
        }
    }
}
