/*
 * Pairs a mutable renderer list with an adapter constructed over that same list instance.
 */
package audio.task;

import java.util.ArrayList;
import java.util.List;

import beauty.render.BeautyAdapter;
import beauty.render.BeautyRenderer;

/**
 * 持有渲染项列表及其适配器
 */
public final class EffectHolder {
    public final List<BeautyRenderer> items = new ArrayList<>();
    public final BeautyAdapter adapter = new BeautyAdapter(items);
}
