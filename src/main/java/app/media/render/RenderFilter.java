package app.media.render;

public interface RenderFilter {

}
