/*
 * Login credentials are built through the nested Builder, whose chained methods each store one
 * value; build passes the builder to the private constructor, which copies the four fields.
 * Nothing is checked, so any field never set stays 0 or null, and a request built without password
 * or code carries null there.
 */
package com.pelreren.funcar.model.vo.requestbody;

/**
 * The login, sent as the request's params: type 1 with the MD5 password, type 2 with the SMS code.
 */
public class LoginRequestbody {

    private int type;
    private String account;
    private String code;
    private String password;

    private LoginRequestbody(Builder builder) {
        type = builder.type;
        account = builder.account;
        code = builder.code;
        password = builder.password;
    }

    public static final class Builder {
        private int type;
        private String account;
        private String code;
        private String password;

        public Builder() {
        }

        public Builder type(int val) {
            type = val;
            return this;
        }

        public Builder account(String val) {
            account = val;
            return this;
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        public LoginRequestbody build() {
            return new LoginRequestbody(this);
        }
    }
}
