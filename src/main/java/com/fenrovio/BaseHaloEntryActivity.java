/*
 * Base entry activity that creates a HaloClient and routes every intent through handleIntent, so
 * subclasses get results by overriding onResult.
 */
package com.fenrovio;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.CallSuper;

import com.fenrovio.model.Result;

public abstract class BaseHaloEntryActivity extends Activity implements ResultListener {
    private HaloClient mHaloClient;

    @Override
    @CallSuper
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mHaloClient = HaloFactory.createClient(this);
        // The launching intent uses the same path, because onNewIntent is not called for the
        // intent that created the activity.
        onNewIntent(getIntent());
    }

    @Override
    protected final void onNewIntent(Intent intent) {
        mHaloClient.handleIntent(intent, this);
    }

    @Override
    public void onResult(Result result) {
    }
}
