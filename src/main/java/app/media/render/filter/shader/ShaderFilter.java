package app.media.render.filter.shader;

import n.a.a.b.b_2;

/**
 * A filter drawn with the framework's default shaders: the frame passes unchanged.
 */
public class ShaderFilter extends b_2 {
}
