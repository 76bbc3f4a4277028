/*
 * Declares the contract between the region package screen and its presenter: the view shows a
 * header, an empty or error state and grouped package lists, while the presenter loads those lists
 * from a country code, a group key or a promotion code.
 */
package com.lanrotor.glocalme.view.region_traffic;

import com.ixvonia.glocalmesdk.GlocalMeConstants;
import com.lanrotor.glocalme.base_view.mvpbase.BaseDataPresenter;
import com.lanrotor.glocalme.base_view.mvpbase.BaseLoadingView;
import com.lanrotor.glocalme.base_view.mvpbase.BaseView;
import com.lanrotor.glocalme.model.beans.RegionTrafficDataEntity;
import com.lanrotor.glocalme.view.forget.ForgetContact;

import java.util.ArrayList;

public class RegionTrafficContact {
    public interface View extends BaseLoadingView<ForgetContact.Presenter> {
        void showEmptyView(boolean isShow);

        void showErrorView();

        /**
         * bigImage is a string from RegionImageUtils and defaultImage an int resource id; on the
         * promotion-code path the presenter passes empty strings with the generic region image.
         */
        void updateHeader(String regionName, String extraRegionName, String bigImage, int defaultImage);

        /**
         * The second argument is the country code, the group key or an empty string, depending on
         * which loader built the list.
         */
        void updateRegionPackageList(ArrayList<RegionTrafficDataEntity> dataList, String countryIso2);
    }

    public abstract static class Presenter extends BaseDataPresenter {
        public Presenter(BaseView view) {
            super(view);
        }

        public abstract void refreshData();

        /**
         * 获取国家的套餐分类列表数据
         *
         * @param iso2         国家iso2短代码
         * @param goodsType    套餐类型
         * @param categoryCode 不知道什么类型，默认传空字符串String
         */
        public abstract void getCountryListData(String iso2, @GlocalMeConstants.GoodsType String goodsType,
                                                @GlocalMeConstants.CategoryCode String categoryCode);

        public abstract void getRecommendListData(String groupDicKey);

        public abstract void getGoodsListByPromotionCode(String promotionCode);
    }
}
