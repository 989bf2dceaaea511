package cn.fenvilin.leke.core.nosql.support;

import org.springframework.core.serializer.support.DeserializingConverter;
import org.springframework.core.serializer.support.SerializingConverter;
import org.springframework.util.ClassUtils;

/**
 * Java序列化：keeps the Java type of every value; values must be Serializable. Classes are loaded
 * through the context class loader of the thread that creates the adapter (the web application's
 * in a container).
 */
public class JdkSerializableAdapter implements SerializableAdapter {

	private final SerializingConverter serializer = new SerializingConverter();

	private final DeserializingConverter deserializer = new DeserializingConverter(ClassUtils.getDefaultClassLoader());

	@Override
	public byte[] serialize(Object obj) {
		return obj == null ? null : serializer.convert(obj);
	}

	@Override
	public Object deserialize(byte[] bytes) {
		return bytes == null ? null : deserializer.convert(bytes);
	}

}
