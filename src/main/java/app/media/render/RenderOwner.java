package app.media.render;

public interface RenderOwner {

}
