package app.caldador

import app.util.Either

/**
 * Callback passed to the setup auto recharge use case; forwards each result
 * to [SetupCaldaDorQuery.handleData].
 */
class HandleDataFunction(private val query: SetupCaldaDorQuery) :
    (Either) -> Unit {
    override fun invoke(either: Either) {
        // Every result the use case delivers goes to handleData unchanged.
        query.handleData(either)
    }
}
