/*
 * Models a user profile that can be serialized and cloned, filled mainly by convert2User from an
 * OlaaUser query result. convert2User copies fields one by one, turns album entries into Image
 * objects through convertImage and convertAlbumToImage, and turns block flags into a keyed map
 * through convertBlockStatusMap. The computed properties and getTags read photos and interests on
 * every call and build fresh lists, so they reflect later edits. avatar is lateinit and must be
 * assigned, as convert2User does, before it is read.
 */
package com.zenrodor.framework.domain

import app.bridge.OlaaUser
import app.data.model.RelationState
import app.data.model.ReviewState
import app.log.StringIds
import common.util.DisplayUtils
import java.io.Serializable
import java.util.ArrayList

/**
 * As a data class, equals, hashCode and copy use only id and username, so two users with the same
 * id and username compare equal even when every other field differs.
 */
data class User(
    var id:String,
    var username:String,
):Serializable,Cloneable {
    var online: Boolean = false
    var lastOnlineTime: Long? = null
    var distance:Double?=null
    /**
     * Defaults to 0 rather than null, so it passes the age check in getTags unless null is
     * assigned.
     */
    var age:Int? = 0
    var nickname:String?=null
    var birthday:String?=null
    var birthdayDisplay:String?=null
    var city:String?=null
    var signature:String?=null
    var createdAt:String?=null
    var isVip:Boolean=false
    var likeCount:Int?=null
    var gender = Gender.UNKNOWN
    var career:String?=null
    var education:String?=null
    var hometown:String?=null
    var religion:String?=null
    var religionDisplay:String?=null
    var languages:List<String>?=null
    var languagesDisplay:List<String>?=null
    var interests:List<OlaaTag>?=null
    var photos:List<Image>?=null
    /**
     * Reading this before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var avatar:String
    var location:String?=null
    var autoM:Boolean=false
    var isBlock:Boolean=false
    var greetTo:Boolean=false
    var warning:String?=null
    var greetedFrom:Boolean=false
    var relation: RelationState=RelationState.STRANGER
    var accountType:ReviewState = ReviewState.NORMAL
    var momentCount:Int?=0
    var official:Boolean=false
    var phoneNumber:String?=""
    var address:String?=""
    /**
     * Holds only the flags that convertBlockStatusMap found non-null, so a missing key means no
     * value was given, not false.
     */
    var blockStatusMap:Map<String,Boolean>?=null
    enum class Gender {
        MALE,
        FEMALE,
        UNKNOWN,
    }

    /**
     * Returns an empty list when interests is null.
     */
    val likeTags: List<String>
        get() {
            val list = ArrayList<String>()
            if (interests != null) {
                var iterator: Iterator<*> = interests!!.iterator()
                while (iterator.hasNext()) {
                    val tag = iterator.next() as OlaaTag
                    list.add(tag.displayName)
                }
            }
            return list
        }

    val photoIds: List<String>
        get() {
            val ids = ArrayList<String>()
            if (!photos.isNullOrEmpty()){
                for (item in photos!!){
                    ids.add(item.id)
                }
                return ids
            }
                return ids

            }
    /**
     * Images whose middleUrl is null are skipped, so positions need not match photos: three photos
     * where the second lacks a middleUrl give two entries, from the first and third.
     */
    val middlePhotos: List<String>
        get() {
            val strs = ArrayList<String>()
            if (photos != null) {
                var iterator: Iterator<*> = photos!!.iterator()
                while (iterator.hasNext()) {
                    val image = iterator.next() as Image
                    if (image.middleUrl != null) {
                        strs.add(image.middleUrl!!)
                    }
                }
            }
            return strs
        }

    val thumbPhotos: List<String>
        get() {
            val strs = ArrayList<String>()
            if (photos != null) {
                var iterator: Iterator<*> = photos!!.iterator()

                while (iterator.hasNext()) {
                    val image = iterator.next() as Image
                    if (image.thumbnail != null) {
                        strs.add(image.thumbnail!!)
                    }
                }
            }
            return strs
        }

    /**
     * Comes from the first photo, not from the avatar field, and is null when photos is null or
     * empty.
     */
    val userAvatar: Image?
        get() = if (photos.isNullOrEmpty()) null else photos!![0]

    /**
     * Order is fixed: the gender word with age, then each like tag, career, education and
     * hometown, each prefixed with "# ". The gender-age tag and hometown are added only when from
     * equals "NearbyCell". Example: a FEMALE user aged 25 with interest Music, career Nurse and
     * hometown Lyon, from "NearbyCell", gives the female word plus " 25", "# Music", "# Nurse", "#
     * Lyon". Any gender other than FEMALE, UNKNOWN included, gets the male word.
     */
    fun getTags(from: String): List<String> {
        val tags = ArrayList<String>()
        if (age != null && "NearbyCell" == from) {
            if (isFemale) {
                tags.add(DisplayUtils.getString(StringIds.word_female) + " " + age)
            } else {
                tags.add(DisplayUtils.getString(StringIds.word_male) + " " + age)
            }
        }
        val likeTags = likeTags
        var iterator: Iterator<*> = likeTags.iterator()
        while (iterator.hasNext()) {
            val name = "# " + iterator.next() as String
            tags.add(name)
        }
        if (!career.isNullOrEmpty()) {
            tags.add("# $career")
        }
        if (!education.isNullOrEmpty()) {
            tags.add("# $education")
        }
        if (!hometown.isNullOrEmpty() && "NearbyCell" == from) {
            tags.add("# $hometown")
        }
        return tags
    }

    val isFemale: Boolean
        get() = gender == Gender.FEMALE

    val isMale: Boolean
        get() = gender == Gender.MALE

    fun setUserAccountType(type: ReviewState) {
        accountType = type
    }

    /**
     * Prints only a subset of the fields; phoneNumber and address are left out.
     */
    override fun toString(): String {
        return "User(" +
                "id='$id', " +
                "username='$username', " +
                "nickname=$nickname, " +
                "age=$age, " +
                "gender=$gender, " +
                "birthday=$birthday, " +
                "signature=$signature, " +
                "createdAt=$createdAt, " +
                "online=$online" +
                ")"
    }

    /**
     * Object.clone makes a shallow copy, so the clone shares the same lists, map and Image objects
     * with the original.
     */
    public override fun clone(): User {
        return super.clone() as User
    }

    companion object {
        /**
         * Returns null for null input; otherwise builds one new Image per album.
         */
        private fun convertAlbumToImage(albums: List<OlaaUser.Album>?): List<Image>? {
            if (albums != null) {
                val images = ArrayList<Image>()
                var iterator = albums.iterator()
                while (iterator.hasNext()) {
                    val album = iterator.next()
                    val image = Image()
                    image.id = album.id
                    image.middleUrl = album.mediumUrl
                    image.thumbnail = album.thumbnailUrl
                    image.facecropUrl = album.facecropUrl
                    image.originUrl = album.originalUrl
                    images.add(image)
                }
                return images
            } else {
                return null
            }
        }

        /**
         * Each call replaces any earlier map on the user.
         */
        private fun convertBlockStatusMap(user: User,msg:OlaaUser.BlockStatus){
            val blockStatusMap = mutableMapOf<String,Boolean>()
            msg.blockGreeting?.let { blockStatusMap["blockGreeting"] = it }
            msg.blockPublishMoment?.let { blockStatusMap["blockPublishMoment"] = it }
            msg.blockLikeMoment?.let { blockStatusMap["blockLikeMoment"] = it }
            msg.blockVallaRia?.let { blockStatusMap["blockVallaRia"] = it }
            user.blockStatusMap = blockStatusMap
        }
        /**
         * A null or empty album gives an empty list, so the photos set by convert2User are never
         * null.
         */
        private fun convertImage(queryUser: OlaaUser):List<Image>?{
            return if (queryUser.album == null || queryUser.album.isEmpty()){
                ArrayList()
            }else{
                convertAlbumToImage(queryUser.album)
            }
        }
        /**
         * The query's nickname becomes username, while the nickname field, address, distance,
         * relation and the greeting flags keep their defaults. Any gender other than FEMALE or
         * MALE maps to UNKNOWN.
         */
        fun convert2User(queryUser:OlaaUser):User{
            val user = User(queryUser.id, queryUser.nickname)
            user.age = queryUser.age
            if (queryUser.gender==app.data.model.Gender.FEMALE){
                user.gender = Gender.FEMALE
            }else if (queryUser.gender==app.data.model.Gender.MALE){
                user.gender = Gender.MALE
            }else{
                user.gender = Gender.UNKNOWN
            }
            user.birthday = queryUser.birthdayDate?.toString()
            user.signature = queryUser.signature
            user.createdAt = queryUser.createdAt?.toString()
            user.online = queryUser.online
            // lastOnlineTime stays null unless the source value is a Long.
            if (queryUser.lastOnlineTime is Long){
                user.lastOnlineTime = queryUser.lastOnlineTime as Long
            }
            user.career = queryUser.career
            user.education = queryUser.education
            user.hometown = queryUser.hometown
            user.religion = queryUser.religion
            user.religionDisplay = queryUser.religionDisplay
            user.languages = queryUser.languages
            user.languagesDisplay = queryUser.languagesDisplay
            val dataTags = queryUser.tags
            val tags = ArrayList<OlaaTag>()
            if (dataTags != null) {
                for (item in dataTags) {
                    tags.add(OlaaTag(item.id, item.displayName))
                }
            }
            // Always a list, empty when the query has no tags.
            user.interests = tags
            user.avatar = queryUser.avatar
            user.photos = convertImage(queryUser)
            user.location = queryUser.location
            user.official = queryUser.official
            user.autoM = queryUser.claw
            user.city = queryUser.city
            user.likeCount = queryUser.likeCount
            user.accountType = queryUser.accountType
            user.warning = queryUser.warning
            user.momentCount = queryUser.momentCount
            user.phoneNumber = queryUser.mobile
            val blockStatus = queryUser.blockStatus
            // With no block status, blockStatusMap stays null rather than empty.
            if (blockStatus!=null){
                convertBlockStatusMap(user,blockStatus)
            }
            user.isVip = queryUser.vip

            // A null blackStatus counts as not blocked.
            user.isBlock = queryUser.blackStatus?:false
            return user
        }
    }
}
