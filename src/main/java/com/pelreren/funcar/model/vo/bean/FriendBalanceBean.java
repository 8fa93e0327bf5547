/*
 * Holds one record of invite data: an account, a numeric level with its name, a count kept as a
 * string and two long time values. Each field is exposed through a plain getter and setter pair
 * with no checks.
 */
package com.pelreren.funcar.model.vo.bean;

public class FriendBalanceBean {
    /**
     * Both long time fields default to 0 when never set, so a zero here cannot be told apart from
     * an unset value.
     */
    private long activeTime;
    private String inviteAccount;
    private int inviteLevel;
    private String inviteLevelName;
    private long inviteCreateTime;
    private String num;

    public long getActiveTime() {
        return activeTime;
    }

    public void setActiveTime(long activeTime) {
        this.activeTime = activeTime;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getInviteAccount() {
        return inviteAccount;
    }

    public void setInviteAccount(String inviteAccount) {
        this.inviteAccount = inviteAccount;
    }

    public int getInviteLevel() {
        return inviteLevel;
    }

    public void setInviteLevel(int inviteLevel) {
        this.inviteLevel = inviteLevel;
    }

    public String getInviteLevelName() {
        return inviteLevelName;
    }

    public void setInviteLevelName(String inviteLevelName) {
        this.inviteLevelName = inviteLevelName;
    }

    public long getInviteCreateTime() {
        return inviteCreateTime;
    }

    public void setInviteCreateTime(long inviteCreateTime) {
        this.inviteCreateTime = inviteCreateTime;
    }
}
