// Stand-in for Pangle ads (CSJ): the description of an ad request.
package com.bytedance.sdk.openadsdk;

public class AdSlot {

    private String mCodeId;
    /**
     * The accepted sizes are kept but have no getters here, unlike the SDK's AdSlot.
     */
    private int mImgAcceptedWidth;
    private int mImgAcceptedHeight;
    private float mExpressViewAcceptedWidth;
    private float mExpressViewAcceptedHeight;

    private AdSlot() {
    }

    public String getCodeId() {
        return mCodeId;
    }

    public static class Builder {

        private final AdSlot mSlot = new AdSlot();

        public Builder setCodeId(String codeId) {
            mSlot.mCodeId = codeId;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            mSlot.mImgAcceptedWidth = width;
            mSlot.mImgAcceptedHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            mSlot.mExpressViewAcceptedWidth = width;
            mSlot.mExpressViewAcceptedHeight = height;
            return this;
        }

        public AdSlot build() {
            return mSlot;
        }
    }
}
