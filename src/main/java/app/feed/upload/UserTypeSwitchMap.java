/*
 * Builds four lookup tables when the class loads, two indexed by SenderType ordinal and two by
 * ContentVisibility ordinal, each holding one case number per constant. Paired tables hold
 * identical values: USER 1 and ROBOT 2; PRIVATE 1, VIOLATION 2, HOT 3 and NORMAL 4. Constants not
 * listed keep 0, so a lookup for them matches no numbered case.
 */
package app.feed.upload;

import app.data.model.ContentVisibility;
import app.data.model.SenderType;

/**
 * Maps enum ordinals to 1-based case numbers for UserType and ContentVisibility.
 */
public final class UserTypeSwitchMap {
    public static final int[] $SwitchMap$e$app$client$type$UserType = new int[SenderType.values().length];
    public static final int[] $SwitchMap$e$app$client$type$MomentStatus;
    public static final int[] $SwitchMap$e$app$client$type$UserType$;
    public static final int[] $SwitchMap$e$app$client$type$MomentStatus$;

    static {
        // The stored value is the case number, not the ordinal: if ROBOT has ordinal 1, index 1
        // receives 2.
        $SwitchMap$e$app$client$type$UserType[SenderType.USER.ordinal()] = 1;
        $SwitchMap$e$app$client$type$UserType[SenderType.ROBOT.ordinal()] = 2;
        $SwitchMap$e$app$client$type$MomentStatus = new int[ContentVisibility.values().length];
        $SwitchMap$e$app$client$type$MomentStatus[ContentVisibility.PRIVATE.ordinal()] = 1;
        $SwitchMap$e$app$client$type$MomentStatus[ContentVisibility.VIOLATION.ordinal()] = 2;
        $SwitchMap$e$app$client$type$MomentStatus[ContentVisibility.HOT.ordinal()] = 3;
        $SwitchMap$e$app$client$type$MomentStatus[ContentVisibility.NORMAL.ordinal()] = 4;
        // Filled with the same numbers as the first SenderType table, so either gives the same
        // answer for a given constant.
        $SwitchMap$e$app$client$type$UserType$ = new int[SenderType.values().length];
        $SwitchMap$e$app$client$type$UserType$[SenderType.USER.ordinal()] = 1;
        $SwitchMap$e$app$client$type$UserType$[SenderType.ROBOT.ordinal()] = 2;
        $SwitchMap$e$app$client$type$MomentStatus$ = new int[ContentVisibility.values().length];
        $SwitchMap$e$app$client$type$MomentStatus$[ContentVisibility.PRIVATE.ordinal()] = 1;
        $SwitchMap$e$app$client$type$MomentStatus$[ContentVisibility.VIOLATION.ordinal()] = 2;
        $SwitchMap$e$app$client$type$MomentStatus$[ContentVisibility.HOT.ordinal()] = 3;
        $SwitchMap$e$app$client$type$MomentStatus$[ContentVisibility.NORMAL.ordinal()] = 4;
    }
}
