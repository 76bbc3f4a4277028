package com.ixvonia.glocalmesdk.business_pay.paymodel;

import com.ixvonia.glocalmesdk.common.http.model.CysBaseData;

/**
 * Cybersource的交易币种. The reply carries code and msg itself, so it extends CysBaseData and is
 * checked by CysBaseBeanFunc. It is stored with Hawk, so it keeps a public no-arg constructor.
 */
public class CysCurrencyVo extends CysBaseData {
}
