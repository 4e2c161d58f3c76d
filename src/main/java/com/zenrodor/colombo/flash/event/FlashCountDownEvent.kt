package com.zenrodor.colombo.flash.event

/** Posted when the remaining times of the flash chats were saved again, so an open flash chat restarts its countdown. */
class FlashCountDownEvent
