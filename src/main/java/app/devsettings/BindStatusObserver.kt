/*
 * When an observed Boolean arrives true, it asks the fragment's refresh-token view model to fetch;
 * false does nothing.
 */
package app.devsettings

import androidx.lifecycle.Observer

class BindStatusObserver<T>(private val owner: TestMsisdnFragment) : Observer<T> {
    override fun onChanged(t: T) {
        val bool = t as Boolean
        if (bool) {
            val refreshTokenViewModel = owner.msisdnRefreshTokenViewModel
            refreshTokenViewModel.requestData()
        }
    }
}
