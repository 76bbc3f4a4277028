/*
 * Base class for goods detail fragments. It supplies a default header image and requires each
 * subclass to report how many units the user wants to buy. It also fills a country-list text view
 * asynchronously, using the good's ISO2 and MCC lists through GoodsUtil. The lifecycle overrides
 * only delegate to the superclass.
 */
package com.lanrotor.glocalme.view.goods;

import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.lanrotor.glocalme.R;
import com.lanrotor.glocalme.base_view.view.BaseSupportFragment;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;
import com.lanrotor.glocalme.util.GoodsUtil;

import java.util.HashMap;
import java.util.List;

public abstract class BaseGoodDetailFragment extends BaseSupportFragment {
    private static final String TAG = "BaseGoodDetailFragment";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Subclasses may override this to change the header; GoodDetailPresenter reads it once the
     * content fragment exists and passes it to the view.
     */
    @DrawableRes
    protected int getHeadImage(){
        return R.mipmap.icon_goods_detail_head;
    }

    /**
     * GoodDetailPresenter.getBuyCount forwards to this to price the order.
     */
    public abstract int getBuyCountNumber();

    /**
     * The region lookup completes through the callback, so the text is set later, not when this
     * returns. On success the grouped ISO2/MCC result is formatted into one string. On error the
     * view is set to an empty string.
     */
    public void updateCountryListString(final TextView expandableCountryList, GoodVo mResultGoodVo) {
        GoodsUtil.getRegionFilterFormat(mResultGoodVo.getIso2List() ,mResultGoodVo.getMccList() ,new GlocalMeCallback<HashMap<String, List<String>>>(new HttpCallback<HashMap<String, List<String>>>() {
            @Override
            public void onSuccess(HashMap<String, List<String>> data) {
                expandableCountryList.setText(GoodsUtil.getCountriesFormatString(data));
            }

            @Override
            public void onError(String msg, Throwable throwable) {
                expandableCountryList.setText("");
            }

            @Override
            public void onCompleted() {

            }
        }));
    }
}
