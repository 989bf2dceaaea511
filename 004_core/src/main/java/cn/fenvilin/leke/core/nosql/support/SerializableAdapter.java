package cn.fenvilin.leke.core.nosql.support;

/**
 * Java对象序列化和反序列化适配器接口
 * 
 */
public interface SerializableAdapter {

	/**
	 * 序列化Java对象
	 */
	public byte[] serialize(Object obj);

	/**
	 * 反序列化Java对象
	 */
	public Object deserialize(byte[] bytes);

}
