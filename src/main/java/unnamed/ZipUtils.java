package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.zip.CRC32;
import java.util.zip.ZipException;

final class ZipUtils {

    /**
     * Computes the CRC32 of the central directory described by {@code end}.
     */
    static long computeEntryCrc(RandomAccessFile zipFile, EndOfCentralDirectory end)
            throws IOException {
        CRC32 crc = new CRC32();
        long entrySize = end.centralDirectorySize;
        zipFile.seek(end.centralDirectoryOffset);

        int circularBufferSize = (int) Math.min(16384, entrySize);
        byte[] buffer = new byte[16384];
        int read = zipFile.read(buffer, 0, circularBufferSize);

        while (read != -1) {
            crc.update(buffer, 0, read);
            entrySize -= read;
            if (entrySize == 0) {
                break;
            }
            read = zipFile.read(buffer, 0,
                    (int) Math.min(16384, entrySize));
        }

        return crc.getValue();
    }

    /**
     * End of central directory record.
     */
    static class EndOfCentralDirectory {
        long centralDirectorySize;
        long centralDirectoryOffset;
    }

    /**
     * Finds the end of central directory record of a zip file and parses the required data
     * into an instance of {@link EndOfCentralDirectory}.
     */
    static EndOfCentralDirectory findEndOfCentralDirectory(RandomAccessFile zipFile)
            throws IOException, ZipException {
        // An end-of-central-directory record takes at least 22 bytes, so a shorter file cannot
        // hold one.
        long scanOffset = zipFile.length() - 22 /* records size */;
        if (scanOffset < 0) {
            throw new ZipException("File too short to be a zip file: " + zipFile.length());
        }

        // The comment may be up to 65535 bytes, so the search steps back one byte at a time over
        // at most 65536 bytes.
        long stopOffset = scanOffset - 65536 /* maximum variable data size */;
        if (stopOffset < 0) {
            stopOffset = 0;
        }

        // readInt is big-endian but zip fields are little-endian, so the signature is
        // byte-reversed for comparison.
        int endSigAsInt = Integer.reverseBytes(0x06054b50);

        while (true) {
            zipFile.seek(scanOffset);
            // A match leaves the file pointer just past the signature, at 0x0004, which the skips
            // below rely on.
            if (zipFile.readInt() == endSigAsInt) {
                break;
            }

            scanOffset--;
            if (scanOffset < stopOffset) {
                throw new ZipException("End Of Central Directory signature not found");
            }
        }

        // Read the End Of Central Directory. ECOD offsets are as follows.
        //
        // Offset * Size (bytes) * Description
        // 0x0000 : 4 : Signature
        // 0x0004 : 2 : Count of this disc
        // 0x0006 : 2 : Disc where CD starts
        // 0x0008 : 2 : CD record count on this disc
        // 0x000a : 2 : CD record count overall
        // 0x000c : 4 : CD size, in bytes
        // 0x0010 : 4 : CD start, in bytes relative to start of archive
        // 0x0014 : 2 : Comment length
        // 0x0016 : n : Comment value

        zipFile.skipBytes(2); // Count of this disc
        zipFile.skipBytes(2); // Count of the disc with the start of the central directory
        zipFile.skipBytes(2); // Central directory record count for this disc
        zipFile.skipBytes(2); // Central directory record count over all disks

        EndOfCentralDirectory directory = new EndOfCentralDirectory();

        // Unfortunately Java didn't get unsigned ints and we can have up to 4Gb of directory data. First
        // we read the signed int, then correct it.
        directory.centralDirectorySize = Integer.reverseBytes(zipFile.readInt()) & 0xFFFFFFFFl;
        // Same byte-order and unsigned correction as the size. The offset is counted from the
        // start of the archive.
        directory.centralDirectoryOffset = Integer.reverseBytes(zipFile.readInt()) & 0xFFFFFFFFl;

        return directory;
    }

    /**
     * Computes the zip's CRC.
     */
    static long computeFileCrc(File file) throws IOException {
        // The file is closed in finally, including when no record is found.
        RandomAccessFile zipFile = new RandomAccessFile(file, "r");

        try {
            EndOfCentralDirectory end = findEndOfCentralDirectory(zipFile);

            return computeEntryCrc(zipFile, end);
        } finally {
            zipFile.close();
        }
    }
}
