/* Stand-in for the TT ad SDK: the "not interested" choice on an ad. */
package com.bytedance.sdk.openadsdk;

public class TTAdDislike {

    public interface DislikeInteractionCallback {
        void onSelected(int position, String value);

        void onCancel();
    }
}
