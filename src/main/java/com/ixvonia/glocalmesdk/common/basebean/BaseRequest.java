/*
 * Base request whose stream number comes from global client config, not from the stored field,
 * which only toString reads.
 */
package com.ixvonia.glocalmesdk.common.basebean;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.common.util.StreamNoUtil;

public class BaseRequest {
    private String streamNo;
    public String getStreamNo() {
        StringBuilder builder = new StringBuilder();
        // Rebuilt on every call from the config prefix plus StreamNoUtil, ignoring the streamNo
        // field.
        builder.append(GlocalMeClient.getInstance().getConfig().getStreamNoPrefix()).append(StreamNoUtil.getStreamNo());
        return builder.toString() ;
    }
    public void setStreamNo(String streamNo) {
        this.streamNo = streamNo;
    }

    @Override
    public String toString() {
        return "BaseRequest{" +
                "streamNo='" + streamNo + '\'' +
                '}';
    }
}
