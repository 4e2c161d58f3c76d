/*
 * Routes file events. Id 10000 submits the path to the shared TagLayoutStyleable holder instead of
 * the delegate, and every other id goes to the delegate when one is set.
 */
package mmfile;

import com.mm.mmfile.core.IMMFileEventListener;

/**
 * 事件转发包装类，特殊事件自行处理
 */
public class MMFileEventForwarder implements IMMFileEventListener {
    public IMMFileEventListener delegate;

    public MMFileEventForwarder(IMMFileEventListener listener) {
        this.delegate = listener;
    }

    @Override
    public void onEvent(int fileWriteConfigId, String path) {
        if (fileWriteConfigId == 10000) {
            TagLayoutStyleable.Holder.INSTANCE.submit(path);
        } else if (delegate != null) {
            delegate.onEvent(fileWriteConfigId, path);
        }
    }
}
