package app.media.render;

public interface RenderState
{
}
