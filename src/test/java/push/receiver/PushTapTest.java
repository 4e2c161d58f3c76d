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

/** A pushed greeting shows its notification; a tap on it opens the app at the chat with the sender (NotificationRouter). */
public class PushTapTest extends JobTest {

    @Test
    public void aTappedGreetingNotificationOpensTheChat() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:2000;push:{\"data\":{\"messageType\":\"1\",\"gotoAction\":\"goto_chat_activity\","
                + "\"gotoParams\":\"{\\\"chat_uid\\\":\\\"10004\\\"}\"},\"notification\":{\"title\":\"Wei\",\"body\":\"Wei says hi\"}}");
        NotificationManager shade = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals("Wei says hi", shade.getActiveNotifications()[0].getNotification().extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        steps("tap-notification;wait:2000");
        assertEquals("10004", ((ChatActivity) host.front()).chatViewModel.getChatUid());
    }
}
