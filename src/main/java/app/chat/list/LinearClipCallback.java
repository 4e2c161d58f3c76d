/*
 * ContentDrawer for RoundedClipHelper.draw: the layer's content comes from
 * RoundCornerLinearLayout.drawSuper, called with the held layout and the layer canvas.
 */
package app.chat.list;

import android.graphics.Canvas;

import app.chat.binder.RoundedClipHelper;
import com.zenrodor.colombo.chat.view.RoundCornerLinearLayout;

public class LinearClipCallback
    implements RoundedClipHelper.ContentDrawer
{
    
    public final RoundCornerLinearLayout layout;
    
    public LinearClipCallback(RoundCornerLinearLayout layout)
    {
        this.layout = layout;
    }
    
    @Override
    public void drawContent(Canvas canvas)
    {
        RoundCornerLinearLayout.drawSuper(layout, canvas);
    }
}
