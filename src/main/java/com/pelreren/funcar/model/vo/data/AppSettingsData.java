/*
 * Bundles three settings groups, each in its own object: the kf data, the gas lists and the core
 * values held in the nested CoreBean. Each group is a separate reference reached through its
 * getter and setter, so any of them is null until set, and callers need to check before reading
 * inside it.
 */
package com.pelreren.funcar.model.vo.data;

public class AppSettingsData {

    private CustomerServiceData kf;
    private GasData gas;
    private CoreBean core;

    public CustomerServiceData getKf() {
        return kf;
    }

    public void setKf(CustomerServiceData kf) {
        this.kf = kf;
    }

    public GasData getGas() {
        return gas;
    }

    public void setGas(GasData gas) {
        this.gas = gas;
    }

    public CoreBean getCore() {
        return core;
    }

    public void setCore(CoreBean core) {
        this.core = core;
    }

    /**
     * Static nested, so a CoreBean can be built and filled on its own without an enclosing
     * settings object.
     */
    public static class CoreBean {

        private String inviteUrl;
        private String downloadUrl;
        /**
         * The double and boolean fields are primitives, so an unset value reads as 0.0 or false
         * and cannot be told apart from one deliberately set to zero or false.
         */
        private double proposeRadio;
        private double withdrawMin;
        /**
         * The string addresses have no default and stay null when not set.
         */
        private String registerUrl;
        private boolean apiStatus;
        private boolean codeMust;
        private double withdrawMultiple;

        public double getWithdrawMultiple() {
            return withdrawMultiple;
        }

        public void setWithdrawMultiple(double withdrawMultiple) {
            this.withdrawMultiple = withdrawMultiple;
        }

        public String getRegisterUrl() {
            return registerUrl;
        }

        public void setRegisterUrl(String registerUrl) {
            this.registerUrl = registerUrl;
        }

        public double getWithdrawMin() {
            return withdrawMin;
        }

        public void setWithdrawMin(double withdrawMin) {
            this.withdrawMin = withdrawMin;
        }

        public double getProposeRadio() {
            return proposeRadio;
        }

        public void setProposeRadio(double proposeRadio) {
            this.proposeRadio = proposeRadio;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public String getInviteUrl() {
            return inviteUrl;
        }

        public void setInviteUrl(String inviteUrl) {
            this.inviteUrl = inviteUrl;
        }

        public boolean isApiStatus() {
            return apiStatus;
        }

        public void setApiStatus(boolean apiStatus) {
            this.apiStatus = apiStatus;
        }

        public boolean isCodeMust() {
            return codeMust;
        }

        public void setCodeMust(boolean codeMust) {
            this.codeMust = codeMust;
        }
    }


}
