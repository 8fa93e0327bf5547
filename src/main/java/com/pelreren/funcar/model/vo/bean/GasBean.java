/*
 * Describes one station as the station list shows it. It has only the implicit no-arg constructor
 * and setters, so it is filled field by field, for example by a JSON parser. Being Serializable
 * with only primitive and String fields, it can be passed whole to the next screen.
 */
package com.pelreren.funcar.model.vo.bean;

import java.io.Serializable;

/**
 * One station of the station list. meters is the distance from the position the list was asked
 * for; the two prices are those of the grade the list was asked for.
 */
public class GasBean implements Serializable {

    private String gasId;
    private String gasName;
    private String gasAddress;
    private String gasLogoBig;
    /**
     * Distance in metres, kept as a double. For example, 1523.0 means about 1.5 km, and formatting
     * it for display is up to the caller.
     */
    private double meters;
    /**
     * priceYfq and priceOfficial are both prices of the requested grade, kept side by side so the
     * screen can show them together.
     */
    private double priceYfq;
    private double priceOfficial;
    /**
     * Latitude and longitude of the station's address, stored as two separate doubles.
     */
    private double gasAddressLatitude;
    private double gasAddressLongitude;

    public String getGasId() {
        return gasId;
    }

    public void setGasId(String gasId) {
        this.gasId = gasId;
    }

    public String getGasName() {
        return gasName;
    }

    public void setGasName(String gasName) {
        this.gasName = gasName;
    }

    public String getGasAddress() {
        return gasAddress;
    }

    public void setGasAddress(String gasAddress) {
        this.gasAddress = gasAddress;
    }

    public String getGasLogoBig() {
        return gasLogoBig;
    }

    public void setGasLogoBig(String gasLogoBig) {
        this.gasLogoBig = gasLogoBig;
    }

    public double getMeters() {
        return meters;
    }

    public void setMeters(double meters) {
        this.meters = meters;
    }

    public double getPriceYfq() {
        return priceYfq;
    }

    public void setPriceYfq(double priceYfq) {
        this.priceYfq = priceYfq;
    }

    public double getPriceOfficial() {
        return priceOfficial;
    }

    public void setPriceOfficial(double priceOfficial) {
        this.priceOfficial = priceOfficial;
    }

    public double getGasAddressLatitude() {
        return gasAddressLatitude;
    }

    public void setGasAddressLatitude(double gasAddressLatitude) {
        this.gasAddressLatitude = gasAddressLatitude;
    }

    public double getGasAddressLongitude() {
        return gasAddressLongitude;
    }

    public void setGasAddressLongitude(double gasAddressLongitude) {
        this.gasAddressLongitude = gasAddressLongitude;
    }
}
