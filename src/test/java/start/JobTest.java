package start;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;

/** A job run from the program's start through the host, as the start command runs it. */
@RunWith(HostRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class JobTest {

    protected Host host;

    @Before
    public void startHost() throws Exception {
        host = Host.quiet();
    }

    /** Signs the phone's account in (none for null), starts the activity and runs the steps. */
    protected void run(String phone, String activity, String steps) throws Exception {
        if (phone != null) host.signIn(phone);
        host.start(activity, "");
        steps(steps);
    }

    /** Runs the steps, as the start command's start.steps option does. */
    protected void steps(String steps) {
        for (String step : steps.split(";")) {
            if (!step.isEmpty()) host.step(step);
        }
    }
}
