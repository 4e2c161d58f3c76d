/*
 * Holds the user id whose profile is shown and starts two loads for it. One is a user query
 * through the Apollo client, observed by UserInfoObserver with the default background executor and
 * published into resultLiveData. The other is a VallaRiaRepository load when the id passes
 * isNumeric. setUserId calls a() on any earlier user subscription before replacing it, and
 * onCleared calls a() on both subscription fields.
 */
package app.user.viewmodel

import app.graphql.VallaRiaInfoQuery
import app.graphql.FlashUserQuery
import common.thread.BackgroundExecutor
import app.resources.strings2.util.CollectionUtils as TextChecks
import e.n.c.network.ApolloClientUtils
import app.resources.strings2.util.CollectionUtils
import user.profile.UserProfile
import app.flash.match.request.VallaRiaRepository
import androidx.lifecycle.MutableLiveData
import e.n.c.cement.viewmodel.BaseViewModel
import e.b.a.h_2
import e.b.a.m_2

class UserViewModel : BaseViewModel() {

    val resultLiveData: MutableLiveData<UserProfile> = MutableLiveData()
    private var userSubscription: m_2<FlashUserQuery.Data>? = null
    private var profileSubscription: m_2<VallaRiaInfoQuery.VallaRiaInfoData>? = null

    private var userId: String? = null

    fun setUserId(uid: String) {
        this.userId = uid
        userSubscription?.a()
        // For a null or empty id no new query is made, and the old subscription reference stays in
        // the field.
        if (!this.userId.isNullOrEmpty()) {
            this.userId?.run {
                userSubscription = ApolloClientUtils.getInstance().getApolloClient()
                    .a(FlashUserQuery.builder().userId(this).build())
            }
            userSubscription?.a(
                h_2(
                    UserInfoObserver(this),
                    BackgroundExecutor.getDefault()
                )
            )
        }

        // Runs even for an empty id, where loadUserInfo returns at once.
        loadUserInfo()
    }

    fun loadUserInfo() {
        if (this.userId.isNullOrEmpty()) {
            return
        }

        userId?.run {
            // The repository gets a one-element list, and only for ids that
            // CollectionUtils.isNumeric accepts.
            if (TextChecks.isNumeric(this)) {
                VallaRiaRepository.loadUsers(CollectionUtils.newList(this))
            }
        }
    }

    override fun onCleared() {
        userSubscription?.a()
        profileSubscription?.a()
    }
}
