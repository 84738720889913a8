/*
 * Returns every service message stored in the CMS data source and reports a database error when
 * none are stored.
 */
package app.di.adapters

import app.cms.CmsRepository2
import app.usecase.base.UseCase
import com.symetia.android.myt.services.repository.Failure
import app.util.Either

internal class CmsAllUseCase(private val cmsRepo: CmsRepository2) :
    UseCase<Any, Unit>() {
    override suspend fun execute(params: Unit, fromCache: Boolean): Either<Failure, Any> {
        // An empty list is treated as a failure, so callers never receive an empty success.
        cmsRepo.dataSource.getServiceMessages().let { return if(it.isNotEmpty()) Either.Success(it) else Either.Error(Failure.DatabaseError()) }
    }
}
