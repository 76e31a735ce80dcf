package unnamed;

public class FadeTransitionSet extends androidx.transition.g {
  public FadeTransitionSet() {
    initTransitions();
  }

  public final void initTransitions() {
    // The three transitions are chained in this order.
    r0(1);
    j0(new androidx.transition.c(2))
            .j0(new androidx.transition.b())
            .j0(new androidx.transition.c(1));
  }
}
