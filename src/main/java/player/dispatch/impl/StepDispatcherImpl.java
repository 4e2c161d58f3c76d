/*
 * Passes each listener to the chained next dispatcher, when one is set, before recording it
 * locally. steps keeps one entry per listener, judged by equals, in first-seen order.
 */
package player.dispatch.impl;

import java.util.ArrayList;
import java.util.List;

import player.dispatch.StepDispatcher;
import player.step.StepListener;

/**
 * 步骤回调实现，转发给下一个分发器并记录所有监听
 */
public final class StepDispatcherImpl implements StepDispatcher {
    public StepDispatcher next;
    public List<StepListener> steps;
    public StepDispatcherImpl() {
        steps = new ArrayList<>();
    }
    @Override
    public final void dispatch(StepListener stepListener) {
        if (next != null) {
            next.dispatch(stepListener);
        }
        if (!steps.contains(stepListener)) {
            steps.add(stepListener);
        }
    }
}
