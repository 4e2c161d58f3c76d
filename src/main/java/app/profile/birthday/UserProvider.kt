package app.profile.birthday

import com.zenrodor.framework.domain.User

class UserProvider(var owner:UserFragment): () -> User? {
    /**
     * Supplies the fragment's current user. It may be null.
     */
    override fun invoke(): User? {
        return owner.user
    }
}
