/*
 * Plain holder of OrderRelationVo entries under a region type and heading, using public fields.
 */
package com.lanrotor.glocalme.model.beans;

import com.ixvonia.glocalmesdk.business_app.appmodol.OrderRelationVo;

import java.util.List;

public class MyTrafficDataEntity {
    public String regionType;
    public String headName;
    public List<OrderRelationVo> mOrderRelationVos;
}
