package com.lanrotor.glocalme.imageloader;

import com.bumptech.glide.request.RequestOptions;

/**
 * The request options type that GlideRequests stores.
 */
public final class GlideOptions extends RequestOptions implements Cloneable {
}
