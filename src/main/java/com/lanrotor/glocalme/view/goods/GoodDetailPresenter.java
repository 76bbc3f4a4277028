/*
 * Drives the goods detail screen. start reads the GoodVo from the activity intent extra
 * "extra_good". For promotion goods it first fetches that good's activity list and serializes it
 * to JSON. It then builds the content fragment and pushes the header image, the detail and the
 * total for one unit to the view. It also subscribes to bus events so the total is recomputed
 * whenever the buy count changes. The success and error paths of the fetch run the same setup.
 */
package com.lanrotor.glocalme.view.goods;

import com.alibaba.fastjson.JSON;
import com.ixvonia.glocalmesdk.GlocalMeClient;
import com.ixvonia.glocalmesdk.business_app.appmodol.ActBean;
import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.lanrotor.glocalme.event.EventMsg;
import com.lanrotor.glocalme.http.GlocalMeCallback;
import com.lanrotor.glocalme.http.HttpCallback;

import io.reactivex.functions.Consumer;

import java.util.List;

public class GoodDetailPresenter extends GoodsDetailContact.Presenter {
    private static final String TAG = "GoodDetailPresenter";
    private GoodsDetailContact.View view;
    private GoodVo goodVo = null;
    private BaseGoodDetailFragment contentFragment;
    private String actDataString;

    public GoodDetailPresenter(GoodsDetailContact.View view) {
        super(view);
        this.view = view;
    }

    @Override
    public void start() {
        // Does nothing when the activity is inactive or the intent carries no good.
        if (!isActive(getActivity())) return;

        goodVo = (GoodVo) getActivity().getIntent().getSerializableExtra("extra_good");

        if (goodVo == null) return;

        if(goodVo.isPromotionFlag()){
            getActData();
        }else{
            getContentFragment();

            int headImage = contentFragment.getHeadImage();
            view.updateGoodDetailHeadImg(headImage);
            view.updateGoodDetail(goodVo);
            view.updateGoodTotalMoney(goodVo,1);
            addRxBusListener();
        }
    }

    /**
     * An empty or failed fetch leaves actDataString null, so the fragment hides its coupon
     * section.
     */
    private void getActData() {
        addSubscription(GlocalMeClient.APP.queryActDetailListByGoodsCode(goodVo.getGoodsCode(),new GlocalMeCallback<>(new HttpCallback<List<ActBean>>() {
            @Override
            public void onSuccess(List<ActBean> data) {
                if(!data.isEmpty()){
                    actDataString = JSON.toJSONString(data);
                }

                getContentFragment();

                int headImage = contentFragment.getHeadImage();
                view.updateGoodDetailHeadImg(headImage);
                view.updateGoodDetail(goodVo);
                view.updateGoodTotalMoney(goodVo,1);
                addRxBusListener();
            }

            @Override
            public void onError(String msg, Throwable throwable) {
                getContentFragment();

                int headImage = contentFragment.getHeadImage();
                view.updateGoodDetailHeadImg(headImage);
                view.updateGoodDetail(goodVo);
                view.updateGoodTotalMoney(goodVo,1);
                addRxBusListener();
            }

            @Override
            public void onCompleted() {

            }
        })));
    }

    @Override
    public GoodVo getGoodVo() {
        return goodVo;
    }

    /**
     * Requires goodVo to be set. The fragment is created once and cached. For DISC goods,
     * categories BTTC, BYTC and SWBY use BTTCDetailFragment and other categories use
     * DISCDetailFragment. PKAG goods use PKAGDetailFragment, and every other type falls back to
     * DISCDetailFragment. actDataString is captured at creation, which is why start calls this
     * only after the activity fetch finishes.
     */
    @Override
    public BaseGoodDetailFragment getContentFragment(){
        if(contentFragment == null){
            if ("DISC".equals(goodVo.getGoodsType())) {
                if ("BTTC".equals(goodVo.getCategoryCode()) || "BYTC".equals(goodVo.getCategoryCode()) || "SWBY".equals(goodVo.getCategoryCode())) {
                    contentFragment = BTTCDetailFragment.newInstance(goodVo, actDataString);
                } else {
                    contentFragment = DISCDetailFragment.newInstance(goodVo, actDataString);
                }
            } else if ("PKAG".equals(goodVo.getGoodsType())) {
                contentFragment = PKAGDetailFragment.newInstance(goodVo, actDataString);
            } else {
                contentFragment = DISCDetailFragment.newInstance(goodVo, actDataString);
            }
        }

        return contentFragment;
    }

    /**
     * Returns 1 until the content fragment exists.
     */
    @Override
    public int getBuyCount() {
        return contentFragment != null ? contentFragment.getBuyCountNumber() : 1;
    }

    /**
     * Reacts to the event posted by BuyCountView and ignores other EventMsg tags. For example, a
     * count of 3 calls updateGoodTotalMoney with goodVo and 3.
     */
    private void addRxBusListener(){
        addSubscription(EventMsg.class, new Consumer<EventMsg>() {
            @Override
            public void accept(EventMsg eventMsg) throws Exception {
                if ("EVENT_BUY_COUNT_CHANGE".equals(eventMsg.getTag())) {
                    view.updateGoodTotalMoney(goodVo ,getBuyCount());
                }
            }
        });
    }
}
