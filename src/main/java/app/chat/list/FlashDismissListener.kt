/*
 * Implements FlashUnlockView's dismiss listener, keeping the FlashUnlockObserver that attached it.
 */
package app.chat.list

import app.flash.header.FlashUnlockView

class FlashDismissListener(val owner: FlashUnlockObserver<*>) : FlashUnlockView.DismissListener
