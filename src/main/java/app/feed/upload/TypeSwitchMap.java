/*
 * Maps VideoType ordinals to case numbers: COMMON to 1, VIDEO to 2, and every other constant to
 * the default 0.
 */
package app.feed.upload;

import app.data.model.VideoType;

public final class TypeSwitchMap {
    public static final int[] $SwitchMap$e$app$client$type$MomentType = new int[VideoType.values().length];

    static {
        $SwitchMap$e$app$client$type$MomentType[VideoType.COMMON.ordinal()] = 1;
        $SwitchMap$e$app$client$type$MomentType[VideoType.VIDEO.ordinal()] = 2;
    }
}
