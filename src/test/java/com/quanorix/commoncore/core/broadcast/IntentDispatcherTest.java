/*
 * Robolectric test showing that an IntentDispatcher subscriber filtered to screen-off receives
 * only screen-off intents.
 */
package com.quanorix.commoncore.core.broadcast;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;

import java.util.Collections;

import io.reactivex.rxjava3.observers.TestObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IntentDispatcherTest {
    @Test
    public void subscribersReceiveOnlyTheActionsTheyAskFor() {
        IntentDispatcher dispatcher = new IntentDispatcher();
        // Subscribes before any dispatch, so all three intents below reach the dispatcher while
        // the observer is listening.
        TestObserver<Intent> screenOff = dispatcher.observeActions(Collections.singleton(Intent.ACTION_SCREEN_OFF)).test();

        // The screen-on intents surround the matching one, so a filter that let either through
        // would push the count above 1.
        dispatcher.dispatch(new Intent(Intent.ACTION_SCREEN_ON));
        dispatcher.dispatch(new Intent(Intent.ACTION_SCREEN_OFF));
        dispatcher.dispatch(new Intent(Intent.ACTION_SCREEN_ON));

        screenOff.assertValueCount(1);
        // Confirms that the one delivered intent is the screen-off one.
        assertEquals(Intent.ACTION_SCREEN_OFF, screenOff.values().get(0).getAction());
    }
}
