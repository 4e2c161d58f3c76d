package app.feed.upload;

import e.app.client.type.MomentType;

public final class TypeSwitchMap {
    /**
     * COMMON maps to 1 and VIDEO to 2; other MomentType constants read 0.
     */
    public static final int[] $SwitchMap$e$app$client$type$MomentType = new int[MomentType.values().length];

    static {
        $SwitchMap$e$app$client$type$MomentType[MomentType.COMMON.ordinal()] = 1;
        $SwitchMap$e$app$client$type$MomentType[MomentType.VIDEO.ordinal()] = 2;
    }
}
