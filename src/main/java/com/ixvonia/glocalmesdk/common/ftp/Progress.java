/*
 * Immutable snapshot of a transfer's progress: bytes read so far, expected total, and whether the
 * transfer is done.
 */
package com.ixvonia.glocalmesdk.common.ftp;

public class Progress {

	private final long read;
	private final long total;
	private final boolean finished;

	public Progress(long read, long total, boolean finished) {
		this.read = read;
		this.total = total;
		this.finished = finished;
	}

	public long getRead() {
		return read;
	}

	public long getTotal() {
		return total;
	}

	public boolean isFinished() {
		return finished;
	}

	@Override
	public String toString() {
		// Integer percentage, truncated: read 50, total 200 gives "50/200(25 %)"; a total of 0
		// throws ArithmeticException.
		return read + "/" + total + "(" + read * 100L / total + " %)";
	}
}
