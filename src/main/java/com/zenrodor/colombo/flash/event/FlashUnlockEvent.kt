package com.zenrodor.colombo.flash.event

/** Posted when the flash chat with this uid gains progress; unlocked once it reaches the full match. */
class FlashUnlockEvent(val uid: String, val unlocked: Boolean)
