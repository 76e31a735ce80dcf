package com.quanorix.commongui.gui;

import android.app.Activity;
import android.os.Bundle;

/**
 * <p>
 * WakeUpActivity - no ui, only wakes application
 * </p>
 */

public class WakeUpActivity extends Activity {

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
