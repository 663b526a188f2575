// Stand-in for the ad SDK's error (com.torrino.sjmsdk, an ad service: not rebuilt).
package com.torrino.sjmsdk.ad;

public class SjmAdError {
}
