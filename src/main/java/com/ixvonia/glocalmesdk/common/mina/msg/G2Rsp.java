package com.ixvonia.glocalmesdk.common.mina.msg;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ixvonia.glocalmesdk.common.util.JsonHelper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps one decoded reply JSON object and gives null-tolerant access to its fields and to the
 * nested "data" object.
 */
public class G2Rsp {

	/**
	 * Maps the reply "code" to the subclass getFactory builds; each class must have a public
	 * constructor taking a JSONObject.
	 */
	private static HashMap<Integer,Class<?>> mReqClassMap = new HashMap<Integer,Class<?>>();
	static{
		mReqClassMap.put(2, G2DeviceInfoRsp.class);
		mReqClassMap.put(4, G2AuthRsp.class);
		mReqClassMap.put(6, G2LoginRsp.class);
		mReqClassMap.put(8, G2LogoutRsp.class);
		mReqClassMap.put(67, G2DeviceWifiInfoRsp.class);
		mReqClassMap.put(22, G2SimCardSetRsp.class);
		mReqClassMap.put(40, G2WifiSetRsp.class);
		mReqClassMap.put(69, G2ConnectedDeviceInfoRsp.class);
		mReqClassMap.put(71, G2BlackDeviceRsp.class);
		mReqClassMap.put(79, G2TrafficProtectStateRsp.class);
		mReqClassMap.put(26, G2SimCardStateRsp.class);
		mReqClassMap.put(73, G2TrafficProtectSetRsp.class);
		mReqClassMap.put(52, G2ResetFactorRsp.class);
		mReqClassMap.put(75, G2AddBlackListRsp.class);
		mReqClassMap.put(77, G2RemoveBlackListRsp.class);
		mReqClassMap.put(85, G2SupportFerturesRsp.class);
		mReqClassMap.put(86, G2RestartDeviceRsp.class);
		mReqClassMap.put(87, G2ShutdownDeviceRsp.class);
	}
	protected JSONObject json ;
	
	public G2Rsp(JSONObject json){
		this.json = json;
	}
	
	public Object get(String key){
		return json != null?json.get(key):null;
	}
	/**
	 * A missing key or a null json both read as 0, so 0 cannot be told apart from absent.
	 */
	public int getInt(String key){
		return json!=null?json.getIntValue(key):0;
	}
	public String getString(String key){
		return json!=null?json.getString(key):null;
	}
	/**
	 * These helpers read from the "data" object, which getFactory has already replaced with its
	 * parsed form.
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
	protected List<DeviceInfoBean> getDataListProperty(String key){
		JSONObject jsonData = json == null?null:json.getJSONObject("data");
		// A missing key passes null to parseArray; an absent "data" object returns null rather
		// than an empty list.
		return jsonData != null?JSON.parseArray(jsonData.getString(key),DeviceInfoBean.class):null;
	}
	/**
	 * Returns null only for null input; an unknown code or a failed constructor falls back to a
	 * plain G2Rsp.
	 */
	public static G2Rsp getFactory(JSONObject json){
		G2Rsp rsp = null;
		if(json != null){
			json.getString("token");
			int cmd = json.getIntValue("code");
			String data = json.getString("data");
			if(data!=null) {
				// "data" arrives as text and is swapped in place for its parsed object, so the
				// caller's json is changed.
				json.put("data", JsonHelper.parse(data));
			}
			for(Map.Entry<Integer,Class<?>> entry:mReqClassMap.entrySet()){
				// Unboxing compares int values; a linear scan over the map is used where a
				// get(cmd) lookup would give the same result.
				if(entry.getKey() == cmd){
					try {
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
