/*
 * Render source whose prepare step flushes the process's frame sink, if there is one. getTarget
 * always returns null.
 */
package media.editor;

import app.image.process.FrameSink;
import app.media.render.RenderSource;

public class RenderSourceImpl implements RenderSource {


    public final VallaRiaViewModel process;

    public RenderSourceImpl(VallaRiaViewModel process) {
        this.process = process;
    }

    @Override
    public void prepare() {
        FrameSink frameSink = process.frameSink;
        if (frameSink != null) {
            frameSink.flush();
        }
    }

    @Override
    public Object getTarget() {
        return null;
    }

}
