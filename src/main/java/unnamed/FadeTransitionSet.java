/*
 * A transition set that plays its parts one after another: views fade out, bounds change, then
 * views fade in.
 */
package unnamed;

public class FadeTransitionSet extends androidx.transition.TransitionSet {
  public FadeTransitionSet() {
    initTransitions();
  }

  public final void initTransitions() {
    setOrdering(ORDERING_SEQUENTIAL);
    addTransition(new androidx.transition.Fade(androidx.transition.Fade.OUT))
            .addTransition(new androidx.transition.ChangeBounds())
            .addTransition(new androidx.transition.Fade(androidx.transition.Fade.IN));
  }
}
