/*
 * Wraps a state machine built by the subclass and exposes it, plus two event streams, as LiveData.
 * The constructor creates the machine through createManager and registers itself as its listener,
 * so events from the machine arrive at onEvent and are posted to fragmentEvents, while
 * postNavigation posts name-and-bundle pairs to navigationEvents. Most other methods forward
 * directly to the machine, and onCleared clears it after the superclass cleanup.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;

import java.util.Stack;

public abstract class StateContext extends ResourceHolder implements StateMachineEvents.Listener {

	public MutableLiveValue<NamedBundle> navigationEvents = new MutableLiveValue<>();
	public final MutableLiveValue<IntResult> fragmentEvents = new MutableLiveValue<>();
	public BaseStateMachine navigator;

	public StateContext() {
		// createManager runs from this constructor, before subclass field initializers, so
		// implementations cannot depend on subclass fields.
		this.navigator = createManager();
		navigator.addListener(this);
	}

	public abstract BaseStateMachine createManager();

	public void goTo(String name) {
		navigator.goTo(name);
	}

	public String getCurrentName() {
		return navigator.getCurrentName();
	}

	public Stack<String> getStack() {
		return navigator.getState().getStack();
	}

	/**
	 * Returns the machine's finished flag, the same flag setAnimated writes.
	 */
	public boolean isBackEnabled() {
		return navigator.isFinished();
	}

	/* package */ void restoreState(@Nullable Bundle state) {
		navigator.setArgumentsOnCurrent(state);
	}

	public void setAnimated(boolean state) {
		navigator.setFinished(state);
	}

	public void restoreStack(Stack<String> stackCopy) {
		navigator.restoreStack(stackCopy);
	}

	@Override
	public void onEvent(IntResult event) {
        fragmentEvents.postValue(event);
	}

	public LiveData<IntResult> getFragmentEvents() {
		return fragmentEvents;
	}

	public LiveData<NamedBundle> getNavigationEvents() {
		return navigationEvents;
	}

	public void setCurrentResult(Object result) {
		navigator.setCurrentResult(result);
	}

	public void setPendingResult(int playbackFinished, @Nullable Object result) {
		navigator.setPendingResult(playbackFinished, result);
	}

	public void postNavigation(String flowName, Bundle arguments) {
		navigationEvents.postValue(new NamedBundle(flowName, arguments));
	}

	@Override
	public void onCleared() {
		super.onCleared();
		// The states cancel their pending work.
		navigator.clear();
	}
}
