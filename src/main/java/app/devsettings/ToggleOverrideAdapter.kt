/*
 * Binds each FeatureToggleSwitch to a row holding a switch and a label. The switch shows the key,
 * checked value and enabled state, and the label shows the description. A new
 * ToggleCheckedChangeListener on each bind writes pressed changes back to toggles and the
 * repository. Text is black only for an enabled, checked switch and tertiary otherwise.
 */
package app.devsettings

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.cms.CmsRepository2
import app.ui.binding2.ConstraintLayoutSwitchBinding
import com.dalvevan.mobile.norririx.R

/**
 * repo is reached by ToggleCheckedChangeListener through adapter.repo. Because toggles is a var,
 * the list can be replaced, and getItemCount reads its current size.
 */
class ToggleOverrideAdapter(var toggles: List<FeatureToggleSwitch>, val repo: CmsRepository2) :
    RecyclerView.Adapter<ToggleOverrideAdapter.ToggleRowViewHolder>() {

    class ToggleRowViewHolder(val binding: ConstraintLayoutSwitchBinding) :
        RecyclerView.ViewHolder(binding.root)

    override fun getItemCount(): Int = toggles.size

    override fun onBindViewHolder(holder: ToggleRowViewHolder, index: Int) {
        with(holder.binding) {
        // The key is stored as the switch text because the listener reads it back from there when
        // saving.
        toggleSwitch.text = toggles[index].key
        labelText.text = toggles[index].description.toString()
        // isChecked is set while the recycled view still holds the previous listener. That
        // listener ignores the change because the switch is not pressed.
        toggleSwitch.isChecked = toggles[index].value
        toggleSwitch.isEnabled = toggles[index].enabled
        // The listener captures this position, so it updates toggles at the index this row was
        // bound to.
        toggleSwitch.setOnCheckedChangeListener(ToggleCheckedChangeListener(this@ToggleOverrideAdapter, index))
        if(toggleSwitch.isEnabled){
            if(toggleSwitch.isChecked){
                toggleSwitch.setTextColor(
                    ContextCompat.getColor(toggleSwitch.context, R.color.black)
                )
            }else{
                toggleSwitch.setTextColor(
                    ContextCompat.getColor(toggleSwitch.context, R.color.textTertiary)
                )
            }
        }else{
            // A disabled switch is tertiary whether it is checked or not.
            toggleSwitch.setTextColor(
                ContextCompat.getColor(toggleSwitch.context, R.color.textTertiary)
            )
        }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ToggleRowViewHolder {
        // The row is inflated without attaching it to the parent, because RecyclerView adds the
        // view itself.
        val myView = LayoutInflater.from(parent.context).inflate(R.layout.override_toggle_row_item, parent, false)
        return ToggleRowViewHolder(ConstraintLayoutSwitchBinding.bind(myView))
    }
}
