/*
 * Builds two int tables, indexed by RelationState ordinal, that turn STRANGER, GREET, GREETED_BY,
 * CHAT and $UNKNOWN into 1 to 5. A switch on a RelationState can then branch on
 * table[state.ordinal()]. Both tables are filled once in the static initializer and hold the same
 * numbers.
 */
package app.chat.switchmap;

import app.data.model.RelationState;

public final class ChatRelationSwitchMap {
    /**
     * Sized from values().length, so any RelationState constant without an entry below keeps the
     * value 0 in its slot, which matches none of the numbers 1 to 5.
     */
    public static final int[] $SwitchMap$app$client$main$model$ChatRelation = new int[RelationState.values().length];
    public static final int[] $SwitchMap$app$client$main$model$ChatRelation$;

    static {
        $SwitchMap$app$client$main$model$ChatRelation[RelationState.STRANGER.ordinal()] = 1;
        $SwitchMap$app$client$main$model$ChatRelation[RelationState.GREET.ordinal()] = 2;
        $SwitchMap$app$client$main$model$ChatRelation[RelationState.GREETED_BY.ordinal()] = 3;
        $SwitchMap$app$client$main$model$ChatRelation[RelationState.CHAT.ordinal()] = 4;
        $SwitchMap$app$client$main$model$ChatRelation[RelationState.$UNKNOWN.ordinal()] = 5;
        $SwitchMap$app$client$main$model$ChatRelation$ = new int[RelationState.values().length];
        $SwitchMap$app$client$main$model$ChatRelation$[RelationState.STRANGER.ordinal()] = 1;
        $SwitchMap$app$client$main$model$ChatRelation$[RelationState.GREET.ordinal()] = 2;
        $SwitchMap$app$client$main$model$ChatRelation$[RelationState.GREETED_BY.ordinal()] = 3;
        $SwitchMap$app$client$main$model$ChatRelation$[RelationState.CHAT.ordinal()] = 4;
        $SwitchMap$app$client$main$model$ChatRelation$[RelationState.$UNKNOWN.ordinal()] = 5;
    }
}
