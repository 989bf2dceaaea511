/*
 * Serves a download by compressing the given files, passing the returned path to response and then
 * deleting that path.
 */
package cn.fenvilin.leke.core.dfs.multi;

import cn.fenvilin.leke.common.utils.CollectionUtils;

import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/** 文件下载辅助类
 * @ClassName: MultiFileDownloader
 * @Description: 文件下载辅助类
 */
public class MultiFileDownloader extends AbstractMultiFileDownload {

    @Override
    public void download(HttpServletRequest request, HttpServletResponse response, List<DFSFile> files,
            String downloadZipName) {
        // A null or empty list writes nothing and returns at once; the later steps need at least
        // one file.
        if (CollectionUtils.isEmpty(files))
        {
            return;
        }
        String compressFileName = getCompressor().compress(files, downloadZipName);     // 获取压缩文件路径
        response(request, response, compressFileName);    // 根据路径输出文件
        // 删除下载文件
        delete(compressFileName);
    }

}
