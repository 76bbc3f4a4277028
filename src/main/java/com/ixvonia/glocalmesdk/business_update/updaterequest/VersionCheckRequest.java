/*
 * Collects the update-check parameters whose names match UpdateApi.versionCheck. Every field is
 * read once at construction, so GlocalMeClient must be configured first. DID, REG and FLG are
 * fixed at "0".
 */
package com.ixvonia.glocalmesdk.business_update.updaterequest;

import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.GlocalMeDataManger;
import com.ixvonia.glocalmesdk.common.util.AppVersionUtil;

public class VersionCheckRequest {
    private String SID = GlocalMeClient.getInstance().getConfig().getUpdateSID();
    private String VER = AppVersionUtil.getCurVersion(GlocalMeClient.getInstance().getConfig().getApplication());
    private String CFG=GlocalMeClient.getInstance().getConfig().getUpdateCFG();
    private String DID="0";
    private String REG="0";
    private String FLG="0";
    /**
     * Falls back to "0" when no user is logged in, so USR is never left null by this line.
     */
    private String USR= GlocalMeDataManger.getInstance().getUserInfo()!=null?GlocalMeDataManger.getInstance().getUserInfo().getUserCode():"0";
}
