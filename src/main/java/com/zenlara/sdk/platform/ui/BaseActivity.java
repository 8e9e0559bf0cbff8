package com.zenlara.sdk.platform.ui;

import android.app.Activity;
import android.os.Bundle;

/**
 * Base of the library's activities: onCreate hands over to onCreateFunc.
 */
public abstract class BaseActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // super.onCreate runs first, so onCreateFunc finds the activity created. Subclasses
        // override onCreateFunc, not onCreate.
        super.onCreate(savedInstanceState);
        onCreateFunc(savedInstanceState);
    }

    protected abstract void onCreateFunc(Bundle savedInstanceState);
}
