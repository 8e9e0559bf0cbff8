package com.zenlara.sdk.adInterface;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * The core's ad content view, shown by MActivity, which forwards its lifecycle and keys to it.
 */
public abstract class ViewBase extends FrameLayout {

    /**
     * The hosting activity calls the two methods below.
     */
    public ViewBase(Context context) {
        super(context);
    }

    public abstract void onActivityResume();

    public abstract void onActivityDestroy();
}
