package com.zenrodor.colombo.chat.view;

import org.junit.Test;

import start.Host;
import start.JobTest;

import static org.junit.Assert.assertTrue;

/** A greeting opens a chat; a text sent there goes through the IM layer and leads the chat list. */
public class ChatSendTest extends JobTest {

    @Test
    public void aSentTextShowsInTheChatList() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:2000;click:rl_chat_tab;wait:1000;click:say_hi_entrance_container;wait:2000;"
                + "click:chat_session_item;wait:2000;type:chat_input_edit=Hi Arjun;click:chat_edit_send;wait:2000;back;back;wait:1000");
        assertTrue(host.shows("Hi Arjun"));
    }

    @Test
    public void twoSentTextsBothStayInTheChat() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:2000;click:rl_chat_tab;wait:1000;click:say_hi_entrance_container;wait:2000;"
                + "click:chat_session_item;wait:2000;type:chat_input_edit=First hello;click:chat_edit_send;wait:2000;"
                + "type:chat_input_edit=Second hello;click:chat_edit_send;wait:2000");
        assertTrue(host.shows("First hello"));
        assertTrue(host.shows("Second hello"));
    }
}
