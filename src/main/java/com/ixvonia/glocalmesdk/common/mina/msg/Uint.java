/*
 * Holds an unsigned 32-bit value as a BigInteger and turns it into four big-endian bytes.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import java.math.BigInteger;

public class Uint {
	private static BigInteger MinValue = new BigInteger("0");
	private BigInteger ThisValue = null;
	private BigInteger MinInt = new BigInteger(Integer.toString(java.lang.Integer.MIN_VALUE));
    public Uint(String Number)
    {
        ThisValue = new BigInteger(Number);

    }
    public byte[] GetBytes()
    {
        BigInteger uintmaxvalue = new BigInteger("4294967296");

        // values above Integer.MAX_VALUE are mapped to their signed 32-bit equivalent
        if (ThisValue.compareTo(new BigInteger(Integer.toString(java.lang.Integer.MAX_VALUE))) > 0)
        {
            uintmaxvalue = uintmaxvalue.divide(new BigInteger("-1"));
            ThisValue = ThisValue.add(uintmaxvalue);
        }
        int stt = Integer.parseInt(getstring());
        return shorttobytes(stt);
    }

    public String getstring(){
        return ThisValue.toString();
    }

    private byte[] Reverse(byte[] b)
    {
        byte[] ret = new byte[b.length];
        for (int i = 0; i < b.length;i++ )
            ret[i] = b[b.length-1-i];
        return ret;
    }

    /**
     * Fills b least significant byte first, then Reverse puts the high byte first: 258 gives 00 00
     * 01 02.
     */
    private byte[] shorttobytes(int val) {
        byte[] b = new byte[4];
        b[3] = (byte)((val>>24)&0xFF);
        b[2] = (byte)((val >> 16) & 0xFF);
        b[1] = (byte)((val >> 8) & 0xFF);
        b[0] = (byte)((val) & 0xFF);
        return Reverse(b);
}
}
