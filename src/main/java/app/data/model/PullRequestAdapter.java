/*
 * Sends userId and size unconditionally and endPullTime only when its b is true; size is boxed
 * with Integer.valueOf before it is passed.
 */
package app.data.model;

import e.b.a.a.g_2;
import e.b.a.a.h_2;
import java.io.IOException;

public class PullRequestAdapter implements g_2 {
    public final PullRequest pullRequest;

    public PullRequestAdapter(PullRequest pullRequest) {
        this.pullRequest = pullRequest;
    }

    @Override
    public void a(h_2 inputFieldWriter) throws IOException {
        inputFieldWriter.a("userId", pullRequest.userId);

        if (pullRequest.endPullTime.b) {
            inputFieldWriter.a("endPullTime", pullRequest.endPullTime.a);
        }

        inputFieldWriter.a("size", Integer.valueOf(pullRequest.size));
    }
}
