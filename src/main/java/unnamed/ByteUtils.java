/*
 * Static byte helpers: comparing ranges of two arrays, checking an offset and count against a
 * length, reversing the byte order of ints and shorts, and rethrowing any Throwable without
 * declaring it.
 */
package unnamed;

import java.nio.charset.Charset;

/**
 * Byte string utilities.
 */
final class ByteUtils {

    public static final Charset UTF_8 = Charset.forName("UTF-8");

    /**
     * Returns true if the range within this byte array equals {@code bytes}.
     */
    public static boolean rangeEquals(byte[] a, int aOffset,
                                      byte[] b, int bOffset, int byteCount) {
        // No bounds check is made here; a range past either array's end throws
        // ArrayIndexOutOfBoundsException, and a byteCount of zero returns true.
        for (int i = 0; i < byteCount; i++) {
            if (a[i + aOffset] != b[i + bOffset]) return false;
        }
        return true;
    }

    public static void checkOffsetAndCount(long arrayLength, long offset,
                                           long byteCount) {
        // ORing offset and byteCount is negative if either one is, and subtracting instead of
        // adding avoids overflow; for example size 10, offset 4, count 7 fails because 6 < 7.
        if ((offset | byteCount) < 0 || offset > arrayLength
                || arrayLength - offset < byteCount) {
            throw new ArrayIndexOutOfBoundsException(
                    String.format("size=%s offset=%s byteCount=%s", arrayLength, offset, byteCount));
        }
    }

    public static void rethrow(Throwable t) {
        ByteUtils.<RuntimeException>sneakyThrow(t);
        // sneakyThrow never returns normally, so this line is not reached.
        throw null;
    }

    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    public static int reverseInt(int v) {
        return ((v & 0xff) << 24)
                | ((v & 0xff << 8) << 8)
                | ((v >>> 24))
                | ((v & 0xff << 16) >>> 8);
    }

    public static short reverseShort(short v) {
        int i = v & 0xffff;
        return (short) (((i & 0xff) << 8)
                | ((i & 0xff00) >>> 8));
    }
}
