// Stand-in for the ad SDK's error (com.torrino.sjmsdk, an ad service: not rebuilt).
package com.torrino.sjmsdk.ad;

public class SjmAdError {

    public final int code;
    public final String message;

    public SjmAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
