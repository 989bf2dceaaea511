/*
 * Deserializes a sequence of JSON values from one stream through a single Jackson parser that
 * every read method shares. Each typed method builds a JavaType for its target and hands it to
 * read, which moves the parser to the next token and binds the whole value that starts there.
 * Values must therefore be read in the order and with the types in which JacksonObjectOutput wrote
 * them. Primitive reads bind to the primitive type and return it through its boxed form.
 */
package cn.fenvilin.leke.common.serialize.support.json;

import cn.fenvilin.leke.common.serialize.ObjectInput;

import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;

/**
 * Reads the JSON texts of a stream one after another, each read taking the next whole value.
 * Reading past the last value throws EOFException.
 */
public class JacksonObjectInput implements ObjectInput {

    private final ObjectMapper mapper;

    private final JsonParser parser;

    public JacksonObjectInput(ObjectMapper mapper, InputStream input) throws IOException {
        this.mapper = mapper;
        // The parser is created once, so its position carries over from one read to the next.
        this.parser = mapper.getFactory().createParser(input);
    }

    private <T> T read(JavaType type) throws IOException {
        // A null token means the input is used up. Checking here turns that into EOFException
        // before readValue runs, and it leaves the parser on the first token of the value that
        // readValue then binds.
        if (parser.nextToken() == null) {
            throw new EOFException("No more JSON values.");
        }
        return mapper.readValue(parser, type);
    }

    @Override
    public Object readObject() throws IOException {
        return read(mapper.constructType(Object.class));
    }

    @Override
    public <T> T readObject(Class<T> cls) throws IOException {
        return read(mapper.constructType(cls));
    }

    @Override
    public <T> T readObject(Class<T> cls, Type type) throws IOException {
        // A non-null Type, such as a ParameterizedType with generic arguments, is used instead of
        // cls.
        return read(mapper.constructType(type != null ? type : cls));
    }

    @Override
    public <T> T readObject(TypeReference<?> typeReference) throws IOException {
        // The TypeReference keeps generic arguments such as List<Score> that a Class cannot carry.
        return read(mapper.getTypeFactory().constructType(typeReference));
    }

    @Override
    public boolean readBool() throws IOException {
        return this.<Boolean> read(mapper.constructType(boolean.class));
    }

    @Override
    public byte readByte() throws IOException {
        return this.<Byte> read(mapper.constructType(byte.class));
    }

    @Override
    public short readShort() throws IOException {
        return this.<Short> read(mapper.constructType(short.class));
    }

    @Override
    public int readInt() throws IOException {
        return this.<Integer> read(mapper.constructType(int.class));
    }

    @Override
    public long readLong() throws IOException {
        return this.<Long> read(mapper.constructType(long.class));
    }

    @Override
    public float readFloat() throws IOException {
        return this.<Float> read(mapper.constructType(float.class));
    }

    @Override
    public double readDouble() throws IOException {
        return this.<Double> read(mapper.constructType(double.class));
    }

    @Override
    public String readUTF() throws IOException {
        return read(mapper.constructType(String.class));
    }

    @Override
    public byte[] readBytes() throws IOException {
        return read(mapper.constructType(byte[].class));
    }
}
