package com.zenrodor.colombo.vallaria.view;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.test.platform.app.InstrumentationRegistry;

import org.junit.Test;
import org.robolectric.Robolectric;

import app.flash.paydialog.FlashPayDialog;
import app.res.PayManager;
import app.vallaria.VallaRiaManager;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    /** The offer of more matches, rebuilt by the fragment manager (as on a rotation), closes instead of crashing the screen. */
    @Test
    public void theMatchOfferClosesWhenItsScreenIsRecreated() throws Exception {
        run("+6590000002", Host.LAUNCHER, "wait:2000;click:rl_chat_tab;wait:1500;click:flash_entrance_container;wait:1500");
        FragmentActivity front = (FragmentActivity) host.front();
        // as when the day's matches are spent
        VallaRiaManager.getInstance().openMatchDialog(front.getSupportFragmentManager(), PayManager.PaySource.FLASH_CHAT);
        steps("wait:500");
        Bundle saved = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(front, saved);
        FragmentActivity again = Robolectric.buildActivity(front.getClass(), front.getIntent()).setup(saved).get();
        steps("wait:500");
        assertFalse(again.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof FlashPayDialog));
    }
}
