package app.util

/**
 * The result of a load: a failure, a value, or the loading state shown while a value is on its way.
 * A Success carries whether cached data is old enough to be fetched again (isLongCacheData) and whether it came
 * fresh from the server (fromServer); an Error whether cached data was there before it (hasCache).
 */
sealed class Either<out L, out R> {

    data class Error<out L>(val failure: L, val hasCache: Boolean = false) : Either<L, Nothing>()

    data class Success<out R>(
        val data: R,
        val isLongCacheData: Boolean = false,
        val fromServer: Boolean = false
    ) : Either<Nothing, R>()

    object LoadingResult : Either<Nothing, Nothing>()

    /** The value of a Success; throws on any other result. */
    @Suppress("UNCHECKED_CAST")
    fun data(): R = (this as Success<R>).data

    /** The failure of an Error; throws on any other result. */
    @Suppress("UNCHECKED_CAST")
    fun failure(): L = (this as Error<L>).failure

    /** Runs [fnL] on an Error's failure or [fnR] on a Success's data and returns its result; Unit for LoadingResult. */
    fun fold(fnL: (L) -> Any, fnR: (R) -> Any): Any = when (this) {
        is Error -> fnL(failure)
        is Success -> fnR(data)
        is LoadingResult -> Unit
    }
}
