/*
 * Static hooks for an animation's start and end; both bodies are empty, so calling them has no
 * effect.
 */
package unnamed;

import android.view.animation.Animation;

public final class AnimationCallbacks {
  public static void onAnimationStart(AnimationEventListener controller, Animation animation) {}

  public static void onAnimationEnd(AnimationEventListener controller, Animation animation) {}
}
