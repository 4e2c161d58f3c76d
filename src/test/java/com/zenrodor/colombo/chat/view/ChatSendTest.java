package com.zenrodor.colombo.chat.view;

import android.view.View;

import org.junit.Test;

import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A greeting opens a chat; a text sent there goes through the IM layer and leads the chat list. */
public class ChatSendTest extends JobTest {

    @Test
    public void aSentTextShowsInTheChatList() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:2000;click:rl_chat_tab;wait:1000;click:say_hi_entrance_container;wait:2000;"
                + "click:session_title=Arjun;wait:2000;type:chat_input_edit=Hi Arjun;click:chat_edit_send;wait:2000;back;back;wait:1000");
        assertTrue(host.shows("Hi Arjun"));
    }

    @Test
    public void twoSentTextsBothStayInTheChat() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:2000;click:rl_chat_tab;wait:1000;click:say_hi_entrance_container;wait:2000;"
                + "click:session_title=Arjun;wait:2000;type:chat_input_edit=First hello;click:chat_edit_send;wait:2000;"
                + "type:chat_input_edit=Second hello;click:chat_edit_send;wait:2000");
        assertTrue(host.shows("First hello"));
        assertTrue(host.shows("Second hello"));
        // and the greeting that opened it, from the chat's history on the server
        assertEquals(View.VISIBLE, host.find(host.front(), "say_hi_receive_text").getVisibility());
    }

    @Test
    public void aHeldVoiceMessageIsSentAndPlays() throws Exception {
        // with Wei, whom no other test greets (the tests share one server)
        run("+6590000001", Host.LAUNCHER, "wait:3000");
        host.start(ChatActivity.class.getName(), "chat_uid=10004");
        steps("wait:2000;click:chat_voice_btn;wait:500;hold:fl_record_audio=3000;wait:3000");
        assertEquals(View.GONE, host.find(host.front(), "voice_send_fail").getVisibility());
        // its progress bar runs while the player plays it
        steps("click:voice_send_container;wait:500");
        assertEquals(View.VISIBLE, host.find(host.front(), "voice_send_progress").getVisibility());
    }
}
