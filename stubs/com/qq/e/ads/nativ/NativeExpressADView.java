/* Stand-in for the GDT ad SDK: one native express ad; render() draws the plain ad with a close
 * mark, then reports the render and, once on screen, the exposure. */
package com.qq.e.ads.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

import com.qq.e.comm.util.GdtStandIn;

public class NativeExpressADView extends FrameLayout {
    private final ADSize size;
    private NativeExpressAD.NativeExpressADListener listener;

    NativeExpressADView(Context context, ADSize size, NativeExpressAD.NativeExpressADListener listener) {
        super(context);
        this.size = size;
        this.listener = listener;
        setOnClickListener(v -> {
            if (this.listener != null) {
                this.listener.onADClicked(this);
            }
        });
    }

    public void render() {
        removeAllViews();
        addView(GdtStandIn.placeholder(getContext(), size.width, size.height));
        addView(GdtStandIn.corner(getContext(), "×", v -> {
            if (listener != null) {
                listener.onADClosed(this);
            }
        }));
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(this);
                GdtStandIn.onShown(this, () -> {
                    if (listener != null) {
                        listener.onADExposure(this);
                    }
                });
            }
        });
    }

    public void destroy() {
        removeAllViews();
        listener = null;
    }
}
