/*
 * Ties the CMS remote-data interactor to the base view model's lifecycle. The interactor is
 * cancelled when the view model is cleared, and each fetch passes the query and refresh flag
 * straight to it.
 */
package app.cache.cms

import app.base.BaseUseCaseViewModel
import app.cms.events.Resource
import app.di.adapters.CmsInteractor

class CmsDataPresenter internal constructor(private val cmsRemoteDataUseCase: CmsInteractor) : BaseUseCaseViewModel<Unit, Boolean>(cmsRemoteDataUseCase) {
    override fun onCleared() {
        cmsRemoteDataUseCase.cancel()
        super.onCleared()
    }

    override fun fetchData(query: Unit, refresh: Boolean) {
        // Loading is posted only when the base class holds no use case; the interactor is invoked
        // in both cases.
        if (this.useCase == null) {
            this.postResource(Resource.Loading())
        }
        cmsRemoteDataUseCase(query, refresh)
    }
}
