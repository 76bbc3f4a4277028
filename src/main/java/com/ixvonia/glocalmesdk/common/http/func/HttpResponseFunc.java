package com.ixvonia.glocalmesdk.common.http.func;

import com.ixvonia.glocalmesdk.common.basebean.BaseResponseData;
import com.ixvonia.glocalmesdk.common.func.BaseBeanErrorFunc;

/**
 * For onErrorResumeNext on the request's whole response: the same conversion as
 * {@link BaseBeanErrorFunc}.
 */
public class HttpResponseFunc<T> extends BaseBeanErrorFunc<BaseResponseData<T>> {
}
