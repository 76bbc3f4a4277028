/*
 * Collects the public parameters for UpdateApi.versionDescribe, each evaluated once at
 * construction from the client config and the user data. GlocalMeClient must therefore be
 * configured before construction.
 */
package com.ixvonia.glocalmesdk.business_update.updaterequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.util.AppVersionUtil;

import java.util.Locale;

public class VersionDescribeRequest {
    public String SID = GlocalMeClient.getInstance().getConfig().getUpdateSID();
//    当前版本号
    public String VER = AppVersionUtil.getCurVersion(GlocalMeClient.getInstance().getConfig().getApplication());
//    设备ID
    public String DID="0";
    //  地区编号
    public String REG= GlocalMeClient.getInstance().getConfig().getLocale()==null? Locale.getDefault().toString().toLowerCase():GlocalMeClient.getInstance().getConfig().getLocale().toString().toLowerCase();
//    功能标志
    public String FLG="0";

//    用户 ID
    public String USR= GlocalMeDataManger.getInstance().getUserInfo()!=null?GlocalMeDataManger.getInstance().getUserInfo().getUserCode():"0";
}
