/*
 * Works out the device's country as an ISO2 code and publishes it on RxBus as an
 * EventLocationItem, retrying on a timer until one arrives. requestLocation posts a CyclicTask to
 * a shared Handler; each run asks for fine-location permission, registers a Tencent location
 * listener and, while UserDataManager still has no ISO2, reschedules itself with a growing delay.
 * The listener gets the code in one of three ways: from place names inside China, from the network
 * country after a network error, or from an HTTP reverse geocode mapped through the raw nationcode
 * table. On success it calls stopSelf, which unregisters the listener, drops pending runs and
 * forgets the task. UserDataManager only learns the code through SupportService's RxBus
 * subscriber, so retries stop only once that event has been handled.
 */
package com.lanrotor.glocalme.services;

import android.Manifest;
import android.content.Context;
import android.os.Handler;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;
import com.lanrotor.glocalme.AppConfigConstants;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.util.ResUtil;
import com.lanrotor.glocalme.event.EventLocationItem;
import com.lanrotor.glocalme.http.HttpLocationService;
import com.lanrotor.glocalme.model.beans.IPLocationBean;
import com.lanrotor.glocalme.model.beans.NationCode;
import com.lanrotor.glocalme.model.beans.TencentLocationBean;
import com.lanrotor.glocalme.model.util.ContextKeeper;
import com.lanrotor.glocalme.model.util.UserDataManager;
import com.lanrotor.glocalme.util.JsonHelper;
import com.lanrotor.glocalme.util.LogUtil;
import com.lanrotor.glocalme.util.PermissionUtil;
import com.lanrotor.glocalme.util.RxBus;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.fastjson.FastJsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class GetLoctionTask {
    private final static String TAG = "GetLoctionTask";
    private Context ctx;
    private Disposable mDisposable;
    private CyclicTask mCyclicTask;
    /**
     * Static, so every instance shares one queue bound to the looper of the thread that loaded the
     * class. stopSelf's removeCallbacksAndMessages(null) clears everything posted to it.
     */
    private static Handler mHandler = new Handler();

    private TencentLocationListener tLocationListener = new TencentLocationListener() {
        @Override
        public void onLocationChanged(TencentLocation location, int error, String reason) {
            LogUtil.v(TAG,"onLocationChanged()---loc:"+location+",error:"+error+",reason:"+reason);
            // Error 0 means a fix. Inside China the country code comes from the place names.
            // Elsewhere the coordinates are reverse-geocoded over HTTP, and retries stay scheduled
            // until that lookup answers.
            if (error == 0) {
                double latitude = location.getLatitude();
                double longitude = location.getLongitude();
                // getChinaCode returns null for any nation other than China, which sends the fix
                // to the HTTP reverse geocode.
                String chinaCode = getChinaCode(location);
                if (chinaCode != null) {
                    notifyLocation(latitude, longitude, chinaCode);
                    stopSelf();
                } else {
                    // Stops listener updates so further fixes don't start more lookups while this
                    // one runs. If the lookup yields nothing, the next CyclicTask run registers
                    // the listener again.
                    removeTencentLocation();
                    doGetTencentLocaiton(latitude, longitude);
                }
            } else if (TencentLocation.ERROR_NETWORK == error) {
                // Network-error fallback: uses the country of the current mobile network,
                // upper-cased. If the manager is missing, the call throws, or the result is empty,
                // nothing is published and the timer keeps retrying.
                TelephonyManager telManager = (TelephonyManager)ctx.getSystemService(Context.TELEPHONY_SERVICE);
                String iso = null;
                if (telManager != null) {
                    try {
                        iso = telManager.getNetworkCountryIso().toUpperCase();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
                if (!TextUtils.isEmpty(iso)) {
                    // This path has no coordinates, so the event carries 0,0 with the country
                    // code.
                    double latitude = 0d;
                    double longitude = 0d;
                    LogUtil.v(TAG, "基站获取=" + iso);
                    notifyLocation(latitude, longitude, iso);
                    stopSelf();
                }
            }
            LogUtil.v(TAG, "tencent location onLocationChanged: code:" + error + ",reason:" + reason);
        }

        @Override
        public void onStatusUpdate(String arg0, int arg1, String arg2) {
            LogUtil.v(TAG,"onStatusUpdate()---arg0:"+arg0+",arg1:"+arg1+",arg2:"+arg2);
        }

        // Only nation "中国", or "china" in any case, yields a code. Hong Kong is tested before
        // Macau and Taiwan, and province or city may match. For example, nation "China" with city
        // "香港" gives "HK", while a mainland city gives "CN".
        private String getChinaCode(TencentLocation location ) {
            String code = null;
            String nation = location.getNation();
            String province = location.getProvince();
            String city = location.getCity();
            if ("中国".equals(nation)  || (nation != null && "china".equals(nation.toLowerCase()))) {
                if ((province != null && province.contains("香港"))|| (city != null&& city.contains("香港"))) {
                    code = "HK";
                } else if ((province != null && province.contains("澳门"))|| (city != null && city.contains("澳门"))) {
                    code = "MO";
                } else if ((province != null && province.contains("台湾"))||(city != null && city.contains("台湾"))) {
                    code = "TW";
                } else {
                    code = "CN";
                }
            }
            return code;
        }


    };

    public GetLoctionTask(Context context) {
        ctx = context;
    }

    /**
     * Reuses an existing task, so tryCount keeps growing across calls until stopSelf nulls the
     * task; after that the next call starts again at zero.
     */
    void requestLocation() {
        if (mCyclicTask == null) {
            mCyclicTask = new CyclicTask();
        }
        mHandler.post(mCyclicTask);
    }

    private class CyclicTask implements Runnable {
        private int tryCount = 0;

        @Override
        public void run() {
            askLoaction();
            // askLoaction is asynchronous, so the code is usually still empty on the first run and
            // a retry is queued. A later success removes it through stopSelf.
            if (TextUtils.isEmpty(UserDataManager.getInstance().getCurrentLocationISO2())) {
                // Delay is 30 s plus 10 s per earlier try, capped at 5 minutes. For example,
                // tryCount 0 gives 30 s, 3 gives 60 s, and 27 or more gives 300 s.
                int baseDelay = 30 * 1000;
                int backoff = tryCount * 10 * 1000;
                int delay = Math.min(baseDelay + backoff, 5 * 60 * 1000);
                LogUtil.d(TAG, delay / 1000 + "秒后重试");
                mHandler.postDelayed(this, delay);
                tryCount++;
            }
        }
    }

    private void askLoaction() {
        LogUtil.d(TAG,"从设备获取地理位置");
        PermissionUtil.requestPermissions(ctx, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
                new PermissionUtil.PermissionCallback() {
                    @Override
                    public void onPermissionSuccess(List<String> successList) {
                        requestTencentLocation();
                    }

                    @Override
                    public void onPermissionFail(List<String> failList) {
                        // A denied permission stops the whole cycle, including pending retries,
                        // until requestLocation is called again.
                        stopSelf();
                    }
                });
    }

    private void requestTencentLocation() {
        TencentLocationManager mLocationManager = TencentLocationManager.getInstance(ctx.getApplicationContext());
        TencentLocationRequest request = TencentLocationRequest.create();
        // Asks for administrative-area detail, which supplies the nation, province and city names
        // that getChinaCode reads.
        request.setRequestLevel(TencentLocationRequest.REQUEST_LEVEL_ADMIN_AREA);
        // The status is only logged. If registration fails, no fix arrives and the pending
        // CyclicTask retry tries again.
        int error = mLocationManager.requestLocationUpdates(request, tLocationListener);
        LogUtil.v(TAG, "TencentLocation request status:" + error);
    }

    private void removeTencentLocation() {
        TencentLocationManager.getInstance(ctx.getApplicationContext()).removeUpdates(tLocationListener);
    }

    /**
     * Reverse-geocodes the fix over HTTP and turns the returned nation code into an ISO2. OkHttp
     * delivers its callbacks on its own worker threads, and the emitter is called from them, so
     * the map and the consumers below run there rather than on the io scheduler.
     */
    private void doGetTencentLocaiton(final double latitude, final double longitude) {
        LogUtil.d("doGetTencentLocaiton latitude:" + latitude + " longitude:" + longitude);
        mDisposable = io.reactivex.Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> e) throws Exception {
                // Skips the request entirely if the subscription was already disposed before
                // subscribe ran.
                if (!e.isDisposed()) {
                    OkHttpClient client = new OkHttpClient();
                    String key = "YOUR_TENCENT_MAP_KEY";
                    String urlStr = AppConfigConstants.LOCATION_GEOCODER_URL + "?location=" + latitude + ","
                            + longitude + "&key=" + key + "&get_poi=0";
                    okhttp3.Request request = new okhttp3.Request.Builder()
                            .url(urlStr)
                            .get() //设置请求方式为Get
                            .build();
                    client.newCall(request).enqueue(new okhttp3.Callback() {
                        @Override
                        public void onFailure(okhttp3.Call call, IOException e1) {
                            // A network failure emits an empty string, so no code comes out,
                            // nothing is published and the timer retry remains.
                            e.onNext("");
                        }

                        @Override
                        public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                            LogUtil.d("onResponse");
                            e.onNext(response.body().string());
                        }
                    });
                }
            }
        }).map(new Function<String, String>() {
            @Override
            public String apply(String result) throws Exception {
                TencentLocationBean bean = JsonHelper.parseObject(result, TencentLocationBean.class);
                // Only status 0 with an ad_info nation code is used. Every other shape of response
                // falls through to the empty result.
                if (bean != null && bean.getStatus() == 0) {
                    TencentLocationBean.ResultBean resultBean = bean.getResult();
                    if (resultBean != null && resultBean.getAd_info() !=null) {
                        String code = resultBean.getAd_info().getNation_code();
                        if (!TextUtils.isEmpty(code)) {
                            // The nation table is read and parsed from the raw resource on each
                            // response. The first entry whose nation code matches, ignoring case,
                            // supplies the ISO2.
                            String nationStr = ResUtil.rawRead(ContextKeeper.getAppCtx(), R.raw.nationcode);
                            List<NationCode> list = JsonHelper.parseList(nationStr, NationCode.class);
                            if (list != null && list.size() > 0) {
                                for (NationCode nationCode : list) {
                                    if (code.equalsIgnoreCase(nationCode.getNationCode())) {
                                        return nationCode.getIso2();
                                    }
                                }
                            }
                        }
                    }
                }
                return "";
            }


        }).subscribeOn(Schedulers.io()).
                subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String locationStr) throws Exception {
                        // An empty result means no match, so the task keeps running and retries
                        // later.
                        if (!TextUtils.isEmpty(locationStr)) {
                            notifyLocation(latitude, longitude, locationStr);
                            stopSelf();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.d("onError");
                    }
                });
    }


    /**
     * Alternative reverse geocode through Retrofit. The scalars and fastjson converters let the
     * response be parsed into an IPLocationBean, which onLocationResponse handles; a failed call
     * is ignored.
     */
    private void doGetGoogleLocaiton(final double lat, final double lng){
        HttpLocationService service = new Retrofit.Builder()
                .baseUrl("http://maps.googleapis.com/maps/api/")
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(FastJsonConverterFactory.create())
                .build()
                .create(HttpLocationService.class);

        Map<String,String> params = new HashMap<>();
        params.put("latlng",""+lat+","+lng);
        params.put("sensor","true");
        params.put("language","US");

        retrofit2.Call<IPLocationBean> call = service.getGooglePOI(params);
        call.enqueue(new retrofit2.Callback<IPLocationBean>() {
            @Override
            public void onResponse(retrofit2.Call<IPLocationBean> call, retrofit2.Response<IPLocationBean> response) {
                onLocationResponse(response);
            }

            @Override
            public void onFailure(retrofit2.Call<IPLocationBean> call, Throwable t) {
            }
        });
    }


    /**
     * Takes the first result and, within it, the first address component whose first type is
     * "country". Its short name becomes the code. If no such component exists, it returns without
     * publishing.
     */
    private void onLocationResponse(retrofit2.Response<IPLocationBean> response){
        IPLocationBean iPLocationBean = response.body();
        if(iPLocationBean!=null&&iPLocationBean.getStatus().equalsIgnoreCase("OK")){
            List<IPLocationBean.ResultsBean> results = iPLocationBean.getResults();
            if(results!=null&&results.size()>0){
                String code = null;
                boolean found = false;
                IPLocationBean.ResultsBean bean = results.get(0);
                List<IPLocationBean.ResultsBean.AddressComponentsBean> addressComponentsBeans = bean.getAddress_components();
                for(IPLocationBean.ResultsBean.AddressComponentsBean addressComponents:addressComponentsBeans){
                    if("country".equalsIgnoreCase(addressComponents.getTypes().get(0))){
                        code = addressComponents.getShort_name();
                        LogUtil.v(TAG,"谷歌定位="+code);
                        found = true;
                        break;
                    }
                }
                if(!found){
                    return;
                }
                double lat = 0;
                double lng = 0;
                // Coordinates come from the result's geometry when present; otherwise 0,0 is
                // published.
                if(bean.getGeometry()!=null&&bean.getGeometry().getLocation()!=null) {
                    lat = bean.getGeometry().getLocation().getLat();
                    lng = bean.getGeometry().getLocation().getLng();
                }
                notifyLocation(lat,lng,code);
                stopSelf();
            }
        }
    }

    /**
     * Only posts the event; the ISO2 reaches UserDataManager when a subscriber such as
     * SupportService stores it.
     */
    private void notifyLocation(double latitude,double longitude,String shortName){
        LogUtil.d("notifyLocation shortName:"+shortName);
        RxBus.getInstance().post(new EventLocationItem(latitude, longitude, shortName));
    }

    private void stopSelf(){
        LogUtil.v(TAG,"stopSelf");
        removeTencentLocation();
        // Clears every pending CyclicTask run on the shared Handler. Nulling the task means the
        // next requestLocation starts with a fresh tryCount of zero.
        mHandler.removeCallbacksAndMessages(null);
        mCyclicTask = null;
    }

}
