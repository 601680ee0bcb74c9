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
    }

    public final void setLabel(@Nullable String label) {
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
