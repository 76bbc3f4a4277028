/*
 * Wraps device replies held as JSON objects and picks a typed wrapper for each reply code.
 * getFactory parses the "data" string in place, looks up the class registered for the "code" value
 * and builds it through its JSONObject constructor. An unregistered code or a failed construction
 * gives a plain G2Rsp instead. The accessors read the shared json field and fall back to null, 0
 * or false when the object or key is absent.
 */
package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvonia.glocalmesdk.common.util.JsonHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class G2Rsp {

	/**
	 * Maps each reply code to its wrapper class. A new reply type needs an entry here and a
	 * constructor taking a JSONObject, or getFactory returns the base class.
	 */
	private static HashMap<Integer,Class<?>> mRspClassMap = new HashMap<Integer,Class<?>>();
	static{
		mRspClassMap.put(FotaMsg.G2_RSP_DEVICE_INFO, G2DeviceInfoRsp.class);
		mRspClassMap.put(FotaMsg.G2_RSP_AUTH, G2AuthRsp.class);
		mRspClassMap.put(FotaMsg.G2_RSP_LOGIN, G2LoginRsp.class);
		mRspClassMap.put(FotaMsg.G2_RSP_LOGOUT, G2LogoutRsp.class);
		mRspClassMap.put(FotaMsg.CMD_WIFI_BASE_INFO_RSP, G2DeviceWifiInfoRsp.class);
		mRspClassMap.put(FotaMsg.CMD_SIM_CFG_RSP, G2SimCardSetRsp.class);
		mRspClassMap.put(FotaMsg.CMD_WIFI_SET_RSP, G2WifiSetRsp.class);
		mRspClassMap.put(FotaMsg.CMD_WIFI_CONNECTED_DEVICES_RSP, G2ConnectedDeviceInfoRsp.class);
		mRspClassMap.put(FotaMsg.CMD_WIFI_BLACKLIST_RSP, G2BlackDeviceRsp.class);
		mRspClassMap.put(FotaMsg.CMD_PRO_DATA_GET_CFG_RSP, G2TrafficProtectStateRsp.class);
		mRspClassMap.put(FotaMsg.CMD_SIM_STATE_QUERY_RSP, G2SimCardStateRsp.class);
		mRspClassMap.put(FotaMsg.CMD_PRO_DATA_CFG_RSP, G2TrafficProtectSetRsp.class);
		mRspClassMap.put(FotaMsg.CMD_RESET_FACTORY_CFG_RSP, G2ResetFactorRsp.class);
		mRspClassMap.put(FotaMsg.CMD_WIFI_ADD_BLACKLIST_RSP, G2AddBlackListRsp.class);
		mRspClassMap.put(FotaMsg.CMD_WIFI_REMOVE_BLACKLIST_RSP, G2RemoveBlackListRsp.class);
		mRspClassMap.put(FotaMsg.CMD_SUPPORT_FEATURES_RSP, G2SupportFerturesRsp.class);
		mRspClassMap.put(FotaMsg.CMD_RESTART_DEVICE_RSP, G2RestartDeviceRsp.class);
		mRspClassMap.put(FotaMsg.CMD_SHUTDOWN_DEVICE_RSP, G2ShutdownDeviceRsp.class);
	}
	protected JSONObject json ;
	
	public G2Rsp(JSONObject json){
		this.json = json;
	}
	
	public Object get(String key){
		return json != null?json.get(key):null;
	}
	/**
	 * A missing key and a real 0 both return 0.
	 */
	public int getInt(String key){
		return json!=null?json.getIntValue(key):0;
	}
	public String getString(String key){
		return json!=null?json.getString(key):null;
	}
	/**
	 * These helpers read the nested "data" object that getFactory stores. They return null, 0 or
	 * false when the message or "data" is absent.
	 */
	protected String getDataStringProperty(String key){
		JSONObject jsonData = json == null?null:json.getJSONObject("data");
		return jsonData != null?jsonData.getString(key):null;
	}
	protected int getDataIntProperty(String key){
		JSONObject jsonData = json == null?null:json.getJSONObject("data");
		return jsonData != null?jsonData.getIntValue(key):0;
	}
	protected boolean getDataBooleanProperty(String key){
		JSONObject jsonData = json == null?null:json.getJSONObject("data");
		return jsonData != null?jsonData.getBooleanValue(key):false;
	}
	/**
	 * The value under key is read as a JSON array string and parsed into DeviceInfoBean items.
	 */
	protected List<DeviceInfoBean> getDataListProperty(String key){
		JSONObject jsonData = json == null?null:json.getJSONObject("data");
		return jsonData != null?JSON.parseArray(jsonData.getString(key),DeviceInfoBean.class):null;
	}
	public static G2Rsp getFactory(JSONObject json){
		G2Rsp rsp = null;
		if(json != null){
			json.getString("token");
			// A missing code reads as 0.
			int cmd = json.getIntValue("code");
			String data = json.getString("data");
			if(data!=null) {
				// This replaces the raw string in the caller's own object, so the json passed in
				// is changed.
				json.put("data", JsonHelper.parse(data));
			}
			for(Map.Entry<Integer,Class<?>> entry:mRspClassMap.entrySet()){
				if(entry.getKey() == cmd){
					try {
						// Reflection builds any mapped subclass without a switch. A failure is
						// printed and leaves rsp null for the fallback below.
						rsp = (G2Rsp)entry.getValue().getDeclaredConstructor(JSONObject.class).newInstance(json);
					} catch (Exception e) {
						e.printStackTrace();
					} 
					break;
				}
			}
			if(rsp == null){
				rsp = new G2Rsp(json);
			}
		}
		return rsp;
	}
}
