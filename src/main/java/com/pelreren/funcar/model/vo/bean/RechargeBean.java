package com.pelreren.funcar.model.vo.bean;

/**
 * A recharge option: credit (趣米) bought for rmb yuan; discount is the fraction paid, 0 for none.
 * selected is public because callers write it both as the field and through setSelected/isSelected.
 */
public class RechargeBean {

    private int id;
    private double credit;
    private double rmb;
    private double discount;
    public boolean selected;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getCredit() {
        return credit;
    }

    public void setCredit(double credit) {
        this.credit = credit;
    }

    public double getRmb() {
        return rmb;
    }

    public void setRmb(double rmb) {
        this.rmb = rmb;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
