package com.zenrodor.colombo.setting;

import androidx.lifecycle.LiveData;

import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import com.zenrodor.colombo.chat.view.ChatActivity;

import app.chat.im.UserInfoRepository;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

/** A user blocked from a chat leaves the chat list, is listed on the block list (from privacy settings) and can be unblocked there. */
public class BlackListTest extends JobTest {

    /** From an open chat: its menu's block, confirmed, with a reason given. */
    private static final String BLOCK = "click:tool_menu;wait:300;click:chat_more_black_list;wait:500;click:dialog_user_block_tip_confirm;wait:500;"
            + "click:iv_harry_container;click:dialog_block_reason_submit;wait:2000";

    /** From the main screen: the Me tab, its settings, then privacy. */
    private static final String PRIVACY = "click:tab_name_user;wait:1000;click:go_setting_btn;wait:500;click:privacy;wait:500";

    @Test
    public void aUserBlockedFromAChatIsListedAndCanBeUnblocked() throws Exception {
        run("+6590000003", Host.LAUNCHER, "wait:2000;click:rl_chat_tab;wait:1000;click:say_hi_entrance_container;wait:2000");
        assertTrue(host.shows("Wei"));
        // a greeting's chat has no block in its menu: the person answers it and blocks from the chat it becomes
        steps("click:session_title=Wei;wait:2000;type:chat_input_edit=Hi Wei;click:chat_edit_send;wait:2000;back;back;wait:1000;"
                + "click:session_title=Wei;wait:2000;" + BLOCK);
        assertFalse(host.shows("Wei"));
        steps(PRIVACY);
        assertTrue(host.shows("Show me in Nearby"));
        steps("click:blockList;wait:1500");
        assertTrue(host.shows("Wei"));
        steps("click:unblack_container;wait:2000");
        assertFalse(host.shows("Wei"));
    }

    /** A block's click event is logged once, not again each time the blocked user's data changes afterwards. */
    @Test
    public void aBlocksClickEventIsLoggedOnce() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:3000");
        host.start(ChatActivity.class.getName(), "chat_uid=10004");
        steps("wait:2000;" + BLOCK);
        // Wei's data is fetched again, as a list showing him asks for it
        LiveData<?> wei = UserInfoRepository.INSTANCE.getUserLiveData("10004", false, true);
        Object before = wei.getValue();
        steps("wait:2000");
        assertNotSame(before, wei.getValue());
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseLog").stream().filter(l -> l.msg.contains("blacklist.confirm")).count());
        // Mira unblocks Wei again: the tests share one server, and others show Wei to her
        steps(PRIVACY + ";click:blockList;wait:1500;click:unblack_container;wait:2000");
        assertFalse(host.shows("Wei"));
    }
}
