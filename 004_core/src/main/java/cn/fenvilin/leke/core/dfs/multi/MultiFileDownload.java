package cn.fenvilin.leke.core.dfs.multi;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** 文件下载
 * @ClassName: MultiFileDownload
 * @Description: 文件下载
 */
public interface MultiFileDownload {

    /**
     * 多文件下载
     * @param request  用户请求
     * @param response  用户响应
     * @param files  待下载的文件列表
     * @param downloadZipName  下载的zip包文件名(不含后缀)
     */
    void download(HttpServletRequest request, HttpServletResponse response, List<DFSFile> files,
            String downloadZipName);
}
