package com.solsatra.PublishingSDK;

/**
 * The game's callback for the errors of PublishingSDK's calls.
 */
public interface PublishingListener {
    void OnError(SDKErrorCode errorCode, String message);
}
