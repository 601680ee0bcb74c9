/*
 * Stand-in for the Velocidi SDK's Order (not served): the order's totals and its discount.
 */
package com.velocidi.events;

public final class Order {
    private final String id;
    private final String productId;
    private final double total;
    private final double tax;
    private final double shipping;
    private final double discount;
    private final ValueDiscount valueDiscount;
    private final double subtotal;

    public Order(String id, String productId, double total, double tax, double shipping, double discount,
            ValueDiscount valueDiscount, double subtotal) {
        this.id = id;
        this.productId = productId;
        this.total = total;
        this.tax = tax;
        this.shipping = shipping;
        this.discount = discount;
        this.valueDiscount = valueDiscount;
        this.subtotal = subtotal;
    }
}
