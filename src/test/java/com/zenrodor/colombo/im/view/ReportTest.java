package com.zenrodor.colombo.im.view;

import org.junit.Test;

import server.ApiServer;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A report from a chat's "more" menu needs a reason; with one it is filed with the server and its success screen shows. */
public class ReportTest extends JobTest {

    @Test
    public void aReportWithAReasonIsFiledAndItsSuccessScreenShows() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:2000;click:rl_chat_tab;wait:1000;click:say_hi_entrance_container;wait:2000;"
                + "click:chat_session_item;wait:2000;click:tool_menu;wait:300;click:chat_more_report;wait:1000;click:btn_report;wait:500");
        assertEquals(ReportActivity.class, host.front().getClass());
        steps("click:rb_ad;click:btn_report;wait:500;click:common_dialog_confirm;wait:2000");
        assertEquals(ReportSuccessActivity.class, host.front().getClass());
        // the server's answer to the report
        assertTrue(host.shows("Thanks, we will look into it"));
    }

    @Test
    public void aCheatReportWithAPhotoIsFiledAndItsSuccessScreenShows() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:2000;click:rl_chat_tab;wait:1000;click:say_hi_entrance_container;wait:2000;"
                + "click:chat_session_item;wait:2000;click:tool_menu;wait:300;click:chat_more_report;wait:1000;click:rb_cheat;wait:1000");
        assertEquals(ReportCheatActivity.class, host.front().getClass());
        int before = ApiServer.reports("/user/report").size();
        // the grid's add tile opens the photo source dialog; the album's photo is uploaded into the grid
        steps("hold:draggableGridView/0=100;wait:300;click:localPhoto;wait:1000;pick:" + Host.PHOTO + ";wait:2000;"
                + "click:btn_report;wait:500;click:common_dialog_confirm;wait:2000");
        assertEquals(ReportSuccessActivity.class, host.front().getClass());
        java.util.Map<String, String> filed = ApiServer.reports("/user/report").get(before);
        assertEquals("cheat", filed.get("report_type"));
        assertTrue(!filed.get("images").isEmpty());
    }
}
