package com.ixvonia.glocalmesdk.business_pay.payrequest;

/**
 * Built like the Alipay credential request; only the source differs:
 * UnionPay WAP mode (GlocalMeConstants.UNION_SOURCE_WAP).
 */
public class GetUnionCredentialRequest extends GetAlipayCredentialRequest {

    public GetUnionCredentialRequest() {
        // Runs after the parent constructor, so this source replaces whatever that one set.
        setSource("WAP");
    }
}
