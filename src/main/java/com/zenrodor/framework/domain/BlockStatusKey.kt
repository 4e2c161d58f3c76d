/*
 * String keys for the block flags; each constant's value equals its own name.
 */
package com.zenrodor.framework.domain

object BlockStatusKey {

    const val blockGreeting = "blockGreeting"
    const val blockVallaRia = "blockVallaRia"
    const val blockPublishMoment = "blockPublishMoment"
    const val blockLikeMoment = "blockLikeMoment"
}
