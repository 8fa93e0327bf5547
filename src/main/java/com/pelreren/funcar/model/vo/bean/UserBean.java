/*
 * Carries one user's profile and account figures, mostly in boxed types so that null can mean
 * absent. updateSelf merges another instance into this one by copying only that instance's
 * non-null fields, and then returns this, so a partial update can overlay a full record. clone
 * gives a field-by-field copy, so a caller can merge into the copy and keep the original
 * unchanged.
 */
package com.pelreren.funcar.model.vo.bean;

public class UserBean implements Cloneable {

    private String avatar;
    private String nickname;
    /**
     * Boxed fields start as null, and updateSelf treats null as no value to copy.
     */
    private Integer id;
    private String code;
    private Integer inviteTeamNum;//邀请的总数
    private Integer inviteTeamNumActive;//已激活的总数
    private Double credit;
    private Double balance;//总的余额
    private String realName;
    private Double balanceStatisticsTotal;
    private Double balanceStatisticsTotalMonth;
    private Double balanceStatisticsTotalToday;
    private String mobile;
    /**
     * countryId is a primitive int that defaults to 0 and is never copied by updateSelf, so only
     * setCountryId changes it.
     */
    private int countryId;
    private String levelName;

    public Double getBalanceStatisticsTotal() {
        return balanceStatisticsTotal;
    }

    public void setBalanceStatisticsTotal(Double balanceStatisticsTotal) {
        this.balanceStatisticsTotal = balanceStatisticsTotal;
    }

    public Double getBalanceStatisticsTotalMonth() {
        return balanceStatisticsTotalMonth;
    }

    public void setBalanceStatisticsTotalMonth(Double balanceStatisticsTotalMonth) {
        this.balanceStatisticsTotalMonth = balanceStatisticsTotalMonth;
    }

    public Double getBalanceStatisticsTotalToday() {
        return balanceStatisticsTotalToday;
    }

    public void setBalanceStatisticsTotalToday(Double balanceStatisticsTotalToday) {
        this.balanceStatisticsTotalToday = balanceStatisticsTotalToday;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public String getLevelName() {
        return levelName;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public Integer getInviteTeamNum() {
        return inviteTeamNum;
    }

    public void setInviteTeamNum(Integer inviteTeamNum) {
        this.inviteTeamNum = inviteTeamNum;
    }

    public Integer getInviteTeamNumActive() {
        return inviteTeamNumActive;
    }

    public void setInviteTeamNumActive(Integer inviteTeamNumActive) {
        this.inviteTeamNumActive = inviteTeamNumActive;
    }

    public Double getCredit() {
        return credit;
    }

    public void setCredit(Double credit) {
        this.credit = credit;
    }

    public Double getBalance() {
        return balance;
    }

    public void setBalance(Double balance) {
        this.balance = balance;
    }

    /**
     * Object.clone is allowed because the class implements Cloneable. It copies references, but
     * every reference field here is a String, Integer or Double, which are immutable, so the copy
     * and the original share no changeable state.
     */
    @Override
    public UserBean clone() throws CloneNotSupportedException {
        return (UserBean) super.clone();
    }

    /**
     * Copies each non-null field of bean onto this object and returns this for chaining; a null
     * bean throws NullPointerException at the first field read. For example, with this.balance at
     * 10.0 and this.credit at 2.0, a bean holding only credit 5.0 leaves balance at 10.0 and sets
     * credit to 5.0. A field cannot be cleared this way, because null in bean means leave it
     * unchanged.
     */
    public UserBean updateSelf(UserBean bean) {

        if (bean.nickname != null) {
            this.nickname = bean.nickname;
        }
        if (bean.mobile != null) {
            this.mobile = bean.mobile;
        }
        if (bean.avatar != null) {
            this.avatar = bean.avatar;
        }
        if (bean.id != null) {
            this.id = bean.id;
        }
        if (bean.nickname != null) {
            this.nickname = bean.nickname;
        }
        if (bean.code != null) {
            this.code = bean.code;
        }
        if (bean.inviteTeamNum != null) {
            this.inviteTeamNum = bean.inviteTeamNum;
        }
        if (bean.inviteTeamNumActive != null) {
            this.inviteTeamNumActive = bean.inviteTeamNumActive;
        }
        if (bean.credit != null) {
            this.credit = bean.credit;
        }
        if (bean.balance != null) {
            this.balance = bean.balance;
        }
        if (bean.realName != null) {
            this.realName = bean.realName;
        }
        if (bean.levelName != null) {
            this.levelName = bean.levelName;
        }

        // The three statistics totals are merged independently, so an update carrying only the
        // month figure keeps the stored total and today values.
        if (bean.balanceStatisticsTotal != null) {
            this.balanceStatisticsTotal = bean.balanceStatisticsTotal;
        }

        if (bean.balanceStatisticsTotalMonth != null) {
            this.balanceStatisticsTotalMonth = bean.balanceStatisticsTotalMonth;
        }

        if (bean.balanceStatisticsTotalToday != null) {
            this.balanceStatisticsTotalToday = bean.balanceStatisticsTotalToday;
        }
        // Returning this rather than a new object means every caller holding this instance also
        // sees the merged values.
        return this;
    }
}
