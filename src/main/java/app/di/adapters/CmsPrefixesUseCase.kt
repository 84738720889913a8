/*
 * Looks up CMS contents by group for each prefix in turn and returns the combined map, or a
 * database error when the map ends up empty.
 */
package app.di.adapters

import android.util.ArrayMap
import app.cms.CmsRepository2
import app.usecase.base.UseCase
import com.symetia.android.myt.services.repository.Failure
import app.util.Either

internal class CmsPrefixesUseCase(private val cmsRepo: CmsRepository2) :
    UseCase<Map<String, String>, Array<String>>() {
    override suspend fun execute(prefixes: Array<String>, fromCache: Boolean): Either<Failure, Map<String, String>> {
        // Merges the contents found under every prefix into one map
        val result = ArrayMap<String, String>()
        val dataSource = cmsRepo.dataSource
        // Because putAll overwrites, a key found under several prefixes keeps the value from the
        // last prefix: for prefixes ["a", "b"] both holding key k, the value from "b" wins.
        prefixes.forEach { prefix ->
            dataSource.cmsContentsDao.getCmsContentsByGroup(prefix).let { dataSource.getContentsMap(it).let { result.putAll(it) } }
        }
        // An empty prefixes array skips the loop, so it also yields the database error.
        return if(result.isNotEmpty()) Either.Success(result) else Either.Error(Failure.DatabaseError())
    }
}
