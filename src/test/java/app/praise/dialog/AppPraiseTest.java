package app.praise.dialog;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import start.Host;
import start.JobTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An account older than three days is asked once to rate the app on the main screen; a low score leads to feedback. */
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
    }
}
