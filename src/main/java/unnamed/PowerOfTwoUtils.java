package unnamed;

public final class PowerOfTwoUtils {
    // Smallest power of two that is not less than a positive value.
    public static int nextPowerOfTwo(int value) {
        return 1 << (32 - Integer.numberOfLeadingZeros(value - 1));
    }
}
