package unnamed;

import com.tordavio.fantasy.domain.models.premium.ServerProduct;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

/**
 * Serialization writes these fields too, so a non-null product must itself be serializable or
 * writing fails.
 */
public final class InAppProduct implements Serializable {
    @Nullable
    private String title;
    @Nullable
    private String subtitle;
    /**
     * Boxed and nullable: an unset price is null, and unboxing it without a check throws.
     */
    @Nullable
    private Double price;
    @Nullable
    private ServerProduct product;
    @Nullable
    private String promoCode;
    /**
     * False until set.
     */
    private boolean purchased;
    /**
     * Whether the store offers the product; false until set.
     */
    private boolean visible;
    /**
     * The store's subscription period of the product.
     */
    @Nullable
    private String label;

    @Nullable
    public final String getTitle() {
        return this.title;
    }

    @Nullable
    public final String getSubtitle() {
        return this.subtitle;
    }

    public final boolean isPurchased() {
        return this.purchased;
    }

    @Nullable
    public final String getPromoCode() {
        return this.promoCode;
    }

    @Nullable
    public final Double getPrice() {
        return this.price;
    }

    @Nullable
    public final ServerProduct getProduct() {
        return this.product;
    }

    public final void setTitle(@Nullable String title) {
        this.title = title;
    }

    public final void setSubtitle(@Nullable String subtitle) {
        this.subtitle = subtitle;
    }

    public final void setVisible(boolean visible) {
        this.visible = visible;
    }

    public final void setLabel(@Nullable String label) {
        this.label = label;
    }

    @Nullable
    public final String getLabel() {
        return this.label;
    }

    /**
     * The server's product, which names the plan and its length.
     */
    @Nullable
    public final ServerProduct getServerProduct() {
        return this.product;
    }

    /**
     * The store's description of the product.
     */
    @Nullable
    public final String getDescription() {
        return this.subtitle;
    }

    /**
     * The price as the button shows it, two decimals; empty while the store gave none.
     */
    public final String getFormattedPrice() {
        return this.price != null ? String.format(java.util.Locale.getDefault(), "%.2f", this.price) : "";
    }

    /**
     * A product can be bought when the store offers it and the purchase rules (the purchased flag the
     * presenter sets) allow it.
     */
    public final boolean getEnabled() {
        return this.visible && this.purchased;
    }

    public final void setPurchased(boolean purchased) {
        this.purchased = purchased;
    }

    public final void setPromoCode(@Nullable String promoCode) {
        this.promoCode = promoCode;
    }

    public final void setPrice(@Nullable Double price) {
        this.price = price;
    }

    public final void setProduct(@Nullable ServerProduct product) {
        this.product = product;
    }
}
