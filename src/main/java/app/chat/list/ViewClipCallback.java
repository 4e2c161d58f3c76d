/*
 * ContentDrawer for RoundedClipHelper.draw: the layer's content comes from
 * RoundCornerRelativeLayout.callSuperDraw, called with the held layout and the layer canvas.
 */
package app.chat.list;

import android.graphics.Canvas;

import app.chat.binder.RoundedClipHelper;
import com.zenrodor.colombo.chat.view.RoundCornerRelativeLayout;

public class ViewClipCallback
    implements RoundedClipHelper.ContentDrawer
{
    
    public final RoundCornerRelativeLayout layout;
    
    public ViewClipCallback(RoundCornerRelativeLayout layout)
    {
        this.layout = layout;
    }
    
    @Override
    public void drawContent(Canvas canvas)
    {
        RoundCornerRelativeLayout.callSuperDraw(layout, canvas);
    }
}
