/*
 * Contract for writing primitives, UTF strings and raw byte ranges to an output; ObjectOutput
 * extends it with object writes, and every method may throw IOException.
 */
package cn.fenvilin.leke.common.serialize;

import java.io.IOException;

public interface DataOutput {

    void writeBool(boolean v) throws IOException;

    void writeByte(byte v) throws IOException;

    void writeShort(short v) throws IOException;

    void writeInt(int v) throws IOException;

    void writeLong(long v) throws IOException;

    void writeFloat(float v) throws IOException;

    void writeDouble(double v) throws IOException;

    void writeUTF(String v) throws IOException;

    void writeBytes(byte[] v) throws IOException;

    /**
     * Writes len bytes of v starting at index off.
     */
    void writeBytes(byte[] v, int off, int len) throws IOException;

    /**
     * Declared as the step that pushes out any output the implementation is still holding.
     */
    void flushBuffer() throws IOException;
}
