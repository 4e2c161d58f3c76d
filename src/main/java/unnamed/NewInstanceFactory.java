/*
 * Zero-argument function that returns a new ShaderFilter on each invoke call. The two shared
 * instances hold kinds 0 and 1, which build the same type, and any other kind throws.
 */
package unnamed;

import app.media.render.filter.shader.ShaderFilter;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class NewInstanceFactory extends Lambda<Object> implements Function0<Object> {
    public static final NewInstanceFactory FIRST_FACTORY = new NewInstanceFactory(0);
    public static final NewInstanceFactory SECOND_FACTORY = new NewInstanceFactory(1);

    public final int kind;

    public NewInstanceFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        if (i == 0) {
            return new ShaderFilter();
        }
        if (i == 1) {
            return new ShaderFilter();
        }
        throw null;
    }
}
