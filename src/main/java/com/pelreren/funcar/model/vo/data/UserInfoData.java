package com.pelreren.funcar.model.vo.data;

import com.pelreren.funcar.model.vo.bean.UserBean;

/**
 * The member's account; token is set by login and register only.
 */
public class UserInfoData {

    private UserBean member;
    private String token;

    public UserBean getMember() {
        return member;
    }

    public void setMember(UserBean member) {
        this.member = member;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
