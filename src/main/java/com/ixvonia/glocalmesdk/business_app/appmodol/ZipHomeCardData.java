/*
 * Bundles a ZipUserBalance and a ZipUserOffListBean so both can be passed as one object; each
 * reference is null until its setter is called.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

public class ZipHomeCardData {

    private ZipUserBalance mZipUserBalance;
    private ZipUserOffListBean mZipUserOffListBean;

    public ZipUserBalance getZipUserBalance() {
        return mZipUserBalance;
    }

    public void setZipUserBalance(ZipUserBalance mZipUserBalance) {
        this.mZipUserBalance = mZipUserBalance;
    }

    public ZipUserOffListBean getZipUserOffListBean() {
        return mZipUserOffListBean;
    }

    public void setZipUserOffListBean(ZipUserOffListBean mZipUserOffListBean) {
        this.mZipUserOffListBean = mZipUserOffListBean;
    }
}
