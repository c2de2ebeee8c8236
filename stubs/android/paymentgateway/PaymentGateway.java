/*
 * The access code, merchant id and both URLs are ignored; only the paid flag, the order id and
 * encVal decide the status.
 */
package paymentgateway;

/**
 * Stand-in for the online payment gateway: the billing service the app hands an order's card or
 * net-banking payment to. A plain stand-in, not the gateway. It takes the transaction as the app
 * posts it and answers whether the order was paid, and it answers unpaid unless a test has called
 * setPaid(true). Nothing in the app, no setting and no start option sets it. Even then a
 * transaction without an order id or an encrypted amount is answered unpaid.
 */
public final class PaymentGateway {

    public static final String PAID = "Success";
    public static final String UNPAID = "Failure";

    private static volatile boolean paid;

    private PaymentGateway() {
    }

    /**
     * For tests only: whether the next transactions are answered paid.
     */
    public static void setPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    /**
     * Posts one transaction and returns its status, PAID or UNPAID. encVal is the amount and
     * currency encrypted with the order's RSA key.
     */
    public static String initTransaction(String accessCode, String merchantId, String orderId, String encVal,
                                         String redirectUrl, String cancelUrl) {
        if (paid && orderId != null && !orderId.isEmpty() && encVal != null && !encVal.isEmpty()) {
            return PAID;
        }
        return UNPAID;
    }
}
