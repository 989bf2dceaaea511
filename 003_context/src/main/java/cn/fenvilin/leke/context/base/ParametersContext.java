/*
 * Reads configuration values by code from the "parameters" cache hash and fetches missing codes
 * from the remote parameters service. It then converts the text into an Integer, a Long, a String
 * or an object mapped from JSON. Each overload that takes a default returns it only when the value
 * is null.
 */
package cn.fenvilin.leke.context.base;

import cn.fenvilin.leke.common.serialize.support.json.JsonUtils;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.remote.service.user.IParametersRemoteService;

/**
 * 动态参数配置缓存
 */
public class ParametersContext {
	
	private static IParametersRemoteService parametersRemoteService = SpringContextHolder.getBean(IParametersRemoteService.class);
	
	/**
	 * Removing a field sends the next read of that code back to the remote service.
	 */
	public static void deleteCacheByCode(String... codes){
		for(String code : codes){
			CacheUtils.hdel("parameters", code);
		}
	}
	
	private static String getValueByCode(String code){
		String value = (String) CacheUtils.hget("parameters", code);
		if(value == null){
			value = parametersRemoteService.getValueByCode(code);
			CacheUtils.hset("parameters", code, value);
		}
		return value;
	}
	
	public static Integer getInt(String code){
		String value = getValueByCode(code);
		// Integer.valueOf throws NumberFormatException for text that is not a decimal int, e.g.
		// "12a", and the default overload does not catch it.
		return value != null ? Integer.valueOf(value) : null;
	}
	
	public static Integer getInt(String code, Integer defValue){
		Integer value = getInt(code);
		return value != null ? value : defValue;
	}
	
	public static Long getLong(String code){
		String value = getValueByCode(code);
		// Long.valueOf throws NumberFormatException for text that is not a decimal long.
		return value != null ? Long.valueOf(value) : null;
	}
	
	public static Long getLong(String code, Long defValue){
		Long value = getLong(code);
		return value != null ? value : defValue;
	}
	
	public static String getString(String code){
		return getValueByCode(code);
	}
	
	public static String getString(String code, String defValue){
		String value = getString(code);
		return value != null ? value : defValue;
	}
	
	public static <T> T getObject(String code, Class<T> clazz){
		String value = getValueByCode(code);
		// Parsing is left to JsonUtils.fromJSON. A null parse result also falls back to defValue
		// in the overload below.
		return value != null ? JsonUtils.fromJSON(value, clazz) : null; 
	}
	
	public static <T> T getObject(String code, Class<T> clazz, T defValue){
		T value = getObject(code, clazz);
		return value != null ? value : defValue; 
	}

}
