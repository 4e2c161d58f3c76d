/*
 * Animator listener that keeps every no-op callback inherited from AnimatorListenerAdapter and
 * adds nothing of its own.
 */
package image.transition;

import android.animation.AnimatorListenerAdapter;

public class EmptyAnimatorListener extends AnimatorListenerAdapter {
}
