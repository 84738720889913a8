package app.devsettings

import android.view.View
import app.ui.binding2.SettingsFormBinding

/**
 * Clears the cached MSISDN data and saves the service id typed into the form.
 */
class ServiceIdClickListener(val binding: SettingsFormBinding, val fragment: TestMsisdnFragment): View.OnClickListener
{
    override fun onClick(v: View?)
    {
        // The cache is cleared before the typed service id is saved, and both happen on every
        // click.
        fragment.clearMsisdnCache(fragment.context)
        fragment.saveServiceId(binding.autoCompleteServiceId.text.toString())
    }
}
