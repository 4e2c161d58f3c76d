package push.receiver;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import com.zenrodor.colombo.chat.view.ChatActivity;

import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** A pushed greeting shows its notification; a tap on it opens the app at the chat with the sender (NotificationRouter). */
public class PushTapTest extends JobTest {

    private static final String GREETING = "push:{\"data\":{\"messageType\":\"1\",\"gotoAction\":\"goto_chat_activity\","
            + "\"gotoParams\":\"{\\\"chat_uid\\\":\\\"10004\\\"}\"},\"notification\":{\"title\":\"Wei\",\"body\":\"Wei says hi\"}};";

    @Test
    public void aTappedGreetingNotificationOpensTheChat() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:2000;" + GREETING);
        NotificationManager shade = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Wei says hi", shade.getActiveNotifications()[0].getNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        steps("tap-notification;wait:2000");
        assertEquals("10004", ((ChatActivity) host.front()).chatViewModel.getChatUid());
    }

    @Test
    public void theChatListKeepsItsSessionsWhenAPushTapRestartsTheApp() throws Exception {
        // a tap starts the app anew (WelcomeActivity, then MainActivity), which opens the IM store again
        run("+6590000001", Host.LAUNCHER, "wait:2000;" + GREETING + "tap-notification;wait:2000;type:chat_input_edit=Hello Wei;"
                + "click:chat_edit_send;wait:2000;" + GREETING + "tap-notification;wait:3000;back;wait:1500;click:rl_chat_tab;wait:1500");
        assertTrue(host.shows("Hello Wei"));
    }
}
