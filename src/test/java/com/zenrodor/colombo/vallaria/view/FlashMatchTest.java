package com.zenrodor.colombo.vallaria.view;

import org.junit.Test;

import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Flash chat from the chat tab: a match with the stand-in's waiting user shows its result, which opens the chat. */
public class FlashMatchTest extends JobTest {

    @Test
    public void aMatchOpensTheFlashChat() throws Exception {
        run("+6590000002", Host.LAUNCHER, "wait:2000;click:rl_chat_tab;wait:1500;click:flash_entrance_container;wait:1500;"
                + "click:flash_match_start;wait:5000");
        assertTrue(host.shows("Chat now"));
        steps("click:btn_try_now;wait:2000");
        assertEquals("com.zenrodor.colombo.chat.view.ChatActivity", host.front().getClass().getName());
    }
}
