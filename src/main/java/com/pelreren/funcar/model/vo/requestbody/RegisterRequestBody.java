/*
 * Registration data is built through the nested Builder, whose chained methods each store one
 * string; build passes the builder to the private constructor, which copies all four.
 */
package com.pelreren.funcar.model.vo.requestbody;

/**
 * The registration, sent as the request's params; password is MD5 as the caller makes it.
 */
public class RegisterRequestBody {

    private String account;
    private String code;
    private String inviteCode;
    private String password;

    private RegisterRequestBody(Builder builder) {
        account = builder.account;
        code = builder.code;
        inviteCode = builder.inviteCode;
        password = builder.password;
    }

    public static final class Builder {
        private String account;
        private String code;
        private String inviteCode;
        private String password;

        public Builder() {
        }

        public Builder account(String val) {
            account = val;
            return this;
        }

        public Builder code(String val) {
            code = val;
            return this;
        }

        public Builder inviteCode(String val) {
            inviteCode = val;
            return this;
        }

        public Builder password(String val) {
            password = val;
            return this;
        }

        /**
         * Performs no checks, so any field never set, such as an optional inviteCode, stays null;
         * later changes to the builder don't affect the built instance.
         */
        public RegisterRequestBody build() {
            return new RegisterRequestBody(this);
        }
    }
}
