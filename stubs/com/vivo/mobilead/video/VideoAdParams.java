package com.vivo.mobilead.video;

/**
 * Stand-in for the vivo ad SDK's rewarded video request: the ad position.
 */
public class VideoAdParams {
    public String posId;

    public static class Builder {
        private final VideoAdParams params = new VideoAdParams();

        public Builder(String posId) {
            params.posId = posId;
        }

        public VideoAdParams build() {
            return params;
        }
    }
}
