// Stand-in for Pangle's AdSlot (com.bytedance.sdk.openadsdk.AdSlot), which no registry serves here.
package com.bytedance.sdk.openadsdk;

public class AdSlot {
    String codeId;
    float expressWidth;
    float expressHeight;

    public static class Builder {
        private final AdSlot slot = new AdSlot();

        public Builder setCodeId(String codeId) {
            slot.codeId = codeId;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            slot.expressWidth = width;
            slot.expressHeight = height;
            return this;
        }

        /**
         * Returns the builder's own slot; Pangle builds a new one.
         */
        public AdSlot build() {
            return slot;
        }
    }
}
