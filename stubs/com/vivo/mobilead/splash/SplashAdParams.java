package com.vivo.mobilead.splash;

/**
 * Stand-in for the vivo ad SDK's splash request: the ad position, how long to wait for it, and
 * the app's title, description and orientation shown around it.
 */
public class SplashAdParams {
    public String posId;
    public int fetchTimeout;
    public String appTitle;
    public String appDesc;
    public int orientation;

    public static class Builder {
        private final SplashAdParams params = new SplashAdParams();

        public Builder(String posId) {
            params.posId = posId;
        }

        public Builder setFetchTimeout(int millis) {
            params.fetchTimeout = millis;
            return this;
        }

        public Builder setAppTitle(String title) {
            params.appTitle = title;
            return this;
        }

        public Builder setAppDesc(String desc) {
            params.appDesc = desc;
            return this;
        }

        public Builder setSplashOrientation(int orientation) {
            params.orientation = orientation;
            return this;
        }

        public SplashAdParams build() {
            return params;
        }
    }
}
