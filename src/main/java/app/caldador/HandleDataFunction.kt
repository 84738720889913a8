package app.caldador

import com.symetia.android.myt.services.repository.Failure
import app.util.Either

/**
 * Callback passed to the setup auto recharge use case; forwards each result
 * to [SetupCaldaDorQuery.handleData].
 */
class HandleDataFunction(private val query: SetupCaldaDorQuery) :
    (Either<Failure, Any?>) -> Unit {
    override fun invoke(either: Either<Failure, Any?>) {
        // Every result the use case delivers goes to handleData unchanged.
        query.publishResponse(either)
    }
}
