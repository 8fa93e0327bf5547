/*
 * Holds three lists of strings, one per fuel group, each stored and returned as the same list
 * object. GasStationData has lists under the same three names but with OilBean elements, so the
 * two types are not interchangeable.
 */
package com.pelreren.funcar.model.vo.data;

import java.util.ArrayList;

public class GasData {

    private ArrayList<String> dieselOil;
    private ArrayList<String> gasoline;
    private ArrayList<String> naturalGas;

    public ArrayList<String> getDieselOil() {
        return dieselOil;
    }

    public void setDieselOil(ArrayList<String> dieselOil) {
        this.dieselOil = dieselOil;
    }

    public ArrayList<String> getGasoline() {
        return gasoline;
    }

    public void setGasoline(ArrayList<String> gasoline) {
        this.gasoline = gasoline;
    }

    public ArrayList<String> getNaturalGas() {
        return naturalGas;
    }

    public void setNaturalGas(ArrayList<String> naturalGas) {
        this.naturalGas = naturalGas;
    }
}
