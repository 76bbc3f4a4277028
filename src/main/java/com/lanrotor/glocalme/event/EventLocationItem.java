/*
 * Holds a latitude, longitude and iso string as three public, mutable fields that the constructor
 * sets together.
 */
package com.lanrotor.glocalme.event;

public class EventLocationItem {

  public double latitude;

  public double longitude;

  public String iso;

  public EventLocationItem(double latitude, double longitude, String iso) {
    this.latitude = latitude;
    this.longitude = longitude;
    this.iso = iso;
  }
}
