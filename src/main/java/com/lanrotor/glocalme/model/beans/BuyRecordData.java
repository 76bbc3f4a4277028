/*
 * Groups a month label with that month's AccountChangeVo records, built either empty for use with
 * setters or directly through the two-argument constructor.
 */
package com.lanrotor.glocalme.model.beans;

import com.ixvonia.glocalmesdk.business_app.appmodol.AccountChangeVo;

import java.util.List;

public class BuyRecordData {

    private String month;
    private List<AccountChangeVo>  accountChangeVo;

    public BuyRecordData() {
    }

    /**
     * The given list is stored as is, so later changes to it show through this object.
     */
    public BuyRecordData(String month, List<AccountChangeVo> accountChangeVo) {
        this.month = month;
        this.accountChangeVo = accountChangeVo;
    }

    public String getMonth() {
        return month;
    }

    public void setMonth(String month) {
        this.month = month;
    }

    public List<AccountChangeVo> getAccountChangeVo() {
        return accountChangeVo;
    }

    public void setAccountChangeVo(List<AccountChangeVo> accountChangeVo) {
        this.accountChangeVo = accountChangeVo;
    }
}
