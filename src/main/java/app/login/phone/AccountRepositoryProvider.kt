/*
 * Factory for lazy(): each invoke builds a new AccountRepository.
 */
package app.login.phone

import app.login.api.LoginManager2 as AccountRepository

object AccountRepositoryProvider : () -> AccountRepository {
    override fun invoke(): AccountRepository {
        return AccountRepository()
    }
}
