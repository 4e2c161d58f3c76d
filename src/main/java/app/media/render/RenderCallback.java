package app.media.render;

public interface RenderCallback
{
}
