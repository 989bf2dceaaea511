package cn.fenvilin.leke.model;

import java.io.Serializable;

/**
 * 接口报文：m 为调用的方法代码，p 为参数或结果数据（T）。
 * 以 JSON 收发时按 APIModel<T> 的参数化类型解析，p 才会是 T 而不是 Map。
 */
public class APIModel<T> implements Serializable {

	private static final long serialVersionUID = -3799974867768285967L;

	// 方法代码
	private String m;
	// 参数或结果数据
	private T p;

	public APIModel() {
	}

	public APIModel(String m, T p) {
		this.m = m;
		this.p = p;
	}

	public String getM() {
		return m;
	}

	public void setM(String m) {
		this.m = m;
	}

	public T getP() {
		return p;
	}

	public void setP(T p) {
		this.p = p;
	}

}
