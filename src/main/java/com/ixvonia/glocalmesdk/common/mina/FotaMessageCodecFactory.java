/*
 * Supplies MINA's codec filter with one encoder and one decoder for a session. Each call builds a
 * new instance, so no codec object is shared between sessions or between calls.
 */
package com.ixvonia.glocalmesdk.common.mina;

import org.apache.mina.core.session.IoSession;
import org.apache.mina.filter.codec.ProtocolCodecFactory;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.apache.mina.filter.codec.ProtocolEncoder;

/**
 * Codec for both device protocols (Fota and G2).
 */
public class FotaMessageCodecFactory implements ProtocolCodecFactory {

    @Override
    public ProtocolEncoder getEncoder(IoSession session) throws Exception {
        return new FotaMessageEncoder();
    }

    @Override
    public ProtocolDecoder getDecoder(IoSession session) throws Exception {
        return new FotaMessageDecoder();
    }
}
