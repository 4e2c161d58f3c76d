/*
 * Holds the activity, the tapped item and its position for a message action listener;
 * ForwardRunnable reads the first two.
 */
package app.chat.list

import app.recycler.items.ListItem
import app.roundcorner.style.MessageActionDialog
import com.zenrodor.colombo.chat.view.ChatActivity

class PendingAction(val activity: ChatActivity,
                    val item: ListItem<*>,
                    val position: Int
) : MessageActionDialog.MessageActionListener
