/*
 * Reads CMS contents whose names match the given keys and converts them into a name-to-text map
 * using the data source's helper.
 */
package app.di.adapters

import app.cms.CmsRepository2
import app.usecase.base.UseCase
import com.symetia.android.myt.services.repository.Failure
import app.util.Either

internal class CmsKeysUseCase(private val cmsRepo: CmsRepository2) :
    UseCase<Map<String, String>, Array<String>>() {
    override suspend fun execute(keys: Array<String>, fromCache: Boolean): Either<Failure, Map<String, String>> {
        return with(cmsRepo.dataSource){
            val entities = cmsContentsDao.getCmsContentsByNames(keys)
            // If no entity matches any key, the result is a database error rather than an empty
            // map.
            if (entities.isNotEmpty()) Either.Success(getContentsMap(entities))
            else Either.Error(Failure.DatabaseError())
        }
    }
}
