package app.praise.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.ApiServer;
import start.Host;
import start.JobTest;
import start.Servers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An account older than three days is asked once to rate the app on the main screen; a low score leads to the feedback account's chat, which sends the feedback when left. */
@Config(qualifiers = "w360dp-h720dp-mdpi")
public class AppPraiseTest extends JobTest {

    @Test
    public void theRatingDialogShowsAndALowScoreOpensFeedback() throws Exception {
        run("+6590000001", Host.LAUNCHER, "wait:3000");
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof AppPraiseDialog && dialog.isShowing());
        assertEquals("Enjoying Olaa?", ((TextView) dialog.findViewById(sg.olaa.chat.R.id.olaaTextView)).getText().toString());
        // the third star from the left is a low score: feedback is offered, not the store
        steps("click:praise_iv_1");
        assertEquals(View.VISIBLE, dialog.findViewById(sg.olaa.chat.R.id.to_feedback_tv).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(sg.olaa.chat.R.id.to_evaluate_tv).getVisibility());
        steps("click:to_feedback_tv;wait:1500");
        assertEquals("ChatActivity", host.front().getClass().getSimpleName());
        // the chat is with the team's feedback account, and it takes input although the account is official
        assertTrue(host.shows("Olaa Team"));
        assertEquals(View.VISIBLE, host.find(host.front(), "chat_input_container").getVisibility());
        // a message sent there, then leaving the chat, sends the feedback from the rating dialog
        int before = ApiServer.reports("/im/autoFeedback").size();
        steps("type:chat_input_edit=The map is hard to find;click:chat_edit_send;wait:2000;back");
        assertEquals("POPUP", Servers.await(() -> ApiServer.reports("/im/autoFeedback").size() > before
                ? ApiServer.reports("/im/autoFeedback").get(before).get("type") : null));
    }
}
