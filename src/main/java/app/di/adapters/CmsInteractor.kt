/*
 * Starts a CMS fetch whose results reach subscribers through the inherited updateData callback
 * instead of a return value.
 */
package app.di.adapters

import app.cms.CmsRepository2
import app.usecase.base.ResilienceUseCase

internal class CmsInteractor(private val cmsRepo: CmsRepository2): ResilienceUseCase<Boolean, Any>() {

    override suspend fun execute(params: Any, fromCache: Boolean) {
        cmsRepo.fetchCms(::updateData)
    }

}
