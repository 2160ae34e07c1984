package com.solsatra.PublishingSDK;

/**
 * The error codes that PublishingSDK reports through PublishingListener.OnError.
 */
public enum SDKErrorCode {
    INVALID_PARAMETERS,
    ERROR_LOADING_NATIVE_LIBRARY,
    SDK_IS_CLOSED
}
