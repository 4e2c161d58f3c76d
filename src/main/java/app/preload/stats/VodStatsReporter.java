/*
 * A VideoApi subclass that adds nothing beyond a no-argument constructor.
 */
package app.preload.stats;

import app.video.api.VideoApi;

final public class VodStatsReporter extends VideoApi {
    public VodStatsReporter() {
        super();
    }
}
