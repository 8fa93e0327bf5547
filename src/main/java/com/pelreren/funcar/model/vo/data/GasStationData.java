/*
 * Describes one station: an id, name and address, a latitude and longitude pair, a meters value,
 * and three OilBean lists named like those in GasData. It implements Serializable, so an instance
 * can be written and read back with Java object serialization.
 */
package com.pelreren.funcar.model.vo.data;

import com.pelreren.funcar.model.vo.bean.OilBean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape, and adding or
 * renaming a field makes earlier serialized copies fail to read back.
 */
public class GasStationData implements Serializable {

    private String gasAddress;
    /**
     * Latitude, longitude and meters are primitive doubles, so an unset value is 0.0, which is
     * also a valid coordinate and cannot be told apart from a real position.
     */
    private double gasAddressLatitude;
    private double gasAddressLongitude;
    private double meters;
    private String gasId;
    private String gasName;
    /**
     * Serializing an instance also serializes these lists and their elements, so each OilBean must
     * be serializable, or writing fails with NotSerializableException.
     */
    private ArrayList<OilBean> dieselOil;
    private ArrayList<OilBean> gasoline;
    private ArrayList<OilBean> naturalGas;

    public String getGasAddress() {
        return gasAddress;
    }

    public void setGasAddress(String gasAddress) {
        this.gasAddress = gasAddress;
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

    public double getMeters() {
        return meters;
    }

    public void setMeters(double meters) {
        this.meters = meters;
    }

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

    public ArrayList<OilBean> getNaturalGas() {
        return naturalGas;
    }

    public void setNaturalGas(ArrayList<OilBean> naturalGas) {
        this.naturalGas = naturalGas;
    }

    public ArrayList<OilBean> getDieselOil() {
        return dieselOil;
    }

    public void setDieselOil(ArrayList<OilBean> dieselOil) {
        this.dieselOil = dieselOil;
    }

    public ArrayList<OilBean> getGasoline() {
        return gasoline;
    }

    public void setGasoline(ArrayList<OilBean> gasoline) {
        this.gasoline = gasoline;
    }
}
