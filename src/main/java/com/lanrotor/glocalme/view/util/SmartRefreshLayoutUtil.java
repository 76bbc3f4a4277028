/*
 * Replaces the static text constants of the SmartRefreshLayout classic header and footer with
 * localized app strings. Because the fields are static, the values are shared across the process
 * and stay in place until something reassigns them. The context is used only to resolve the
 * resources.
 */
package com.lanrotor.glocalme.view.util;

import android.content.Context;

import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.lanrotor.glocalme.R;

public class SmartRefreshLayoutUtil {

    public static void initSrlString(Context context){
        /* 修改 Header 的字符串 */
        ClassicsHeader.REFRESH_HEADER_PULLING = context.getString(R.string.string_header_pulling);
        ClassicsHeader.REFRESH_HEADER_RELEASE = context.getString(R.string.string_header_release);
        ClassicsHeader.REFRESH_HEADER_REFRESHING = context.getString(R.string.string_header_refreshing);
        ClassicsHeader.REFRESH_HEADER_FINISH = context.getString(R.string.string_header_finish);
        ClassicsHeader.REFRESH_HEADER_UPDATE = context.getString(R.string.string_header_update);

        /* 修改 Footer 的字符串 */
        ClassicsFooter.REFRESH_FOOTER_LOADING = context.getString(R.string.string_footer_loading);
        ClassicsFooter.REFRESH_FOOTER_FINISH = context.getString(R.string.string_footer_finish);
        ClassicsFooter.REFRESH_FOOTER_PULLING = context.getString(R.string.string_footer_pulling);
        ClassicsFooter.REFRESH_FOOTER_NOTHING = context.getString(R.string.string_footer_nothing);
    }
}
