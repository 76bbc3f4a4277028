package com.ixvonia.glocalmesdk.business_app.appmodol;

/**
 * Pairs the balance with the user profile. Either field stays null until it is set.
 */
public class ZipUserBalance {
    private BalanceInfo balanceInfo;
    private UserInfo userInfo;

    public BalanceInfo getBalanceInfo() {
        return balanceInfo;
    }

    /**
     * Stored as given, with no copy or check, so later changes to the passed BalanceInfo show
     * through getBalanceInfo.
     */
    public void setBalanceInfo(BalanceInfo balanceInfo) {
        this.balanceInfo = balanceInfo;
    }

    public UserInfo getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserInfo userInfo) {
        this.userInfo = userInfo;
    }
}
