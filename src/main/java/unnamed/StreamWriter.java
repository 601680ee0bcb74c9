/*
 * Writer contract: write bytes or copy an InputStream, flush, close, check closed state, and set a
 * gRPC Compressor.
 */
package unnamed;

import java.io.InputStream;

import io.grpc.Compressor;

/**
 * Writes data to a stream.
 */
public interface StreamWriter {

    public StreamWriter withOptions(Compressor options);

    public void copyFrom(InputStream input);

    public void close();

    public void flush();

    public void writeByte(int value);

    public boolean isClosed();
}
