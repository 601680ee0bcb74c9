/*
 * Each constant holds its reserved key, which getValue returns; the keys start with a dollar sign,
 * unlike the constant names.
 */
package unnamed;

/**
 * The subscriber attributes the purchases backend reserves, under the keys it stores them by.
 */
public enum SubscriberAttributeName {
    EMAIL("$email"),
    DISPLAY_NAME("$displayName"),
    PHONE_NUMBER("$phoneNumber"),
    FCM_TOKENS("$fcmTokens");

    private final String value;

    SubscriberAttributeName(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
