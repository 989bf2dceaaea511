/*
 * Holds the data for a media request that is serialized to JSON: the source file's relative path,
 * the file name, attached business data and endUrl. SambaBusService.doMedia overwrites endUrl from
 * configuration just before sending.
 */
package cn.fenvilin.leke.core.business.samba;

public class MediaRequest {

    private String endUrl;
    private String srcPath;                     // 文件位置（相对路径）
    private String fileName;                    // 文件名
    private BusiData datas;                     // 业务附加数据（关联某些业务需要的数据）

    public MediaRequest() {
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

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public BusiData getDatas() {
        return datas;
    }

    public void setDatas(BusiData datas) {
        this.datas = datas;
    }

}
