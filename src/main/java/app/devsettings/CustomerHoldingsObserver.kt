/*
 * Shows the progress and result of a customer-holdings request on the test fragment. The shared
 * loading bar shows while the request runs. When the request ends, the bar hides and the holdings
 * text or a failure string is written.
 */
package app.devsettings

import androidx.lifecycle.Observer
import app.cms.events.Resource
import app.image.glide.hide
import app.image.glide.show
import com.dalvevan.mobile.norririx.R
import com.symetia.android.myt.services.model.CustomerHoldings

class CustomerHoldingsObserver<T>(private val owner: TestMsisdnFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val result = t as Resource<*>
        val binding = owner.binding
        // Any other Resource state is ignored and leaves the views as they were.
        when (result) {
            is Resource.Loading -> binding.loadingBar.show()
            is Resource.Data -> {
                binding.loadingBar.hide()
                // A null value or null holdings still reaches toString through the safe call, so
                // the text reads "null" rather than staying blank.
                val customerHoldings = result.value as CustomerHoldings?
                val title = customerHoldings?.customerHoldings.toString()
                binding.msisdnCustomerHoldingsText.text = title
            }

            is Resource.FailureSummary -> {
                binding.loadingBar.hide()
                binding.msisdnCustomerHoldingsText.text = owner.getString(R.string.failed)
            }

            else -> {}
        }
    }
}
