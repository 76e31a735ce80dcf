/*
 * Builds a linear state chain in which result code -1 moves initial to connecting, then wizard,
 * then final, each state also registering exit codes.
 */
package unnamed;

public class ProtocolStateBuilder extends BaseStateMachine {
   public ProtocolStateBuilder(StateContext context) {
      super(context);
   }

   @Override
   public void buildGraph() {
      // New state objects are made on every call.
      InitialState initial = new InitialState();
      ConnectingState connecting = new ConnectingState();
      WizardFragment2 wizard = new WizardFragment2();
      FinalState finalState = new FinalState();
      this.setInitialState(initial);
      this.addExit(initial, 154);
      this.addTransition(initial, -1, connecting);
      this.addExit(connecting, 152);
      this.addTransition(connecting, -1, wizard);
      this.addExit(wizard, 153);
      this.addTransition(wizard, -1, finalState);
      // The final state has no transitions, only exits on -1 and 0.
      this.addExit(finalState, -1);
      this.addExit(finalState, 0);
      this.addExit(wizard, 0);
      this.addExit(connecting, 0);
   }
}
