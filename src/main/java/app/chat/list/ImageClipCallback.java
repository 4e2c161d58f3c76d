/*
 * ContentDrawer for RoundedClipHelper.draw: the layer's content comes from
 * RoundCornerImageView.drawSuper, called with the held view and the layer canvas.
 */
package app.chat.list;

import android.graphics.Canvas;

import app.chat.binder.RoundedClipHelper;
import com.zenrodor.colombo.chat.view.RoundCornerImageView;

public class ImageClipCallback
    implements RoundedClipHelper.ContentDrawer
{
    public final RoundCornerImageView view;
    
    public ImageClipCallback(RoundCornerImageView view)
    {
        this.view = view;
    }
    
    @Override
    public void drawContent(Canvas canvas)
    {
        RoundCornerImageView.drawSuper(view, canvas);
    }
}
