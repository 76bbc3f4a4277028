/*
 * Groups string event keys by feature area in nested interfaces, whose fields are implicitly
 * public static final. Each value is spelled the same as its constant's name. Any code that
 * compares keys by string value depends on these exact values, so a value should change only
 * together with every place that matches it.
 */
package com.lanrotor.glocalme.event;

public class EventMsgConstants {

  public interface Order {

    String EVENT_BUY_SUCCESS = "EVENT_BUY_SUCCESS";
    String EVENT_TOP_PACKAGE = "EVENT_TOP_PACKAGE";
    String EVENT_UNSUBSCRIBEPKG = "EVENT_UNSUBSCRIBEPKG";
  }

  public interface PackageDetail {

    String EVENT_BUY_COUNT_CHANGE = "EVENT_BUY_COUNT_CHANGE";
  }

  public interface BalanceChange {
    String EVENT_BALANCE_CHANGE = "EVENT_BALANCE_CHANGE";
    String EVENT_PAY_AS_YOU_GO_CHANGE = "EVENT_PAY_AS_YOU_GO_CHANGE";
    String TOP_UP_BY_VOUCHER = "TOP_UP_BY_VOUCHER";
  }

  public interface MyTraffic {

    String TRAFFIC_COUNT_REQUERY = "TRAFFIC_COUNT_REQUERY";
    String TRAFFIC_OVER_DUE_LIST_EXPAND = "TRAFFIC_OVER_DUE_LIST_EXPAND";
  }

  public interface Promotion {

    String EVENT_MY_PROMOTIONS = "EVENT_MY_PROMOTIONS";

    String EVENT_UPDATE_ACCOUNT_PROMOTION = "EVENT_UPDATE_ACCOUNT_PROMOTION";
  }

  public interface UserInfo {
    String EVENT_USER_INFO = "EVENT_USER_INFO";
  }
}
