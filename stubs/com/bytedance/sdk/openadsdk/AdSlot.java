/* Stand-in for the TT ad SDK: what a load asks for. Deep links are kept only (the plain ads open no link). */
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    int width = 1;
    int height = 1;
    int adCount = 1;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        /**
         * The flag is ignored in this stub. The real builder records it on the slot.
         */
        public Builder setSupportDeepLink(boolean supportDeepLink) {
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            slot.width = width;
            slot.height = height;
            return this;
        }

        public Builder setAdCount(int adCount) {
            slot.adCount = adCount;
            return this;
        }

        public AdSlot build() {
            return slot;
        }
    }
}
