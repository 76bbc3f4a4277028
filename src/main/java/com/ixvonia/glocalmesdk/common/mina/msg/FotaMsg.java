/*
 * Protocol constants: ports, firmware ID strings and integer command codes, plus checks that sort
 * an incoming code into a group. Most request codes are paired with a response code, and for the
 * upgrade and query commands the response is the request plus one, e.g. 0x2712 and 0x2713. The
 * diagnostic requests have no response constant here, and the diagnosis check compares against one
 * fixed code. The G2 codes follow an odd request, next even response pattern.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

public class FotaMsg {

    /**
     * PORT and PORT_G2 are two separate ports, and nothing in this class chooses between them.
     */
    public static final int PORT = 8001;
    public static final int PORT_G2 = 8012;
    public static final String SID_FOTA = "U1PRO_TE_6290_FOTA";
    public static final String SID_HUME = "G1_TE_HAME";
    public static final String EFC_FSID = "U1PRO_TE_6290_EFS";

    /**
     * 获取固件程序版本信息
     */
    public static final int CMD_REQ_GET_VERSION_INFO_FOTA = 0x2710;
    /**
     * This FOTA version request is the code FotaGetVersionReq sends when isProtocol2 is false.
     */
    public static final int CMD_RSP_GET_VERSION_INFO_FOTA = 0x2711;
    /**
     * 数据包传送开始
     */
    public static final int CMD_REQ_PACK_UPLOAD_BEG = 0x2712;
    public static final int CMD_RSP_PACK_UPLOAD_BEG = 0x2713;
    /**
     * 数据包传送数据
     */
    public static final int CMD_REQ_PACK_UPLOAD_DAT = 0x2714;
    public static final int CMD_RSP_PACK_UPLOAD_DAT = 0x2715;
    /**
     * 数据包传送结束
     */
    public static final int CMD_REQ_PACK_UPLOAD_END = 0x2716;
    public static final int CMD_RSP_PACK_UPLOAD_END = 0x2717;
    /**
     * 远程更新
     */
    public static final int CMD_REQ_UPDATE_PROGRESS = 0x2718;
    public static final int CMD_RSP_UPDATE_PROGRESS = 0x2719;


    /**
     * 获取手机版本信息
     */
    public static final int CMD_REQ_GET_VERSION_INFO_HUME = 0x15F90;
    /**
     * The HUME codes start at 0x15F90, and FotaGetVersionReq sends this one when isProtocol2 is
     * true.
     */
    public static final int CMD_RSP_GET_VERSION_INFO_HUME = 0x15F91;
    /**
     * WIFI配置更新
     */
    public static final int CMD_REQ_WIFI_MODIFY = 0x15F92;
    public static final int CMD_RSP_WIFI_MODIFY = 0x15F93;
    /**
     * 已连接的设备数量
     */
    public static final int CMD_REQ_CONNECTED_NUM = 0x15F98;
    /**
     * The connected count takes 0x15F98, after halt and battery, so numeric order differs from the
     * order of declaration here.
     */
    public static final int CMD_RSP_CONNECTED_NUM = 0x15F99;
    /**
     * 关闭主机
     */
    public static final int CMD_REQ_HALT_DEVICE = 0x15F94;
    public static final int CMD_RSP_HALT_DEVICE = 0x15F95;
    /**
     * 电池量
     */
    public static final int CMD_REQ_GET_BATTERY = 0x15F96;
    public static final int CMD_RSP_GET_BATTERY = 0x15F97;
    /**
     * 故障诊断
     */
    /**
     * IMEI查询
     */
    public static final int CMD_REQ_SECOND_IMEI = 0x5400;
    /**
     * 通信服务状态
     */
    public static final int CMD_REQ_SERVICE_STATUS = 0x520F;
    /**
     * SIM卡硬件状态
     */
    public static final int CMD_REQ_DEVICE_STATUS = 0x520E;
    /**
     * 无线信号状态
     */
    public static final int CMD_REQ_NETWORK_STATUS = 0x5210;
    /**
     * 基站信息
     */
    public static final int CMD_REQ_LOCATION_INFO = 0x520D;


    /**
     * SIM卡硬件状态查询
     */
    public static final int CMD_SIM_STATE_QUERY_REQ = 0x0019;
    public static final int CMD_SIM_STATE_QUERY_RSP = 0x001a;
    /**
     * SIM卡配置信息查询
     */
    public static final int CMD_SIM_CFG_REQ = 0x0015;
    public static final int CMD_SIM_CFG_RSP = 0x0016;
    /**
     * WIFI基础信息查询
     */
    public static final int CMD_WIFI_BASE_INFO_REQ = 0x0042;
    public static final int CMD_WIFI_BASE_INFO_RSP = 0x0043;
    /**
     * 已连接的设备列表
     */
    public static final int CMD_WIFI_CONNECTED_DEVICES_REQ = 0x0044;
    public static final int CMD_WIFI_CONNECTED_DEVICES_RSP = 0x0045;
    /**
     * 黑名单列表
     */
    public static final int CMD_WIFI_BLACKLIST_REQ = 0x0046;
    public static final int CMD_WIFI_BLACKLIST_RSP = 0x0047;
    /**
     * 添加黑名单
     */
    public static final int CMD_WIFI_ADD_BLACKLIST_REQ = 0x004a;
    public static final int CMD_WIFI_ADD_BLACKLIST_RSP = 0x004b;
    /**
     * 移除黑名单
     */
    public static final int CMD_WIFI_REMOVE_BLACKLIST_REQ = 0x004c;
    public static final int CMD_WIFI_REMOVE_BLACKLIST_RSP = 0x004d;
    /**
     * 重启设备
     */
    public static final int CMD_RESTART_DEVICE_REQ = 0x0052;
    /**
     * Restart and shutdown break the plus-one pattern: restart 0x0052 replies with 0x0056 and
     * shutdown 0x0053 with 0x0057. Adding one to the restart code would give the shutdown request
     * instead of its reply.
     */
    public static final int CMD_RESTART_DEVICE_RSP = 0x0056;
    /**
     * 关闭主机
     */
    public static final int CMD_SHUTDOWN_DEVICE_REQ = 0x0053;
    public static final int CMD_SHUTDOWN_DEVICE_RSP = 0x0057;
    /**
     * WIFI配置更新
     */
    public static final int CMD_WIFI_SET_REQ = 0x0027;
    public static final int CMD_WIFI_SET_RSP = 0x0028;
    /**
     * 恢复出厂设置
     */
    public static final int CMD_RESET_FACTORY_CFG_REQ = 0x0033;
    public static final int CMD_RESET_FACTORY_CFG_RSP = 0x0034;
    /**
     * 查询支持的功能列表
     */
    public static final int CMD_SUPPORT_FEATURES_REQ = 0x0054;
    public static final int CMD_SUPPORT_FEATURES_RSP = 0x0055;
    /**
     * These data config codes have no description, but they keep the plus-one pairing: 0x0048 with
     * 0x0049 and 0x004E with 0x004F.
     */
    public static final int CMD_PRO_DATA_CFG_REQ = 0x0048;
    public static final int CMD_PRO_DATA_CFG_RSP = 0x0049;
    public static final int CMD_PRO_DATA_GET_CFG_REQ = 0x004E;
    public static final int CMD_PRO_DATA_GET_CFG_RSP = 0x004F;

    /**
     * 判断是否是升级响应
     */
    public static boolean isUpgrade(int cmd) {
        // Checks response codes only: both version replies, the three pack upload replies and the
        // update progress reply. A request code such as 0x2710 returns false.
        return cmd == CMD_RSP_GET_VERSION_INFO_FOTA || cmd == CMD_RSP_GET_VERSION_INFO_HUME ||
                cmd == CMD_RSP_PACK_UPLOAD_BEG || cmd == CMD_RSP_PACK_UPLOAD_DAT ||
                cmd == CMD_RSP_PACK_UPLOAD_END || cmd == CMD_RSP_UPDATE_PROGRESS;

    }

    public static boolean isOtherQuery(int cmd) {
        // Covers the four replies for WIFI modify, halt, battery and connected count. This set
        // shares no code with isUpgrade, so a code matches at most one of the two checks.
        return cmd == CMD_RSP_WIFI_MODIFY || cmd == CMD_RSP_HALT_DEVICE ||
                cmd == CMD_RSP_GET_BATTERY || cmd == CMD_RSP_CONNECTED_NUM;
    }

    // 故障诊断响应
    public static boolean isDiagnosis(int cmd) {
        // Matches only the decimal code 21004, which none of the constants in this class equal.
        return cmd == 21004;
    }

    // 协议2
    public static final int G2_REQ_DEVICE_INFO = 0x01;
    /**
     * Protocol 2 session codes for device info, auth, login and logout, each request paired with
     * the next number as its response.
     */
    public static final int G2_RSP_DEVICE_INFO = 0x02;
    public static final int G2_REQ_AUTH = 0x03;
    public static final int G2_RSP_AUTH = 0x04;
    public static final int G2_REQ_LOGIN = 0x05;
    public static final int G2_RSP_LOGIN = 0x06;
    public static final int G2_REQ_LOGOUT = 0x07;
    public static final int G2_RSP_LOGOUT = 0x08;

}
