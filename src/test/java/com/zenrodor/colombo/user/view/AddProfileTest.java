/*
 * Runs the app from the launcher for a number that is shown the profile screen first, scripts the
 * profile steps, then starts again with no number and checks that the main screen is still in
 * front.
 */
package com.zenrodor.colombo.user.view;

import org.junit.Test;

import com.zenrodor.colombo.MainActivity;

import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;

/** A new account fills in its profile (nickname, birthday, gender, photo) and reaches the main screen; the next start stays there. */
public class AddProfileTest extends JobTest {

    @Test
    public void aCompletedProfileLeadsToTheMainScreen() throws Exception {
        run("+6581230005", Host.LAUNCHER, "wait:2000");
        assertEquals(AddProfileActivity.class, host.front().getClass());
        steps("type:et_nickname=Lena;click:fl_continue;wait:500;click:tv_birthday;wait:500;type:picker_view=1995-05-20;"
                + "click:tv_confirm;wait:500;click:fl_continue;wait:500;click:iv_female;click:fl_continue;wait:500;click:rl_avatar;wait:500;"
                + "click:localPhoto;wait:1000;pick:" + Host.PHOTO + ";wait:1000;click:finish;wait:5000;click:btn_complete;wait:4000");
        assertEquals(MainActivity.class, host.front().getClass());
        // Null in place of a number starts from the launcher again, so only the state the profile
        // steps left decides which screen comes first.
        run(null, Host.LAUNCHER, "wait:2000");
        assertEquals(MainActivity.class, host.front().getClass());
    }
}
