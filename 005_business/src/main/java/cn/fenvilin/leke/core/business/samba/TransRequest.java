/*
 * Carries one conversion job: callback address, relative source and output paths, file name with
 * suffix, output target and business data. It is a plain bean whose only preset value is tranType.
 */
package cn.fenvilin.leke.core.business.samba;

/**
 * 格式转换请求：doChange 将其包在 APIModel 中转为 JSON，作为 data 参数发给转换服务
 */
public class TransRequest {

	private String endUrl;						// 转换完成后的回调地址
	private String srcPath;						// 源文件位置（相对路径）
	private String desPath;						// 输出位置（相对路径）
	private String fileName;					// 文件名，含后缀
	/**
	 * This default stays unless setTranType is called, so a request filled only through the other
	 * setters targets the server (value 1).
	 */
	private int tranType = SambaConsts.TRANS_TYPE_SERVER;	// 1:输出到服务端  2:输出到托盘
	/**
	 * Null until setDatas is called.
	 */
	private BusiData datas;						// 业务附加数据

	public TransRequest() {
	}

	public String getEndUrl() {
		return endUrl;
	}

	public void setEndUrl(String endUrl) {
		this.endUrl = endUrl;
	}

	public String getSrcPath() {
		return srcPath;
	}

	public void setSrcPath(String srcPath) {
		this.srcPath = srcPath;
	}

	public String getDesPath() {
		return desPath;
	}

	public void setDesPath(String desPath) {
		this.desPath = desPath;
	}

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public int getTranType() {
		return tranType;
	}

	public void setTranType(int tranType) {
		this.tranType = tranType;
	}

	public BusiData getDatas() {
		return datas;
	}

	public void setDatas(BusiData datas) {
		this.datas = datas;
	}

}
