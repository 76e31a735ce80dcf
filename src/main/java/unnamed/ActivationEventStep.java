/*
 * Posts one fixed ActivationEvent constant to EventBus2 whenever sendActivationEvent is called.
 */
package unnamed;

public class ActivationEventStep extends BaseComponentActivity {

    public void sendActivationEvent() {
	EventBus2.post(ActivationEvent.identityConverterThree);
    }

}
