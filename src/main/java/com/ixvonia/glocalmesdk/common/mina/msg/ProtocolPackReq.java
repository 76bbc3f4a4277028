/*
 * Lets a request serialise itself into a MINA IoBuffer.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import org.apache.mina.core.buffer.IoBuffer;

public interface ProtocolPackReq {

	void write(IoBuffer iobuffer);
}
