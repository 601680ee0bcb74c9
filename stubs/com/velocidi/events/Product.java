/*
 * Stand-in for the Velocidi SDK's Product (not served): a product id and name.
 */
package com.velocidi.events;

public final class Product {
    private final String id;
    private String name;

    public Product(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
