/*
 * Feeds each batch of queued uids from BatchProcessor into UserInfoRepository.requestUsers.
 */
package app.chat.im

import chat.im.batch.BatchProcessor

class UserRequestCallback(userInfoRequest: UserInfoRepository, BATCH_SIZE: Int) : BatchProcessor<String>(BATCH_SIZE) {
    override fun processBatch(dataList: MutableList<String>) {
        UserInfoRepository.requestUsers(dataList)
    }
}
