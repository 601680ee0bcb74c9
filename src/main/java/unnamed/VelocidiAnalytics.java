/*
 * Turns app events (ad views, screen views, custom views, purchases, product clicks and product
 * views) into Velocidi tracking events and passes each one to send. The constructor initializes
 * the Velocidi SDK with a host read from the velocidi.host property. Methods that take a map read
 * the optional keys competition_slug, game_model and round_number, and each absent key becomes
 * null.
 */
package unnamed;

import android.content.Context;
import android.net.Uri;

import com.android.billingclient.api.Purchase;
import com.tordavio.fantasy.utils.analytics.partners.velocidi.models.RfAdView;
import com.tordavio.fantasy.utils.analytics.partners.velocidi.models.RfAppView;
import com.tordavio.fantasy.utils.analytics.partners.velocidi.models.RfCustomView;
import com.velocidi.events.LineItem;
import com.velocidi.events.Order;
import com.velocidi.events.OrderPlace;
import com.velocidi.events.Product;
import com.velocidi.events.ProductClick;
import com.velocidi.events.ProductView;
import com.velocidi.events.TrackingEvent;
import com.velocidi.events.ValueDiscount;

import java.util.ArrayList;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class VelocidiAnalytics {
    private final void initTracker(Context context, ConfigProvider propertiesLoader) {
        Uri uri = Uri.parse(propertiesLoader.getProperty("velocidi.host"));
        VelocidiConfig config = new VelocidiConfig(uri);
        VelocidiSdk.Companion.init(config, context);
    }

    private final void send(TrackingEvent event) {
        // No-op: events are built but not sent anywhere.
    }

    private final int toDurationDays(String period) {
        // Maps subscription-period labels to day counts at 30 days per month, so "12 months" gives
        // 360, not 365. Any other text, including different spacing or case, gives 0.
        switch (period) {
            case "12 months":
                return 360;
            case "3 months":
                return 90;
            case "6 months":
                return 180;
            case "1 month":
                return 30;
            default:
                return 0;
        }
    }

    public void trackAdView(@Nullable String adUnit, @Nullable String adPosition) {
        RfAdView adView = new RfAdView("exampleapp", "exampleapp", adUnit, adPosition);
        this.send(adView);
    }

    public void trackAppView(@NotNull String event, @Nullable Map<String, String> params) {
        // A null map leaves all three values null; a map missing one key leaves only that value
        // null.
        String competitionSlug = params != null ? params.get("competition_slug") : null;
        String gameModel = params != null ? params.get("game_model") : null;
        Integer roundNumber = null;
        if (params != null) {
            String roundValue = params.get("round_number");
            if (roundValue != null) {
                // A non-numeric round_number such as "3a" throws NumberFormatException out of this
                // method, and no event is sent.
                roundNumber = Integer.parseInt(roundValue);
            }
        }

        // App views pass null in a fifth position, which the custom-view event below does not
        // have.
        this.send(new RfAppView("exampleapp", "exampleapp", event, competitionSlug, null, gameModel, roundNumber));
    }

    public void trackCustomView(@NotNull String event, @Nullable Map<String, String> params) {
        String competitionSlug = params != null ? params.get("competition_slug") : null;
        String gameModel = params != null ? params.get("game_model") : null;
        Integer roundNumber = null;
        if (params != null) {
            String roundValue = params.get("round_number");
            if (roundValue != null) {
                roundNumber = Integer.parseInt(roundValue);
            }
        }

        this.send(new RfCustomView("exampleapp", "exampleapp", event, competitionSlug, gameModel, roundNumber));
    }

    public void trackPurchase(@NotNull Purchase purchase, @Nullable Double price, @Nullable String productId, @Nullable String subscriptionPeriod) {
        // A missing product id becomes the empty string and a missing price becomes 0.0, so the
        // line item and the order are always built.
        String safeProductId = productId != null ? productId : "";
        double amount = 0.0D;
        if (price != null) {
            amount = price.doubleValue();
        }

        OrderPlace orderPlace = new OrderPlace("exampleapp", "exampleapp");
        String categ = "Subscription";
        String brand = "ExampleApp";
        ArrayList<LineItem> items = new ArrayList<>();
        // The SKU from PaymentsManager fills the item's first argument and is also set as its SKU
        // and name.
        LineItem lineItem = new LineItem(PaymentsManager.companion.getSku(purchase), safeProductId, amount, 0.0D, 0.0D, 0.0D);
        lineItem.setSku(PaymentsManager.companion.getSku(purchase));
        lineItem.setName(PaymentsManager.companion.getSku(purchase));
        lineItem.setBrand(brand);
        lineItem.setCategory(categ);
        lineItem.setQuantity(1);
        // With no period, the duration stays unset; a period of "6 months" sets it to 180.
        if (subscriptionPeriod != null) {
            lineItem.setSubscriptionDuration(this.toDurationDays(subscriptionPeriod));
        }

        items.add(lineItem);
        orderPlace.setLineItems(items);
        // Reuses the item's SKU, product id and amount, with a ValueDiscount of 0.0 built with the
        // product id.
        Order order = new Order(PaymentsManager.companion.getSku(purchase), safeProductId, amount, 0.0D, 0.0D, 0.0D, new ValueDiscount(0.0D, safeProductId), 0.0D);
        orderPlace.setOrder(order);
        this.send(orderPlace);
    }

    public void trackProductClick(@NotNull String productId, @NotNull String productName) {
        ProductClick click = new ProductClick("exampleapp", "exampleapp");
        ArrayList<Product> products = new ArrayList<>();
        // Each click or view event carries a one-item list whose product is named from
        // productName.
        Product product = new Product(productId);
        product.setName(productName);
        products.add(product);
        click.setProducts(products);
        this.send(click);
    }

    public void trackProductView(@NotNull String productId, @NotNull String productName) {
        ProductView view = new ProductView("exampleapp", "exampleapp");
        ArrayList<Product> products = new ArrayList<>();
        Product product = new Product(productId);
        product.setName(productName);
        products.add(product);
        view.setProducts(products);
        this.send(view);
    }

    public VelocidiAnalytics(@NotNull Context context, @NotNull ConfigProvider propertiesLoader) {
        // The SDK is initialized on construction, and AppModule's provider for this class is
        // marked @Singleton.
        this.initTracker(context, propertiesLoader);
    }
}
