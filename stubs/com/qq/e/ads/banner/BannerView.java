/* Stand-in for the GDT ad SDK: a banner view; each load puts one plain ad in it (see GdtStandIn). */
package com.qq.e.ads.banner;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.qq.e.comm.util.GdtStandIn;

public class BannerView extends FrameLayout {
    private final ADSize size;
    private BannerADListener listener;
    private boolean showClose = true;
    private int refreshSeconds;
    private final Runnable refresh = this::loadAD;

    /**
     * appId and posId are ignored in this stub, unlike the GDT SDK, which uses them to request the
     * ad.
     */
    public BannerView(Activity activity, ADSize size, String appId, String posId) {
        super(activity);
        this.size = size;
        setOnClickListener(v -> {
            if (listener != null) {
                listener.onADClicked();
            }
        });
    }

    public void setADListener(BannerADListener listener) {
        this.listener = listener;
    }

    public void setShowClose(boolean showClose) {
        this.showClose = showClose;
    }

    /** Seconds after which a shown banner loads again; 0 for never. */
    public void setRefresh(int seconds) {
        refreshSeconds = seconds;
    }

    public void loadAD() {
        GdtStandIn.answer(getContext(), () -> {
            removeAllViews();
            addView(GdtStandIn.placeholder(getContext(), size.width, size.height));
            if (showClose) {
                addView(GdtStandIn.corner(getContext(), "×", v -> {
                    removeAllViews();
                    if (listener != null) {
                        listener.onADClosed();
                    }
                }));
            }
            if (listener != null) {
                listener.onADReceiv();
                GdtStandIn.onShown(this, () -> {
                    if (listener != null) {
                        listener.onADExposure();
                    }
                });
            }
            if (refreshSeconds > 0) {
                postDelayed(refresh, refreshSeconds * 1000L);
            }
        }, () -> {
            if (listener != null) {
                listener.onNoAD(GdtStandIn.NO_NETWORK);
            }
        });
    }

    public void destroy() {
        removeCallbacks(refresh);
        removeAllViews();
        listener = null;
    }
}
