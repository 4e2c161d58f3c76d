/*
 * Puts the looked-up text on the TextView its SayHiFeedRunnable holds.
 */
package chat.message.view

class SetTextRunnable(val text: String, chatWith: String, val holder: SayHiFeedRunnable) : Runnable {

    override fun run() {
        holder.textView.text = text
    }
}
