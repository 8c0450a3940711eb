package com.vivo.mobilead.banner;

/**
 * Stand-in for the vivo ad SDK's banner request: the ad position and its refresh interval.
 */
public class BannerAdParams {
    public String posId;
    public int refreshIntervalSeconds;

    public static class Builder {
        private final BannerAdParams params = new BannerAdParams();

        public Builder(String posId) {
            params.posId = posId;
        }

        public Builder setRefreshIntervalSeconds(int seconds) {
            params.refreshIntervalSeconds = seconds;
            return this;
        }

        public BannerAdParams build() {
            return params;
        }
    }
}
