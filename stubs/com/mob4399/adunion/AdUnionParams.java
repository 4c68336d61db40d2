package com.mob4399.adunion;

/** Stand-in for the 4399 ad union (see AdUnionSDK): init parameters, none of which it needs. */
public class AdUnionParams {
    public static class Builder {
        public Builder(String appId) {
        }

        public Builder setDebug(boolean debug) {
            return this;
        }

        public AdUnionParams build() {
            return new AdUnionParams();
        }
    }
}
