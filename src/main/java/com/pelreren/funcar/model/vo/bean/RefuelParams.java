/*
 * Carries what one oil-type page of the station screen needs: the page type, the station's oils of
 * that type, the chosen grade, the distance and the station. It is Serializable, and its list
 * holds Serializable OilBean objects, so the whole object can go into a Bundle.
 */
package com.pelreren.funcar.model.vo.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * What one oil-type page of the station screen gets: its type (0 gasoline, 1 diesel, 2 natural
 * gas), the station's oils of that type, the chosen grade, the distance in metres and the station.
 */
public class RefuelParams implements Serializable {

    /**
     * Page type counts from 0, while OilBean.oilType counts from 1. Diesel, oilType 2, therefore
     * lands on page type 1.
     */
    private int type;
    /**
     * Holds the list passed in, not a copy, so later changes to it, such as OilBean.check, show
     * through here.
     */
    private ArrayList<OilBean> gasData;
    private String gasType;
    /**
     * A String, though GasBean.meters is a double. The number is formatted before this object is
     * built, e.g. 1523.0 becomes "1523".
     */
    private String distance;
    private String gasId;
    private String gasName;
    private String gasAddress;

    public RefuelParams(int type, ArrayList<OilBean> gasData, String gasType, String distance,
                        String gasId, String gasName, String gasAddress) {
        this.type = type;
        this.gasData = gasData;
        this.gasType = gasType;
        this.distance = distance;
        this.gasId = gasId;
        this.gasName = gasName;
        this.gasAddress = gasAddress;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ArrayList<OilBean> getGasData() {
        return gasData;
    }

    public void setGasData(ArrayList<OilBean> gasData) {
        this.gasData = gasData;
    }

    public String getGasType() {
        return gasType;
    }

    public void setGasType(String gasType) {
        this.gasType = gasType;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    public String getGasAddress() {
        return gasAddress;
    }

    public void setGasAddress(String gasAddress) {
        this.gasAddress = gasAddress;
    }
}
