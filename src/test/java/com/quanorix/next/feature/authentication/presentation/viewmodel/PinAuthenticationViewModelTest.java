/*
 * Checks that the PIN view model accepts only the code held in its store. A LicenseRepository
 * backed by a SettingsRepository on the Robolectric application is given a code, and then a wrong
 * PIN and the right PIN are verified in turn. After each call the main looper is drained, so any
 * work verifyPin queued on the main thread has run before getPinResult is read.
 */
package com.quanorix.next.feature.authentication.presentation.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.LicenseRepository;
import unnamed.SettingsRepository;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PinAuthenticationViewModelTest {
    @Test
    public void onlyTheStoredPinIsAccepted() {
        Application context = RuntimeEnvironment.getApplication();
        LicenseRepository pinStore = new LicenseRepository(new SettingsRepository(context, context.getPackageName()));
        // A fresh application context starts with no stored code.
        assertFalse(pinStore.hasCode());
        pinStore.setCode("4821");
        assertTrue(pinStore.hasCode());
        PinAuthenticationViewModel viewModel = new PinAuthenticationViewModel(pinStore);

        viewModel.verifyPin("1111");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.FALSE, viewModel.getPinResult().getValue());

        viewModel.verifyPin("4821");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Boolean.TRUE, viewModel.getPinResult().getValue());
    }
}
