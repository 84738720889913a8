/*
 * Forwards holdings results to one failure callback and one success callback, filtered by cached
 * state. On an error, onData runs when alwaysInvoke is set or the error has no cache. Variants
 * other than Error and Success are ignored.
 */
package app.account.login

import androidx.lifecycle.Observer
import app.util.Either
import com.symetia.android.myt.services.repository.Failure

class ConditionalObserver<T>(
    var alwaysInvoke: Boolean,
    var onData: (Failure) -> Unit,
    var onFallback: () -> Unit
) : Observer<Either<Failure, T>> {

    override fun onChanged(it: Either<Failure, T>) {
        when (it) {
            is Either.Error -> {
                if (alwaysInvoke) {
                    onData(it.failure())
                } else if (!it.hasCache) {
                    onData(it.failure())
                }
            }

            is Either.Success -> {
                // With alwaysInvoke false every success calls onFallback; with true, long-cached
                // data is skipped.
                when (alwaysInvoke) {
                    false -> {
                        onFallback()
                    }

                    else -> if (!it.isLongCacheData) onFallback()
                }
            }

            else -> {}
        }
    }
}
