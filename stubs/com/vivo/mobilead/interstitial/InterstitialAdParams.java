package com.vivo.mobilead.interstitial;

/**
 * Stand-in for the vivo ad SDK's interstitial request: the ad position.
 */
public class InterstitialAdParams {
    public String posId;

    public static class Builder {
        private final InterstitialAdParams params = new InterstitialAdParams();

        public Builder(String posId) {
            params.posId = posId;
        }

        public InterstitialAdParams build() {
            return params;
        }
    }
}
