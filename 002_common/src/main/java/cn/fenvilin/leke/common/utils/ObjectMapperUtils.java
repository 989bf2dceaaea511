/*
 * Wraps one shared Jackson ObjectMapper in static helpers that convert objects, parse JSON text
 * and write JSON. Each helper turns any failure into a RuntimeException with a fixed message. The
 * readJSON variants also accept UTF-8 bytes: ofJsonString first turns the input into a String and
 * rejects anything that is neither a byte array nor a String.
 */
package cn.fenvilin.leke.common.utils;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.nio.charset.Charset;

public class ObjectMapperUtils {

	/**
	 * ObjectMapper is thread-safe once configured, so a single static instance serves all calls;
	 * nothing here reconfigures it.
	 */
	private static final ObjectMapper OM = new ObjectMapper();
	
	public static final Charset UTF_8 = Charset.forName("UTF-8");
	
	public static <T> T convertValue(Object source, Class<T> clazz) {
		try {
			return OM.convertValue(source, clazz);
		} catch (Exception e) {
			throw new RuntimeException("convert value to specified class error.");
		}
	}
	
	public static <T> T readValue(String content, Class<T> clazz) {
		try {
			return OM.readValue(content, clazz);
		} catch (Exception e) {
			throw new RuntimeException("read string content to specified class error.");
		}
	}
	
	public static String writeValueAsString(Object source) {
		try {
			return OM.writeValueAsString(source);
		} catch (Exception e) {
			throw new RuntimeException("write value as string error.");
		}
	}
	
	public static <T> T readJSON(Object obj, Class<T> clazz) {
		// 如果obj是byte数组, 则根据utf-8规则转换为字符串,  否则直接使用字符串
		String json = ofJsonString(obj);
		try {
			return OM.readValue(json, clazz);
		} catch (Exception e) {
			throw new RuntimeException("read string content to specified class error.");
		}
	}
	
	public static <T> T readJSON(Object obj, JavaType type) {
		// 如果obj是byte数组, 则根据utf-8规则转换为字符串,  否则直接使用字符串
		String json = ofJsonString(obj);
		try {
			return OM.readValue(json, type);
		} catch (Exception e) {
			throw new RuntimeException("read string content to specified class error.");
		}
	}
	
	/**
	 * <p>根据对象的类型, 转换成相应的JSON字符串类型.</p>
	 * 
	 * byte数组: 转换成字符串.<br>
	 * String字符串: 直接返回字符串<br>
	 * 
	 * @param obj 待转换对象
	 * @return JSON字符串
	 */
	private static String ofJsonString(Object obj) {
		String str = null;
		// Any other type, including null, leaves str null when it reaches the emptiness check.
		if (obj instanceof byte[]) {
			str = new String((byte[]) obj, UTF_8);
		} else if (obj instanceof String) {
			str = (String) obj;
		}
		
		if (StringUtils.isEmpty(str)) {
			throw new RuntimeException("cannot convert to json string.");
		}
		
		return str; 
	}
	
}
