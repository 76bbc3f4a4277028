/*
 * Public-field holder grouping GoodVo entries under a region type and heading.
 */
package com.lanrotor.glocalme.model.beans;

import com.ixvonia.glocalmesdk.business_app.appmodol.GoodVo;

import java.util.ArrayList;

public class RegionTrafficDataEntity {
    public String regionType;
    public String headName;
    public ArrayList<GoodVo> goodVos;
}
