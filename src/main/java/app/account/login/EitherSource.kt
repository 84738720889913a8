package app.account.login

/**
 * The view model that the handlers of the stored-accounts result report to.
 */
class EitherSource(val loginViewModel: LoginViewModel)
