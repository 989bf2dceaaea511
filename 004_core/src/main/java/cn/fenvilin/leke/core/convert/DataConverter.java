/*
 * Wraps a Spring ConversionService for reading typed values out of a map. getAs returns null for a
 * missing key or a null value without calling the service. Otherwise it converts, so the service
 * must be set through setConversionService before any convert or getAs call.
 */
package cn.fenvilin.leke.core.convert;

import java.util.Map;

import org.springframework.core.convert.ConversionService;

public class DataConverter {

    private ConversionService conversionService;

    public ConversionService getConversionService() {
        return conversionService;
    }

    public void setConversionService(ConversionService conversionService) {
        this.conversionService = conversionService;
    }

    public <T> T convert(Object source,Class<T> targetType){
        return conversionService.convert(source,targetType);
    }

    public <T> T getAs(Map<String, Object> map,String key,Class<T> targetType){
        Object source = map.get(key);
        return source==null?null:convert(source,targetType);
    }

    public String getAsString(Map<String, Object> map,String key){
        return getAs(map, key, String.class);
    }

    public Long getAsLong(Map<String, Object> map,String key){
        return getAs(map, key, Long.class);
    }
}
