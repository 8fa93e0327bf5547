package com.pelreren.funcar.model.vo.bean;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * One oil a station sells: oilType 1 gasoline, 2 diesel, 3 natural gas, with its prices and gun
 * numbers. check is the screen's selection, not sent by the server.
 */
public class OilBean implements Serializable {

    private String oilName;
    private int oilType;
    private double priceYfq;
    private double priceOfficial;
    private ArrayList<String> gunNos;
    private boolean check;

    public String getOilName() {
        return oilName;
    }

    public void setOilName(String oilName) {
        this.oilName = oilName;
    }

    public int getOilType() {
        return oilType;
    }

    public void setOilType(int oilType) {
        this.oilType = oilType;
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

    public ArrayList<String> getGunNos() {
        return gunNos;
    }

    public void setGunNos(ArrayList<String> gunNos) {
        this.gunNos = gunNos;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
