/*
 * Names the attributes that can be set on a subscriber: four fixed keys taken from
 * SubscriberAttributeName values, plus a custom key built from any string.
 */
package unnamed

sealed class SubscriberAttributeKey constructor(
    internal val key: String
) {
    object EmailKey : SubscriberAttributeKey(SubscriberAttributeName.EMAIL.value)
    object DisplayNameKey : SubscriberAttributeKey(SubscriberAttributeName.DISPLAY_NAME.value)
    object PhoneNumberKey : SubscriberAttributeKey(SubscriberAttributeName.PHONE_NUMBER.value)
    object FcmTokensKey : SubscriberAttributeKey(SubscriberAttributeName.FCM_TOKENS.value)
    /**
     * Two CustomKey instances holding the same string compare equal, because equality checks only
     * the class and the key.
     */
    class CustomKey(value: String) : SubscriberAttributeKey(value)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        /**
         * Because of the class check, a CustomKey whose string matches a fixed key's value is
         * still not equal to that fixed object, even though both hash the same.
         */
        if (javaClass != other?.javaClass) return false

        other as SubscriberAttributeKey

        if (key != other.key) return false

        return true
    }

    override fun hashCode(): Int {
        // Hashing the key alone stays consistent with equals, since any two equal instances hold
        // the same key string.
        return key.hashCode()
    }

    override fun toString(): String {
        return "SubscriberAttributeKey('$key')"
    }
}
