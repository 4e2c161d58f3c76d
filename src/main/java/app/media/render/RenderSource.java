/*
 * Contract with a preparation step and an accessor that returns the render target as an Object.
 */
package app.media.render;

public interface RenderSource
{
    public void prepare();

    public Object getTarget();
}
