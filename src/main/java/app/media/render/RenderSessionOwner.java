/*
 * Implements DradaVo.Listener without adding methods and holds the FrameListener session passed in
 * at construction.
 */
package app.media.render;

import app.media.dradavo.DradaVo;

/**
 * 渲染逻辑控制代理.
 * <br>
 */
public class RenderSessionOwner implements DradaVo.Listener {

    public final FrameListener session;

    public RenderSessionOwner(FrameListener session) {
        this.session = session;
    }

}
