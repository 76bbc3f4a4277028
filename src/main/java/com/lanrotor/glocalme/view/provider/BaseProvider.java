/*
 * Generic contract for any class that supplies a value of type T.
 */
package com.lanrotor.glocalme.view.provider;

public interface BaseProvider<T>{

    public T getProvider();

}
