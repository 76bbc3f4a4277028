/*
 * Collects three results in one holder: a list of OrderRelationVo, a QueryUsingGoodsInfoVo and a
 * TerminalOnLineInfo; ZipHomeCardData carries it next to a balance.
 */
package com.ixvonia.glocalmesdk.business_app.appmodol;

import java.util.List;

public class ZipUserOffListBean {

    private List<OrderRelationVo> orderRelationVoList;
    private QueryUsingGoodsInfoVo queryUsingGoodsInfoVo;
    private TerminalOnLineInfo terminalOnLineInfo;

    public List<OrderRelationVo> getOrderRelationVoList() {
        return orderRelationVoList;
    }

    /**
     * Stores the caller's list reference as given, so later changes to that list show through the
     * getter.
     */
    public void setOrderRelationVoList(List<OrderRelationVo> orderRelationVoList) {
        this.orderRelationVoList = orderRelationVoList;
    }

    public QueryUsingGoodsInfoVo getQueryUsingGoodsInfoVo() {
        return queryUsingGoodsInfoVo;
    }

    public void setQueryUsingGoodsInfoVo(QueryUsingGoodsInfoVo queryUsingGoodsInfoVo) {
        this.queryUsingGoodsInfoVo = queryUsingGoodsInfoVo;
    }

    public void setTerminalOnLineInfo(TerminalOnLineInfo terminalOnLineInfo) {
        this.terminalOnLineInfo = terminalOnLineInfo;
    }

    public TerminalOnLineInfo getTerminalOnLineInfo() {
        return terminalOnLineInfo;
    }
}
