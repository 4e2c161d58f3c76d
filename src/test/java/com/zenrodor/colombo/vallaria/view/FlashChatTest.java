package com.zenrodor.colombo.vallaria.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import app.ui.dialog.CommonDialog;
import e.n.b.d.dialog.VallaRiaFailFragment;
import sg.olaa.chat.R;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

/** The flash chat after a match: the list learns of it, its unlock progress rises as messages go, and its row's menu offers to delete it; a match fails with no one waiting. */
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
        // the row's long-press menu, rebuilt by the fragment manager (as on a rotation), asks to confirm a delete-history tap
        ((View) host.find(host.front(), "flash_session_title").getParent().getParent()).performLongClick();
        steps("wait:500");
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(host.front(), saved);
        FlashSessionActivity again = Robolectric.buildActivity(FlashSessionActivity.class, host.front().getIntent()).setup(saved).get();
        DialogFragment menu = (DialogFragment) again.getSupportFragmentManager().findFragmentByTag("FlashSessionMenuDialog");
        menu.requireView().findViewById(R.id.dialog_session_menu_delete_history).performClick();
        steps("wait:500");
        assertTrue(again.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof CommonDialog));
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
