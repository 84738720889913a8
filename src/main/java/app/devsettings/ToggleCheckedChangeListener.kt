/*
 * Reacts to a feature toggle switch in the override list. It saves the new state through the
 * adapter's repository DAO, updates the in-memory toggle at its row index, and recolors the text.
 * The adapter creates one listener per bind, so index refers to the row that was last bound to
 * this switch.
 */
package app.devsettings

import android.widget.CompoundButton
import androidx.core.content.ContextCompat
import com.dalvevan.mobile.norririx.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ToggleCheckedChangeListener(
    val adapter: ToggleOverrideAdapter,
    val index: Int
) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Changes made while the switch is not pressed are skipped, such as setting isChecked in
        // onBindViewHolder.
        if(compoundButton.isPressed) {
            // The button text is the toggle key set in onBindViewHolder. The database is written
            // off the main thread.
            val key = compoundButton.text.toString()
            CoroutineScope(Dispatchers.IO).launch {
                adapter.repo.dataSource.cmsFeatureToggleDao.setFeatureToggle(key, isChecked)
            }
            // The adapter list is kept in step with the switch so that rebinding this row shows
            // the new value.
            adapter.toggles[index].value = isChecked
            // These colors match onBindViewHolder for an enabled switch: black when checked and
            // tertiary when unchecked.
            if (isChecked) {
                compoundButton.setTextColor(
                    ContextCompat.getColor(compoundButton.context, R.color.black)
                )
            }
            else {
                compoundButton.setTextColor(
                    ContextCompat.getColor(compoundButton.context, R.color.textTertiary)
                )
            }
        }
    }

}
