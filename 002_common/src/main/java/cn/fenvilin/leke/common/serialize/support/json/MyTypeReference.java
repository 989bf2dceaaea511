package cn.fenvilin.leke.common.serialize.support.json;

import com.fasterxml.jackson.core.type.TypeReference;

/**
 * Concrete subclass of {@link TypeReference}.
 * 
 * @param <T> parameterized type
 */
public class MyTypeReference<T> extends TypeReference<T> {
}
