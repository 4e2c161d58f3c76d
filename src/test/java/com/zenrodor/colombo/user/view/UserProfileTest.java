package com.zenrodor.colombo.user.view;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import com.zenrodor.colombo.im.view.ReportActivity;

import sg.olaa.chat.R;
import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.RuntimeEnvironment.getApplication;

/** Another user's profile, opened from a moment: its say-hi button greets them once, a tap on its photos opens the preview and its more menu leads to the report. */
public class UserProfileTest extends JobTest {

    @Test
    public void aGreetingIsSentOnceFromTheProfile() throws Exception {
        // an account whose daily greetings no other test spends (the tests share one server)
        run("+6590000005", Host.LAUNCHER, "wait:2000;click:feed_user_name;wait:1500;click:sayHi;wait:1000;"
                + "type:say_hi_dialog_input=Hello there;click:say_hi_dialog_btn;wait:2000");
        // the profile now knows it greeted them: a second tap only says so
        steps("click:sayHi;wait:500");
        assertTrue(ShadowToast.showedToast(getApplication().getString(R.string.say_hi_already)));
    }

    @Test
    public void aTapOnThePhotosOpensThePreview() throws Exception {
        run("+6590000003", Host.LAUNCHER, "wait:2000;click:feed_user_name;wait:1500;click:imageview;wait:1000");
        assertEquals(UserPhotoPreviewActivity.class, host.front().getClass());
    }

    @Test
    public void theMoreMenuLeadsToTheReport() throws Exception {
        run("+6590000003", Host.LAUNCHER, "wait:2000;click:feed_user_name;wait:1500;click:settingBtn;wait:300;click:feed_more_report;wait:1000");
        assertEquals(ReportActivity.class, host.front().getClass());
    }
}
