/*
 * Implements CacheClient over a JedisPool. Each method borrows one connection through execute,
 * runs a single command or pipeline, and gives the connection back when the try block closes it.
 * Object values pass through the Java-serialization adapter both ways, and keys and fields go out
 * as UTF-8 bytes. Counters, hmget_str, hexists, hkeys, hdel and publish use Jedis's String
 * overloads and skip serialization. A counter therefore has to be read with getBytes, not get,
 * which would try to deserialize its decimal text.
 */
package cn.fenvilin.leke.core.nosql.support.redis.jedis;

import cn.fenvilin.leke.core.nosql.CacheClient;
import cn.fenvilin.leke.core.nosql.support.JdkSerializableAdapter;
import cn.fenvilin.leke.core.nosql.support.SerializableAdapter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;

import redis.clients.jedis.Jedis;
import redis.clients.jedis.JedisPool;
import redis.clients.jedis.JedisPubSub;
import redis.clients.jedis.Pipeline;
import redis.clients.util.SafeEncoder;

/**
 * Redis缓存客户端（Jedis连接池）<br/>
 * Keys and fields are UTF-8 text; values are Java-serialized by the serializer, except the
 * counters (incr/decr/hincrBy) and the *Bytes methods, which read and write raw bytes. A null
 * value is not written.
 */
public class JedisClient implements CacheClient {

	private final JedisPool jedisPool;

	/**
	 * One adapter per client, shared by all threads using it.
	 */
	private final SerializableAdapter serializer = new JdkSerializableAdapter();

	public JedisClient(JedisPool jedisPool) {
		this.jedisPool = jedisPool;
	}

	public SerializableAdapter getSerializer() {
		return serializer;
	}

	private <T> T execute(Function<Jedis, T> action) {
		// Closing a pooled Jedis gives it back to the pool, even when the action throws.
		try (Jedis jedis = jedisPool.getResource()) {
			return action.apply(jedis);
		}
	}

	private static byte[] bytes(String text) {
		// SafeEncoder encodes as UTF-8, the same encoding Jedis uses for its String overloads, so
		// both kinds of method reach the same keys.
		return SafeEncoder.encode(text);
	}

	private static byte[][] bytes(String[] texts) {
		byte[][] result = new byte[texts.length][];
		for (int i = 0; i < texts.length; i++) {
			result[i] = bytes(texts[i]);
		}
		return result;
	}

	private List<Object> deserialize(List<byte[]> values) {
		List<Object> result = new ArrayList<Object>(values.size());
		for (byte[] value : values) {
			// Keeps each position: a missing key or field gives null at its index, as the adapter
			// maps null to null.
			result.add(serializer.deserialize(value));
		}
		return result;
	}

	@Override
	public void flushAll() {
		execute(jedis -> jedis.flushAll());
	}

	@Override
	public Long ttl(String key) {
		return execute(jedis -> jedis.ttl(key));
	}

	@Override
	public Long expire(String key, int seconds) {
		return execute(jedis -> jedis.expire(key, seconds));
	}

	@Override
	public Boolean exists(String key) {
		return execute(jedis -> jedis.exists(key));
	}

	@Override
	public Boolean set(String key, Object value) {
		if (value == null) {
			// Nothing is sent, so a value already stored under the key stays in place.
			return Boolean.FALSE;
		}
		// Redis answers SET with "OK" on success, which becomes TRUE.
		return execute(jedis -> "OK".equals(jedis.set(bytes(key), serializer.serialize(value))));
	}

	@Override
	public Boolean set(String key, int seconds, Object value) {
		if (value == null) {
			return Boolean.FALSE;
		}
		return execute(jedis -> "OK".equals(jedis.setex(bytes(key), seconds, serializer.serialize(value))));
	}

	@Override
	public List<Object> batchSet(List<String> keys, List<Object> values) {
		return execute(jedis -> {
			Pipeline pipeline = jedis.pipelined();
			// keys and values must line up by index; a values list shorter than keys throws
			// IndexOutOfBoundsException.
			for (int i = 0; i < keys.size(); i++) {
				// Null values are skipped, so the reply list can be shorter than keys: 3 keys with
				// a null middle value give 2 replies.
				if (values.get(i) != null) {
					pipeline.set(bytes(keys.get(i)), serializer.serialize(values.get(i)));
				}
			}
			return pipeline.syncAndReturnAll();
		});
	}

	@Override
	public Object get(String key) {
		// A missing key gives null bytes and so a null result.
		return serializer.deserialize(getBytes(key));
	}

	@Override
	public byte[] getBytes(String key) {
		return execute(jedis -> jedis.get(bytes(key)));
	}

	@Override
	public List<Object> batchGet(String[] ids) {
		// The results follow the order of ids, with null for each missing key.
		return deserialize(execute(jedis -> jedis.mget(bytes(ids))));
	}

	@Override
	public <T> Object get(String key, Class<T> cls) {
		// A stored value of another type throws ClassCastException; null passes through.
		return cls.cast(get(key));
	}

	@Override
	public Boolean delete(String key) {
		// DEL returns how many keys it removed, so FALSE means the key did not exist.
		return execute(jedis -> jedis.del(bytes(key)) > 0);
	}

	@Override
	public Object batchDelete(String[] keys) {
		return execute(jedis -> jedis.del(bytes(keys)));
	}

	@Override
	public Long lpush(String key, Object value) {
		if (value == null) {
			// A null value is not pushed; the current length is returned as if nothing happened.
			return llen(key);
		}
		return execute(jedis -> jedis.lpush(bytes(key), serializer.serialize(value)));
	}

	@Override
	public List<Object> lrange(String key, int start, int end) {
		// Both ends are inclusive and negative indexes count from the end, so 0 and -1 give the
		// whole list.
		return deserialize(execute(jedis -> jedis.lrange(bytes(key), start, end)));
	}

	@Override
	public Long llen(String key) {
		return execute(jedis -> jedis.llen(bytes(key)));
	}

	@Override
	public Object rpop(String key) {
		// An empty or missing list gives null.
		return serializer.deserialize(execute(jedis -> jedis.rpop(bytes(key))));
	}

	@Override
	public Object lpop(String key) {
		return serializer.deserialize(execute(jedis -> jedis.lpop(bytes(key))));
	}

	@Override
	public Long decrBy(String key, long integer) {
		// Redis keeps counters as decimal text, so the key must be absent or hold such text, not a
		// serialized value.
		return execute(jedis -> jedis.decrBy(key, integer));
	}

	@Override
	public Long incr(String key) {
		return execute(jedis -> jedis.incr(key));
	}

	@Override
	public Long incrBy(String key, long integer) {
		return execute(jedis -> jedis.incrBy(key, integer));
	}

	@Override
	public Long hset(String key, String field, Object value) {
		if (value == null) {
			// 0 is what HSET returns when it updates an existing field, so this result alone does
			// not show that the null was skipped.
			return 0L;
		}
		return hsetBytes(key, field, serializer.serialize(value));
	}

	/**
	 * Writes the bytes as they are, e.g. the decimal text of a counter for hincrBy.
	 */
	public Long hsetBytes(String key, String field, byte[] value) {
		// No serialization: hincrBy can later add to a field written this way with decimal text.
		return execute(jedis -> jedis.hset(bytes(key), bytes(field), value));
	}

	/**
	 * Returns null and writes nothing when no entry has a value.
	 */
	@Override
	public <T> String hmset(String key, Map<String, T> maps) {
		Map<byte[], byte[]> hash = new LinkedHashMap<byte[], byte[]>();
		for (Map.Entry<String, T> entry : maps.entrySet()) {
			if (entry.getValue() != null) {
				hash.put(bytes(entry.getKey()), serializer.serialize(entry.getValue()));
			}
		}
		// HMSET needs at least one field, so an empty hash is not sent to Redis.
		if (hash.isEmpty()) {
			return null;
		}
		return execute(jedis -> jedis.hmset(bytes(key), hash));
	}

	@Override
	public Object hget(String key, String field) {
		return serializer.deserialize(execute(jedis -> jedis.hget(bytes(key), bytes(field))));
	}

	@Override
	public Long hincrBy(String key, String field, long value) {
		return execute(jedis -> jedis.hincrBy(key, field, value));
	}

	@Override
	public List<Object> hmget(String key, String... fileds) {
		if (fileds.length == 0) {
			// HMGET needs at least one field; with none, an empty list is returned without a call.
			return new ArrayList<Object>();
		}
		return deserialize(execute(jedis -> jedis.hmget(bytes(key), bytes(fileds))));
	}

	@Override
	public List<String> hmget_str(String key, String... fileds) {
		if (fileds.length == 0) {
			return new ArrayList<String>();
		}
		// Reads raw text, so it only makes sense for fields written as text, such as hincrBy
		// counters.
		return execute(jedis -> jedis.hmget(key, fileds));
	}

	@Override
	public Boolean hexists(String key, String fileds) {
		return execute(jedis -> jedis.hexists(key, fileds));
	}

	@Override
	public Set<String> hkeys(String key) {
		return execute(jedis -> jedis.hkeys(key));
	}

	@Override
	public Map<String, Object> hgetAll(String key) {
		// Keeps the order in which Jedis returned the fields.
		Map<String, Object> result = new LinkedHashMap<String, Object>();
		for (Map.Entry<byte[], byte[]> entry : hgetAllBytes(key).entrySet()) {
			// Field names are decoded back from UTF-8; values are deserialized, so a counter field
			// here would fail to deserialize.
			result.put(SafeEncoder.encode(entry.getKey()), serializer.deserialize(entry.getValue()));
		}
		return result;
	}

	/**
	 * The raw fields and values of the hash; empty when it does not exist.
	 */
	public Map<byte[], byte[]> hgetAllBytes(String key) {
		return execute(jedis -> jedis.hgetAll(bytes(key)));
	}

	@Override
	public Long hdel(String key, String field) {
		return execute(jedis -> jedis.hdel(key, field));
	}

	@Override
	public void publish(String channel, String message) {
		execute(jedis -> jedis.publish(channel, message));
	}

	@Override
	public void psubscribe(JedisPubSub subscriber, String[] channel) {
		execute(jedis -> {
			// psubscribe blocks this thread until the subscriber unsubscribes, holding the pooled
			// connection for that whole time.
			jedis.psubscribe(subscriber, channel);
			return null;
		});
	}

}
