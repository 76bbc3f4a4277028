/*
 * Thin wrappers that report named user-action events to Umeng analytics through MobclickAgent,
 * with the event ids kept as string constants. Each overload logs a debug line and then sends the
 * event under the application context. An overload sends the event alone, with a single value, or
 * with a map of attributes.
 */
package com.lanrotor.glocalme.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.Map;

/**
 * 友盟工具类
 *
 */

public class UmengUtil {
    /**
     * These are the event ids to pass as the id argument below; each string is what the analytics
     * service records as the event name.
     */
    public static final String RECOMMENDED_PACKAGES_CLICK = "recommended_packages_click";//首页推荐套餐
    public static final String BANNER_CLICK = "banner_click";//首页banner
    public static final String DESTINATION_CLICK = "destination_click";//目的地(一键套餐)
    public static final String PROMOTION_PAGE_RECEIVE = "promotion_page_receive";//活动页面领取
    public static final String PROMOTION_PAGE_PURCHASE = "promotion_page_purchase";//活动页面购买
    public static final String PURCHASE_AGAIN_CLICK = "purchase_again_click";//我的->再次购买
    public static final String PUSH_NOTIFICATION_CLICK = "push_notification_click";//推送点击
    public static final String COUPONS_CLICK = "coupons_click";//购买页面优惠券
    public static final String PROMOTION_DIALOG_CLICK = "promotion_dialog_click";//活动行为弹窗点击
    public static final String MESSAGES_CLICK = "messages_click";//消息按钮点击
    public static final String PACKAGE_DETAIL_PURCHASE = "package_detail_purchase";//点击购买(套餐详情)
    public static final String PACKAGE_DETAIL_PAY = "package_detail_pay";//支付(套餐详情)

    public static void event(Context context, String id) {
        // Everything, including the read of the context, sits inside the try. A null context or
        // any analytics failure is therefore silently dropped and never reaches the caller.
        try{
            LogUtil.d("getServerName()" + "+"+"id: "+" "+id);
            MobclickAgent.onEvent(context.getApplicationContext(), id);
        }catch (Exception e){
        }
    }

    public static void event(Context context, String id, String value) {
        try{
            LogUtil.d("getServerName()" + "+"+"id+value:"+id);
            // The single value is sent as the event's label.
            MobclickAgent.onEvent(context.getApplicationContext(), id, value);
        }catch (Exception e){
        }
    }

    public static void event(Context context, String id, Map<String, String> map) {
        try{
            LogUtil.d("getServerName()" + "+"+"id+Map: "+" "+id);
            // Each map entry is sent as one attribute key and value of this event.
            MobclickAgent.onEvent(context.getApplicationContext(), id, map);
        }catch (Exception e){
        }
    }
}
