package com.pelreren.core.pay;

import com.pelreren.core.exception.PelrerenError;

/**
 * One payment through a payment client: set its data and its callback, then call pay(). The
 * outcome comes to the callback.
 *
 * @param <T> the client's payment data
 */
public abstract class BasePay<T> {
    protected PayCallback mPayCallback;
    protected PayDataWrapper<T> mPayData;

    public abstract void pay();

    public void setPayData(T payData) {
        mPayData = new PayDataWrapper<>(payData);
    }

    public void setPayCallback(PayCallback payCallback) {
        mPayCallback = payCallback;
    }

    public interface PayCallback {
        void onPaySuccess(Object result);

        void onPayError(PelrerenError error);
    }

    /** Holds the payment data (which may be null when the order string couldn't be read). */
    public static class PayDataWrapper<T> {
        private final T payData;

        public PayDataWrapper(T payData) {
            this.payData = payData;
        }

        public T getPayData() {
            return payData;
        }
    }
}
