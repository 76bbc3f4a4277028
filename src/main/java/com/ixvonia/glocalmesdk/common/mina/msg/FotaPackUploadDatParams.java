/*
 * Mutable holder for a device identifier string and six block upload counters, with no logic of
 * its own.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

/**
 * Every int starts at 0 and deviceMac at null until set. No field is checked against another, so
 * keeping uploadedBlockQuantity within blockQuantity, or uploadedSize consistent with the block
 * sizes, rests with the code that sets them.
 */
public class FotaPackUploadDatParams {

    private String deviceMac;

    private int blockIndex;
    private int blockLength;
    private int blockQuantity;

    /**
     * These three counters have no range check in their setters, so negative or wrapped values are
     * stored as given.
     */
    private int uploadedSize;
    private int lastBlockSize;
    private int uploadedBlockQuantity;

    public String getDeviceMac() {
        return deviceMac;
    }

    public void setDeviceMac(String deviceMac) {
        this.deviceMac = deviceMac;
    }

    public int getBlockIndex() {
        return blockIndex;
    }

    public void setBlockIndex(int blockIndex) {
        this.blockIndex = blockIndex;
    }

    public int getBlockLength() {
        return blockLength;
    }

    public void setBlockLength(int blockLength) {
        this.blockLength = blockLength;
    }

    public int getBlockQuantity() {
        return blockQuantity;
    }

    public void setBlockQuantity(int blockQuantity) {
        this.blockQuantity = blockQuantity;
    }

    public int getUploadedSize() {
        return uploadedSize;
    }

    public void setUploadedSize(int uploadedSize) {
        this.uploadedSize = uploadedSize;
    }

    public int getLastBlockSize() {
        return lastBlockSize;
    }

    public void setLastBlockSize(int lastBlockSize) {
        this.lastBlockSize = lastBlockSize;
    }

    public int getUploadedBlockQuantity() {
        return uploadedBlockQuantity;
    }

    public void setUploadedBlockQuantity(int uploadedBlockQuantity) {
        this.uploadedBlockQuantity = uploadedBlockQuantity;
    }

}
