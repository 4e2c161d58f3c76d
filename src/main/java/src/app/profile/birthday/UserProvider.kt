package app.profile.birthday

import com.zenrodor.framework.domain.User

class UserProvider(var owner:UserFragment): () -> User? {
    /**
     * Supplies the user built for display. It may be null.
     */
    override fun invoke(): User? {
        return UserFragment.createUiDisplay(owner)
    }
}
