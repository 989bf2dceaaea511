/*
 * Declares a store keyed by a code: four typed setters write a value, and one getter returns a
 * code's value as a String.
 */
package cn.fenvilin.leke.remote.service.user;

public interface IParametersRemoteService {
	public void setString(String code, String value);
	public void setInt(String code, Integer value);
	public void setLong(String code, Long value);
	public void setObject(String code, Object value);
	public String getValueByCode(String code);
}
