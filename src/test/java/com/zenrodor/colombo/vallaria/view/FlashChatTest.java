package com.zenrodor.colombo.vallaria.view;

import android.widget.TextView;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import e.n.b.d.dialog.VallaRiaFailFragment;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The flash chat after a match: the list learns of it, and its unlock progress rises as messages go; a match fails with no one waiting. */
public class FlashChatTest extends JobTest {

    private static final String MATCH = "wait:2000;click:rl_chat_tab;wait:1500;click:flash_entrance_container;wait:1500;"
            + "click:flash_match_start;";

    @Test
    public void aListedMatchOpensAFlashChatWhoseProgressRises() throws Exception {
        run("+6590000001", Host.LAUNCHER, MATCH + "wait:5000;click:tv_not_now;wait:2000;scroll:flash_session_list");
        assertEquals("0%", text("flash_session_progress"));
        steps("click:flash_session_title;wait:2000");
        assertEquals("com.zenrodor.colombo.chat.view.ChatActivity", host.front().getClass().getName());
        String before = text("chat_flash_progress");
        steps("type:chat_input_edit=Hi Siti;click:chat_edit_send;wait:2000");
        String after = text("chat_flash_progress");
        assertNotEquals(before, after);
        assertTrue(after.endsWith("%"));
        // the flash chat stays in the flash list after its messages, with its progress
        steps("type:chat_input_edit=How are you;click:chat_edit_send;wait:2000;back;wait:1500;back;wait:1500;"
                + "click:flash_entrance_container;wait:2000;scroll:flash_session_list");
        assertEquals("Siti", text("flash_session_title"));
        assertEquals("20%", text("flash_session_progress"));
    }

    private String text(String idName) {
        return ((TextView) host.find(host.front(), idName)).getText().toString();
    }

    @Test
    public void aMatchWithNoOneElseWaitingFails() throws Exception {
        // Siti is the seed's one who always waits, so her own match finds no one once the users of earlier
        // tests, who no longer send heartbeats, are out of the queue
        run("+6590000003", Host.LAUNCHER, "wait:20000;" + MATCH + "wait:13000");
        assertTrue(ShadowDialog.getLatestDialog() instanceof VallaRiaFailFragment.VallaRiaFailDialog);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
