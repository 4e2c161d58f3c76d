/*
 * Callback contract that passes a step listener to a dispatcher.
 */
package player.dispatch;

import player.step.StepListener;

/**
 * 步骤回调
 */
public interface StepDispatcher {
    void dispatch(StepListener stepListener);
}
