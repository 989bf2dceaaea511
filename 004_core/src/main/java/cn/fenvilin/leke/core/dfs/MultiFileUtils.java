package cn.fenvilin.leke.core.dfs;

import cn.fenvilin.leke.core.dfs.multi.DFSFile;
import cn.fenvilin.leke.core.dfs.multi.MultiFileDownload;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;

import java.util.ArrayList;
import java.util.List;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

/**
 * 多文件下载
 */
public class MultiFileUtils {

    private static final MultiFileDownload download = SpringContextHolder.getBean(MultiFileDownload.class);

    /**
     * 多文件下载
     * @param request  用户请求
     * @param response  用户响应
     * @param files  待下载的文件列表
     * @param downloadZipName  下载的zip包文件名(不含后缀)
     */
    public static void download(HttpServletRequest request, HttpServletResponse response, List<DFSFile> files,
            String downloadZipName) {
        download.download(request, response, files, downloadZipName);
    }

    /**
     * 多文件下载
     * @param request  用户请求
     * @param response  用户响应
     * @param files  待下载的文件列表
     */
    public static void download(HttpServletRequest request, HttpServletResponse response, List<DFSFile> files) {
        download.download(request, response, files, null);
    }

    /**
     * 单文件下载
     * @param request  用户请求
     * @param response  用户响应
     * @param fileName  待下载的文件名
     * @param filePath  待下载的文件ID
     */
    public static void download(HttpServletRequest request, HttpServletResponse response, String fileName, String filePath) {
        List<DFSFile> files = new ArrayList<>();
        DFSFile dfs = new  DFSFile();
        dfs.setFileName(fileName);
        dfs.setFileId(filePath);
        files.add(dfs);
        download.download(request, response, files, null);
    }
}
