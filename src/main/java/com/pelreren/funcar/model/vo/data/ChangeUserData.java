/*
 * Wraps one UserBean; getMember and setMember read and write the field named wallet.
 */
package com.pelreren.funcar.model.vo.data;

import com.pelreren.funcar.model.vo.bean.UserBean;

public class ChangeUserData {

    public UserBean getMember() {
        return wallet;
    }

    public void setMember(UserBean wallet) {
        this.wallet = wallet;
    }

    private UserBean wallet;

}
