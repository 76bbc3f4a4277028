package com.lanrotor.glocalme.view.goods;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;
import com.lanrotor.glocalme.util.GoodsUtil;

/**
 * Detail page for PKAG goods (a data amount for a period): the DISC page, on its layout and its
 * binding (ButterKnife falls back to DISCDetailFragment_ViewBinding), showing the package's
 * whole data amount.
 */
public class PKAGDetailFragment extends DISCDetailFragment {

    public static PKAGDetailFragment newInstance(GoodVo goodVo, String actJson) {
        PKAGDetailFragment fragment = new PKAGDetailFragment();
        Bundle args = new Bundle();
        // These keys come from DISCDetailFragment, so the inherited setup reads the same
        // arguments.
        args.putSerializable(EXTRA_GOODVO, goodVo);
        args.putString(EXTRA_ACTBEAN, actJson);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        // super runs first, so the whole-amount text set below is the last thing written to
        // tvGoodTrafficCountValue here.
        super.onActivityCreated(savedInstanceState);
        // The whole amount, not an amount per day or month nor "high-speed data".
        GoodVo goodVo = (GoodVo) getArguments().getSerializable(EXTRA_GOODVO);
        tvGoodTrafficCountValue.setText(GoodsUtil.mb2HurmanUnit(GoodsUtil.getGoodVoFlowByte(goodVo)));
    }
}
