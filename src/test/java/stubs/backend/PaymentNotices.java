package stubs.backend;

/**
 * Test code only: stands in for the payment providers' notices, which would tell the server that
 * an order is paid. The payment stand-ins answer unpaid, so nothing else turns an order paid.
 */
public final class PaymentNotices {

    private PaymentNotices() {
    }

    /**
     * What the payment provider's notice would do for a recharge order: marks it paid and
     * credits the user's 趣米. Throws IllegalArgumentException for an unknown or paid order.
     */
    public static void markPaid(BackendServer backend, String orderId) {
        State st = backend.state;
        synchronized (st) {
            for (State.RechargeOrder o : st.rechargeOrders) {
                if (!o.orderId.equals(orderId)) continue;
                if (o.paid) throw new IllegalArgumentException("order already paid: " + orderId);
                o.paid = true;
                State.User u = st.userById(o.userId);
                u.credit = State.round2(u.credit + o.credit);
                st.addAsset(u, "credit", "充值趣米", o.credit);
                return;
            }
            throw new IllegalArgumentException("no recharge order " + orderId);
        }
    }

    /**
     * What the refuelling payment page's notice would do for a gas order: the litres taken
     * are paid at the app price and the saving on the official price is paid in 趣米.
     */
    public static void markPaid(BackendServer backend, String orderId, double litres) {
        State st = backend.state;
        synchronized (st) {
            for (State.GasOrder o : st.gasOrders) {
                if (!o.orderId.equals(orderId)) continue;
                if (o.paid) throw new IllegalArgumentException("order already paid: " + orderId);
                if (litres <= 0) throw new IllegalArgumentException("litres must be > 0");
                State.User u = st.userById(o.userId);
                double credit = State.round2(litres * (o.priceOfficial - o.priceYfq));
                if (credit > u.credit) throw new IllegalStateException("趣米余额不足");
                o.num = State.round2(litres);
                o.amount = State.round2(litres * o.priceYfq);
                o.credit = credit;
                o.paid = true;
                u.credit = State.round2(u.credit - credit);
                st.addAsset(u, "credit", "加油抵扣 " + o.gasName + " " + o.oilName, -credit);
                return;
            }
            throw new IllegalArgumentException("no gas order " + orderId);
        }
    }
}
