package com.zenrodor.colombo.chat.view;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import e.f.media.AudioPlayer;
import e.f.media.ErrorListener;
import e.f.media.MediaPlayerAudioPlayer;
import org.junit.Test;

import sg.olaa.chat.R;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A greeting opens a chat; texts sent there go through the IM layer, are marked sent and the last leads the chat list. */
public class ChatSendTest extends JobTest {

    @Test
    public void twoSentTextsAreSentAndTheLastLeadsTheChatList() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:2000;click:rl_chat_tab;wait:1000;click:say_hi_entrance_container;wait:2000;"
                + "click:session_content=Hi Mira, nice photos!;wait:2000;type:chat_input_edit=First hello;click:chat_edit_send;wait:2000;"
                + "type:chat_input_edit=Second hello;click:chat_edit_send;wait:2000");
        assertSent(row("First hello"));
        assertSent(row("Second hello"));
        // and the greeting that opened it, from the chat's history on the server
        assertEquals(View.VISIBLE, host.find(host.front(), "say_hi_receive_text").getVisibility());
        steps("back;back;wait:1000");
        assertTrue(host.shows("Second hello"));
    }

    @Test
    public void aHeldVoiceMessageIsSentAndPlays() throws Exception {
        // with Wei, whom no other test greets (the tests share one server)
        run("+6590000001", Host.LAUNCHER, "wait:3000");
        host.start(ChatActivity.class.getName(), "chat_uid=10004");
        steps("wait:2000;click:chat_voice_btn;wait:500;hold:fl_record_audio=3000;wait:3000");
        assertEquals(View.GONE, host.find(host.front(), "voice_send_sending").getVisibility());
        assertEquals(View.GONE, host.find(host.front(), "voice_send_fail").getVisibility());
        // its progress bar runs while the player plays it
        steps("click:voice_send_container;wait:500");
        assertEquals(View.VISIBLE, host.find(host.front(), "voice_send_progress").getVisibility());
    }

    /** A voice message the player cannot play (its MediaPlayer reports an error) is told to the player's listener. */
    @Test
    public void aPlaybackErrorReachesThePlayersListener() {
        MediaPlayerAudioPlayer player = new MediaPlayerAudioPlayer();
        boolean[] told = {false};
        AudioPlayer.Listener listener = new AudioPlayer.Listener() {
            public void onPosition(long progress, long duration) {}
            public void onError() { told[0] = true; }
            public void onCompletion() {}
        };
        player.setListener(listener);
        new ErrorListener(player).onError(new MediaPlayer(), MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
        assertTrue(told[0]);
    }

    @Test
    public void theEmojiPanelsDeleteTakesOnlyTheLastEmoji() throws Exception {
        assertEquals("Oops :-[ see you ", afterEmojiDelete("Oops :-[ see you [/lol]"));
    }

    /** Neither the spinner nor the failure mark shows on a sent text's row. */
    private static void assertSent(View row) {
        assertEquals(View.GONE, row.findViewById(R.id.text_send_sending).getVisibility());
        assertEquals(View.GONE, row.findViewById(R.id.text_send_fail).getVisibility());
    }

    /** The row of the sent text that shows this text. */
    private View row(String text) {
        return (View) host.view(host.front(), "text_send_content=" + text).getParent();
    }

    /** With no emoji code at the end, the emoji panel's delete takes the last character, as a backspace does. */
    @Test
    public void theEmojiPanelsDeleteTakesTheLastCharacterOfPlainText() throws Exception {
        assertEquals("Oops :-[ se", afterEmojiDelete("Oops :-[ see"));
    }

    /** The chat input's text after typing this text to Wei and pressing the emoji panel's delete once. */
    private String afterEmojiDelete(String typed) throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:3000");
        host.start(ChatActivity.class.getName(), "chat_uid=10004");
        steps("wait:2000;type:chat_input_edit=" + typed + ";click:chat_emoji_btn;wait:500;click:emoji_delete");
        return ((TextView) host.find(host.front(), "chat_input_edit")).getText().toString();
    }
}
