package app.base

import android.util.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.cms.events.Resource
import app.usecase.base.ResilienceUseCase
import app.util.Either
import app.util.SingleEventLiveData
import com.symetia.android.myt.services.repository.Failure

/**
 * Keeps one use case, observer and LiveData per string key, so one view model can run independent
 * requests.
 */
abstract class UseCaseViewModel<P, T> : ViewModel() {

    val liveDataByKey = ArrayMap<String, MutableLiveData<Resource<T>>>()
    private val useCaseByKey = ArrayMap<String, ResilienceUseCase<T, P>>()
    private val observerByKey = ArrayMap<String, Observer<Either<Failure, T>>>()

    protected abstract fun createUseCase(): ResilienceUseCase<T, P>

    override fun onCleared() {
        // Iterate over a snapshot, since entries are removed from the map inside the loop (taken
        // by iterating: ArrayMap's entry set cannot be copied into an array)
        useCaseByKey.toList().forEach { (key, useCase) ->
            liveDataByKey.remove(key)
            (useCase as? ResilienceUseCase<*, *>)?.cancel()
            // The key is removed from all three maps, so a later register rebuilds it from
            // scratch.
            observerByKey.remove(key)
            useCaseByKey.remove(key)
        }
    }

    /**
     * Returns null for a key that was never registered or was cleared.
     */
    fun getUseCase(key: String): ResilienceUseCase<T, P>? =
        if (useCaseByKey.containsKey(key)) useCaseByKey.getValue(key) else null

    fun register(key: String) {
        // Registration is skipped only when all three maps hold the key; a partial entry is fully
        // replaced.
        if (liveDataByKey.contains(key)
            && useCaseByKey.contains(key)
            && observerByKey.contains(key)
        ) return

        // Each result is delivered once to observers.
        liveDataByKey[key] = SingleEventLiveData()
        useCaseByKey[key] = createUseCase()
        // The LiveData is looked up on every emission, so results that arrive after its removal
        // are dropped.
        observerByKey[key] = Observer { result ->
            val liveData = liveDataByKey[key]
            when (result) {
                is Either.LoadingResult -> {
                    // postValue lets results arrive from background threads.
                    liveData?.postValue(Resource.Loading())
                }

                is Either.Error -> {
                    // hasCache picks FailureDetail over FailureSummary.
                    if (result.hasCache)
                        liveData?.postValue(Resource.FailureDetail(result.failure))
                    else
                        liveData?.postValue(Resource.FailureSummary(result.failure))
                }

                is Either.Success -> {
                    // Long-cache results (more is coming) are PlainData; others keep fromServer in FlaggedData.
                    if (result.isLongCacheData)
                        liveData?.postValue(Resource.PlainData(result.data))
                    else
                        liveData?.postValue(Resource.FlaggedData(result.data, result.fromServer))
                }
            }
        }
        // observeForever is not tied to any lifecycle.
        useCaseByKey.getValue(key).results.observeForever(observerByKey.getValue(key))
    }

}
