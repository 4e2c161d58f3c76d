package app.modules.chat;

/**
 * View ids of the chat screen, taken from the app's R class.
 */
public final class ChatViewIds {
    public static final int chat_input_edit = sg.olaa.chat.R.id.chat_input_edit;
}
