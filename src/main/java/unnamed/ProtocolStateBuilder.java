/*
 * Builds a four-state machine of initial, connecting, wizard and final states, chained so that
 * event -1 moves each state to the next. Each state is also registered with a number; final,
 * wizard and connecting get an extra registration with 0, and final also gets one with -1.
 */
package unnamed;

public class ProtocolStateBuilder extends BaseStateMachine {
   public ProtocolStateBuilder(StateContext context) {
      super(context);
   }

   @Override
   public void defineStates() {
      InitialState initial = new InitialState();
      ConnectingState connecting = new ConnectingState();
      WizardFragment2 wizard = new WizardFragment2();
      FinalState finalState = new FinalState();
      // The initial state is set before any state is registered.
      this.setInitial(initial);
      this.addState(initial, 154);
      this.addTransition(initial, -1, connecting);
      this.addState(connecting, 152);
      this.addTransition(connecting, -1, wizard);
      this.addState(wizard, 153);
      this.addTransition(wizard, -1, finalState);
      this.addState(finalState, -1);
      this.addState(finalState, 0);
      this.addState(wizard, 0);
      this.addState(connecting, 0);
   }
}
