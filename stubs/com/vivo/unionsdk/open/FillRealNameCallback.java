package com.vivo.unionsdk.open;

/**
 * Stand-in for the vivo account SDK's real-name form callback.
 */
public interface FillRealNameCallback {
    void onRealNameStatus(int result);
}
