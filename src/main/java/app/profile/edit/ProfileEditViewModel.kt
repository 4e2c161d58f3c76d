/*
 * Backs the profile screens: it loads a user into currentUser, records visits to other users'
 * profiles, saves edits through AddUserProfileMutation, queries visitors near the current location
 * and uploads avatar images. Requests go through the Apollo client, UserFetcher or ImageUploader,
 * and their results reach the small callback classes in this package, which keep a reference back
 * to this view model. Saves and uploads set loadingState to 1 before starting.
 */
package app.profile.edit

import android.text.TextUtils
import app.account.AccountManager
import e.n.c.cement.viewmodel.BaseViewModel
import app.data.model.Gender
import app.data.model.ProfileInfo
import app.data.model.UserSummary
import app.graphql.AddUserProfileMutation
import app.graphql.GetVisitorListQuery
import app.graphql.VisitProfileMutation
import app.location.LocationHelper
import e.n.c.network.ApolloClientUtils
import app.net.upload.FileType
import app.net.upload.ImageUploader
import app.user.fetch.UpdateUserCallback
import app.user.fetch.UserFetcher
import c.A.N
import androidx.lifecycle.MutableLiveData
import com.zenrodor.framework.domain.Image
import com.zenrodor.framework.domain.OlaaTag
import com.zenrodor.framework.domain.ProfileVisitor
import com.zenrodor.framework.domain.User
import e.b.a.a.f_2
import e.b.a.c.a_2
import e.b.a.h_2
import com.galravan.photon.push.util.FileUtils
import common.thread.BackgroundExecutor
import app.base.util.thread.ThreadUtils
import visitor.callback.ProfileResponseHandler
import java.io.File

class ProfileEditViewModel : BaseViewModel() {
    val uploadStatus = MutableLiveData<Int?>()
    /**
     * Written by UserLoadCallback and SelfUserCallback, whether the user came from cache or
     * network.
     */
    val currentUser = MutableLiveData<User?>()
    /**
     * Written by ImageUploadCallback at each upload stage, with status 1, 3 or 2 already set on
     * the Image.
     */
    val uploadedImage = MutableLiveData<Image>()
    val profileVisitor = MutableLiveData<ProfileVisitor>()

    /**
     * Always uses UserLoadCallback with argument 2, so the block check in SelfUserCallback never
     * runs for this path.
     */
    fun loadUser(userId: String) {
        UserFetcher.loadUser(userId, UserLoadCallback(this), 2)
    }

    /**
     * For one's own id this passes 1 to loadUserWithPolicy, where openProfile passes 2; another
     * user's profile falls back to loadUser and, unlike openProfile, records no visit.
     */
    fun refreshUser(userId: String) {
        if (TextUtils.equals(AccountManager.getInstance().userId, userId)) {
            UserFetcher.loadUserWithPolicy(userId, SelfUserCallback(this), 1)
        } else {
            //Other User
            loadUser(userId)
        }
    }

    fun openProfile(userId: String) {
        if (TextUtils.equals(AccountManager.getInstance().userId, userId)) {
            //self
             UserFetcher.loadUserWithPolicy(userId, SelfUserCallback(this), 2)
        } else {
            //Other User
            loadUser(userId)
        }
        // Only another user's profile is reported as visited; opening your own skips visitProfile.
        if (!TextUtils.equals(userId, AccountManager.getInstance().userId)) {
            visitProfile(userId)
        }
    }

    fun visitProfile(uid: String) {
        // The result goes to VisitProfileCallback, which only logs it, on BackgroundExecutor's
        // handler.
        ApolloClientUtils.getInstance().apolloClient.a<VisitProfileMutation.VisitProfileData>(VisitProfileMutation.builder()
                .uid(uid).build()).a(a_2.a).a(h_2(
                VisitProfileCallback(), BackgroundExecutor.getHandler()))
    }

    /**
     * Sends all editable fields of editUser in one AddUserProfileMutation; the response goes to
     * UpdateUserCallback wrapping EditUserCallback.
     */
    fun saveProfile(editUser: User) {
        loadingState.setValue(1)
        val callback = EditUserCallback(this)
        //Init request params
        //Interests
        val displayInterests: List<OlaaTag>? = editUser.interests
        // Stays null when editUser.interests is null, so null rather than an empty list is sent;
        // otherwise each tag keeps its id and display name.
        var interests: MutableList<UserSummary>? = null
        if (displayInterests != null) {
            interests = ArrayList()
            for (interest in displayInterests) {
                val displayName = interest.displayName
                N.a(displayName, "displayName == null")
                interests.add(UserSummary(
                        f_2.a(interest.id),
                        displayName))
            }
        }
        // age, avatarId and tagIdList are built with the no-argument f_2.a() and carry no value
        // from editUser.
        val age: f_2<String> = f_2.a()
        val birthday: f_2<Any> = f_2.a(editUser.birthday)
        // Only User.Gender.FEMALE maps to Gender.FEMALE; every other value is sent as Gender.MALE.
        val gender: f_2<Gender> = f_2.a(if (editUser.gender == User.Gender.FEMALE) Gender.FEMALE else Gender.MALE)
        val location: f_2<String> = f_2.a(editUser.location)
        val hometown: f_2<String>  = f_2.a(editUser.hometown)
        val language: f_2<List<String>> = f_2.a(editUser.languages)
        val religion: f_2<String> = f_2.a(editUser.religion)
        val career: f_2<String> = f_2.a(editUser.career)
        val education: f_2<String> = f_2.a(editUser.education)
        val interestsInput: f_2<List<UserSummary?>?>? = f_2.a(interests)
        val signature: f_2<String> = f_2.a(editUser.signature)
        val photoIdList: f_2<List<String>> = f_2.a(editUser.photoIds)
        val avatarId: f_2<String>  = f_2.a()
        val tagIdList: f_2<List<String>> = f_2.a()
        val nickName: f_2<String>  = f_2.a(editUser.username)
        val profileInfo = ProfileInfo(nickName, age, birthday, gender, location, hometown, language,
                religion, career, education, signature, avatarId, photoIdList, tagIdList, interestsInput)
        ApolloClientUtils.getInstance().apolloClient.a<AddUserProfileMutation.AddUserProfileData>(AddUserProfileMutation.builder()
                .input(profileInfo).build())
                .a(a_2.a).a(h_2(UpdateUserCallback(callback),
                        BackgroundExecutor.getHandler()))
    }

    /**
     * Sends GetVisitorListQuery with the current coordinates; with no known location both lat and
     * lng are null. The response reaches LocationUpdateCallback through ProfileResponseHandler.
     */
    fun updateLocation() {
        val callback = LocationUpdateCallback(this)
        val gps = LocationHelper.currentLocation
        val lat = gps?.latitude
        val lng = gps?.longitude
        val request = ApolloClientUtils.getInstance().apolloClient.a<GetVisitorListQuery.Data>(GetVisitorListQuery.Builder()
                .after(null).lat(lat).lng(lng).build()).a(a_2.a)
        request.a(h_2(ProfileResponseHandler(callback),
                BackgroundExecutor.getHandler()))
    }

    /**
     * Sets loadingState to 1; ImageUploadCallback sets it back to 2 on either outcome.
     */
    fun uploadAvatar(path: String, index: Int, fileKey: String) {
        loadingState.setValue(1)
        // The same map, holding the file under the key file, goes to both the uploader and the
        // callback.
        val params = LinkedHashMap<String, File>()
        params["file"] = FileUtils.newFile(path)
        val startTime = System.currentTimeMillis()
        ImageUploader.compressAndUpload(
                params, FileType.IMG, "profile", null, ImageUploadCallback(
                this, path, index, startTime, fileKey, params))
    }

    /**
     * Hands ErrorReportTask to ThreadUtils.execute with argument 2 instead of running it inline.
     */
    fun reportError(file: Map<String, File>, errorMsg: String?) {
        ThreadUtils.execute(2, ErrorReportTask(file, errorMsg))
    }
}
