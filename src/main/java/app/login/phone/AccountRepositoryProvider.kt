package app.login.phone

import app.client.account.login.model.AccountRepository

/**
 * Used as a lazy initializer. Each invoke builds a new AccountRepository.
 */
object AccountRepositoryProvider : () -> AccountRepository {
    override fun invoke(): AccountRepository {
        return AccountRepository()
    }
}
