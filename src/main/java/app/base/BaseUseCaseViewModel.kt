/*
 * Turns results of an optional ResilienceUseCase into Resource values published on two LiveData
 * streams. When a use case is given, init attaches a UseCaseObserver to its results, which feeds
 * publishResponse; onCleared cancels the use case and detaches the observer. requestData decides
 * whether to call fetchData, which subclasses override to start work. Every outcome goes through
 * postResource, which writes the same resource to both streams.
 */
package app.base

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import app.cms.events.Resource
import app.usecase.base.ResilienceUseCase
import app.util.Either
import app.util.SingleEventLiveData
import com.symetia.android.myt.services.repository.Failure

// P=TRequest, T=TResponse
abstract class BaseUseCaseViewModel<P, T>(
        val useCase: ResilienceUseCase<T, *>? = null
) : ViewModel() {

    /**
     * Exposed as LiveData, but postResource casts it back to MutableLiveData to write it.
     */
    var mutableResult: LiveData<Resource<T>> = MutableLiveData<Resource<T>>()
    val singleEvent: LiveData<Resource<T>> = SingleEventLiveData<Resource<T>>()

    /**
     * Only initialized when useCase is non-null, and onCleared reads it only under that same
     * check.
     */
    lateinit var useCaseLiveDataObserver: Observer<Either<Failure, T>>

    /**
     * observeForever is not tied to any lifecycle, so the observer stays attached until onCleared
     * removes it.
     */
    init {
        if (useCase != null) {
            useCaseLiveDataObserver = UseCaseObserver(this)
            useCase.results.observeForever(useCaseLiveDataObserver)
        }
    }

    public override fun onCleared() {
        useCase?.cancel()
        if (useCase != null)
            useCase.results?.removeObserver(useCaseLiveDataObserver)
    }

    /**
     * Called by UseCaseObserver for each result the use case emits.
     */
    fun publishResponse(eitherResponse: Either<Failure, T>) {
        // Success becomes PlainData (more is coming) when isLongCacheData, else FlaggedData flagged
        // with fromServer; errors become FailureDetail when hasCache, else FailureSummary.
        when (eitherResponse) {
            is Either.Success ->
                if (eitherResponse.isLongCacheData) postResource(Resource.PlainData(eitherResponse.data)) else
                    postResource(Resource.FlaggedData(eitherResponse.data, eitherResponse.fromServer))
            is Either.Error ->
                if (eitherResponse.hasCache) postResource(Resource.FailureDetail(eitherResponse.failure)) else
                    postResource(Resource.FailureSummary(eitherResponse.failure))
            is Either.LoadingResult -> postResource(Resource.Loading())
        }
    }

    /**
     * The base version posts Loading only when there is no use case; with a use case and no
     * override, nothing is posted.
     */
    open fun fetchData(request: P, force: Boolean) {
        if (useCase == null) postResource(Resource.Loading())
    }

    /**
     * Example: while mutableResult holds Loading, a second call posts Loading again and does not
     * call fetchData, so repeated calls during a load start no new fetch.
     */
    fun requestData(request: P? = null, forceRefresh: Boolean = false) {
        if (mutableResult.value is Resource.Loading) {
            postResource(Resource.Loading())
        } else {
            // Without a request, Unit is passed on as the request
            if (request == null) fetchData(Unit as P, forceRefresh) else fetchData(request, forceRefresh)
        }
    }

    /**
     * Setting value on a MutableLiveData must happen on the main thread, and each observer sees
     * the resource at once.
     */
    fun postResource(resource: Resource<T>) {
        (mutableResult as MutableLiveData<Resource<T>>).value = resource
        (singleEvent as SingleEventLiveData<Resource<T>>).value = resource
    }

}
