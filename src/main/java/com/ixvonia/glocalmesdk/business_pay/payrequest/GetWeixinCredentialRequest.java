package com.ixvonia.glocalmesdk.business_pay.payrequest;

/**
 * Built like the Alipay credential request; only the source differs:
 * WeChat APP pay mode (GlocalMeConstants.WINXIN_SOURCE_APP).
 */
public class GetWeixinCredentialRequest extends GetAlipayCredentialRequest {

    public GetWeixinCredentialRequest() {
        // Runs after the parent constructor, so this source replaces whatever that one set.
        setSource("APP");
    }
}
