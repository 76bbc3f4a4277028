/*
 * JSON login request; the given token goes in the envelope's token slot, while the account name,
 * the already-encrypted password and the country code go into the data object.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class G2LoginReq extends G2Req {
    public G2LoginReq(String accountName,
                      String encryptedPassword,
                      String countryCode,
                      String token
    ) {
        super(FotaMsg.G2_REQ_LOGIN, token);
        putDataField("accountName", accountName);
        putDataField("password", encryptedPassword);
        putDataField("countryCode", countryCode);
    }
}
