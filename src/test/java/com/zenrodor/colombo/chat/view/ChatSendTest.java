package com.zenrodor.colombo.chat.view;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;

import start.Host;
import start.HostRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A greeting opens a chat; a text sent there goes through the IM layer and leads the chat list. */
@RunWith(HostRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChatSendTest {

    private final Host host;

    public ChatSendTest() throws Exception {
        host = Host.quiet();
    }

    @Test
    public void aSentTextShowsInTheChatList() throws Exception {
        host.signIn("+6581230001");
        host.start(Host.LAUNCHER, "");
        for (String step : ("wait:2000;click:rl_chat_tab;wait:1000;click:say_hi_entrance_container;wait:2000;"
                + "click:chat_session_item;wait:2000;type:chat_input_edit=Hi Mira;click:chat_edit_send;wait:2000;back;back;wait:1000").split(";")) {
            host.step(step);
        }
        assertTrue(host.shows("Hi Mira"));
    }
}
