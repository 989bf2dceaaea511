package cn.fenvilin.leke.core.nosql;

import java.util.List;
import java.util.Map;
import java.util.Set;

import redis.clients.jedis.JedisPubSub;

/**
 * 缓存访问接口<br/>
 */
public interface CacheClient {

	/**
	 * Named after the Redis command that deletes every key, so a call affects all cached data, not
	 * one key prefix.
	 */
	void flushAll();

	/**
	 * 获取键的有效时间
	 * 
	 * @param key
	 * @return
	 */
	Long ttl(String key);

	/**
	 * 初始化有效时间
	 * 
	 * @param seconds
	 *            有效时间（秒）
	 */
	Long expire(String key, int seconds);

	/**
	 * 判断key是否存在
	 * 
	 */
	Boolean exists(String key);

	/**
	 * 设置数据
	 * 
	 * @param key
	 *            键
	 * @param value
	 *            值
	 */
	Boolean set(String key, Object value);

	/**
	 * 设置数据，限定有效时间（秒）
	 * 
	 * @param key
	 *            键
	 * @param seconds
	 *            有效时间（秒）
	 * @param value
	 *            值
	 */
	Boolean set(String key, int seconds, Object value);
	
	
	/**
	 * Keys and values are paired by position, so both lists should have the same length.
	 */
	List<Object> batchSet(List<String> keys,List<Object> values);

	/**
	 * 根据key对象缓存存储的值
	 * 
	 * @param key
	 *            键
	 * @return T 值
	 */
	Object get(String key);

	/**
	 * 根据key对象缓存存储的值
	 * 
	 * @param key
	 *            键
	 * @return T 值
	 */
	byte[] getBytes(String key);
	
	
	/**
	 * 批量获取缓存中的值
	 * 
	 * @param ids
	 * @return
	 */
	public List<Object> batchGet(String[] ids);

	/**
	 * 根据key从缓存存储的值
	 * 
	 * @param key
	 *            键
	 * @param cls
	 *            类型
	 * @return
	 */
	<T> Object get(String key, Class<T> cls);

	/**
	 * 通过key删除（字节）
	 * 
	 * @param key
	 */
	Boolean delete(String key);

	/**
	 * 通过key批量删除（字节）
	 * 
	 * @param keys
	 */
	Object batchDelete(String[] keys);

	/**
	 * 往集合头部添加元素
	 * 
	 * @param key
	 *            集合的key
	 * @param value
	 *            存储的值
	 */
	Long lpush(String key, Object value);

	/**
	 * Start and end are list element indexes, as in the Redis list-range command this is named
	 * after.
	 */
	List<Object> lrange(String key, int start, int end);

	/**
	 * 求列表长度
	 * 
	 * @param key
	 *            集合的key
	 * @return
	 */
	Long llen(String key);

	/**
	 * 删除移除列表的最后一个元素，用于队列
	 * 
	 * @param key
	 * @return
	 */
	Object rpop(String key);

	/**
	 * 删除移移除列表的第一个元素，返回删除元素
	 * 
	 * @param key
	 * @return
	 */
	Object lpop(String key);
	
	
	/**
	 * Counters take a long delta, so a negative delta reverses the direction.
	 */
	Long decrBy(String key, long integer);
	
	Long incr(String key);
	
	Long incrBy(String key, long integer);
	
	Long hset(String key,String field,Object value);
	
	<T> String hmset(String key,Map<String,T> maps);
	
	Object hget(String key,String field);
	
	Long hincrBy(String key, String field,long value);
	
	/**
	 * Values are expected in the same order as the requested fields.
	 */
	List<Object> hmget(String key,String ...fileds);
	
	List<String> hmget_str(String key,String ...fileds);
	
	Boolean hexists(String key,String fileds);
	
	Set<String> hkeys(String key);
	
	Map<String, Object> hgetAll(String key);
	
	Long hdel(String key,String field);  

	void publish(String channel, String message);

	/**
	 * With Jedis, pattern subscription blocks the calling thread until the subscriber
	 * unsubscribes.
	 */
	void psubscribe(JedisPubSub subscriber, String[] channel);

}
