package cn.fenvilin.leke.common.serialize.support.json;

import cn.fenvilin.leke.common.serialize.ObjectInput;
import cn.fenvilin.leke.common.serialize.ObjectOutput;
import cn.fenvilin.leke.common.serialize.Serialization;

import com.fasterxml.jackson.core.JsonFactory;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.TimeZone;

/**
 * JSON serialization over Jackson. Each written value is one JSON text, separated from the next
 * by a line break; reads take the values back in the same order. The mapper is set up like the
 * one of JsonUtils.
 */
public class JacksonSerialization implements Serialization {

    private static final ObjectMapper MAPPER;

    static {
        ObjectMapper mapper = new ObjectMapper(new JsonFactory());
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.setTimeZone(TimeZone.getDefault());
        MAPPER = mapper;
    }

    @Override
    public byte getContentTypeId() {
        return 1;
    }

    @Override
    public String getContentType() {
        return "text/json";
    }

    @Override
    public ObjectOutput serialize(OutputStream output) throws IOException {
        return new JacksonObjectOutput(MAPPER, output);
    }

    @Override
    public ObjectInput deserialize(InputStream input) throws IOException {
        return new JacksonObjectInput(MAPPER, input);
    }
}
