/*
 * Serializes values into one stream through a single Jackson generator. Every typed write method
 * boxes its argument and goes through writeObject. The MinimalPrettyPrinter with root separator
 * "\n" puts a line break between consecutive root values, which JacksonObjectInput reads back one
 * at a time. flushBuffer pushes out any text the generator still holds.
 */
package cn.fenvilin.leke.common.serialize.support.json;

import cn.fenvilin.leke.common.serialize.ObjectOutput;

import com.fasterxml.jackson.core.JsonEncoding;
import com.fasterxml.jackson.core.JsonGenerator;
import com.fasterxml.jackson.core.util.MinimalPrettyPrinter;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;

/**
 * Writes each value as one UTF-8 JSON text, the values separated by line breaks. Call flushBuffer
 * to push the text to the stream.
 */
public class JacksonObjectOutput implements ObjectOutput {

    private final ObjectMapper mapper;

    private final JsonGenerator generator;

    public JacksonObjectOutput(ObjectMapper mapper, OutputStream output) throws IOException {
        this.mapper = mapper;
        this.generator = mapper.getFactory().createGenerator(output, JsonEncoding.UTF8);
        MinimalPrettyPrinter printer = new MinimalPrettyPrinter();
        // Without this separator, consecutive root values would be written against each other with
        // no line break between them.
        printer.setRootValueSeparator("\n");
        this.generator.setPrettyPrinter(printer);
        // With AUTO_CLOSE_TARGET off, closing the generator leaves the underlying stream open for
        // its owner.
        this.generator.disable(JsonGenerator.Feature.AUTO_CLOSE_TARGET);
    }

    @Override
    public void writeObject(Object obj) throws IOException {
        mapper.writeValue(generator, obj);
    }

    @Override
    public void writeBool(boolean v) throws IOException {
        writeObject(v);
    }

    @Override
    public void writeByte(byte v) throws IOException {
        writeObject(v);
    }

    @Override
    public void writeShort(short v) throws IOException {
        writeObject(v);
    }

    @Override
    public void writeInt(int v) throws IOException {
        writeObject(v);
    }

    @Override
    public void writeLong(long v) throws IOException {
        writeObject(v);
    }

    @Override
    public void writeFloat(float v) throws IOException {
        writeObject(v);
    }

    @Override
    public void writeDouble(double v) throws IOException {
        writeObject(v);
    }

    @Override
    public void writeUTF(String v) throws IOException {
        writeObject(v);
    }

    @Override
    public void writeBytes(byte[] v) throws IOException {
        // Jackson writes a byte array as one Base64 JSON string, not as an array of numbers.
        writeObject(v);
    }

    @Override
    public void writeBytes(byte[] v, int off, int len) throws IOException {
        // Only the slice from off up to off + len is written. For example, off 2 and len 3 writes
        // elements 2, 3 and 4.
        writeObject(Arrays.copyOfRange(v, off, off + len));
    }

    @Override
    public void flushBuffer() throws IOException {
        generator.flush();
    }
}
