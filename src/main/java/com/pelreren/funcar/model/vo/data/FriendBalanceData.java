/*
 * Wraps one list of FriendBalanceBean records; getList returns the stored list itself, so changes
 * made through it show in this holder.
 */
package com.pelreren.funcar.model.vo.data;

import com.pelreren.funcar.model.vo.bean.FriendBalanceBean;

import java.util.ArrayList;

public class FriendBalanceData {

    private ArrayList<FriendBalanceBean> list;

    public ArrayList<FriendBalanceBean> getList() {
        return list;
    }

    public void setList(ArrayList<FriendBalanceBean> list) {
        this.list = list;
    }

}
