// Stand-in for the GPU image framework's AR filter: a filter that takes each AR frame and its session.
package gpu.image.core.ar;

import com.google.ar.core.Frame;
import com.google.ar.core.Session;

public interface ArFrameFilter {
    void updateFrameInfo(Frame frame, Session session);
}
