/*
 * Carries dialog data; PushDialogParser posts it on the EventBus.
 */
package chat.im.state

import com.zenrodor.colombo.common.model.domain.DialogData

class DialogEvent {
    var dialogData: DialogData? = null
}
