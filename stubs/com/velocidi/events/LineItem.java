/*
 * Stand-in for the Velocidi SDK's LineItem (not served): one ordered product with its price,
 * tax, shipping and discount, and the details set afterwards.
 */
package com.velocidi.events;

public final class LineItem {
    private final String id;
    private final String productId;
    private final double price;
    private final double tax;
    private final double shipping;
    private final double discount;
    private String sku;
    private String name;
    private String brand;
    private String category;
    private int quantity;
    private int subscriptionDuration;

    public LineItem(String id, String productId, double price, double tax, double shipping, double discount) {
        this.id = id;
        this.productId = productId;
        this.price = price;
        this.tax = tax;
        this.shipping = shipping;
        this.discount = discount;
    }

    public void setSku(String sku) {
        this.sku = sku;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    /** In days. */
    public void setSubscriptionDuration(int subscriptionDuration) {
        this.subscriptionDuration = subscriptionDuration;
    }
}
