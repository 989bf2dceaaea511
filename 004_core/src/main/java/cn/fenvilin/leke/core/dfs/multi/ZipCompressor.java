/*
 * Writes the requested files to a new file in its own UUID-named directory and returns that file's
 * path. A single plain file is downloaded as is under its own name. Anything else is flattened by
 * recursionFileExcludeFolder into entries named by their paths and streamed into a .zip, with
 * duplicate names numbered. Content comes from FileUtils.download by fileId, and I/O failures are
 * logged and rethrown as LekeRuntimeException.
 */
package cn.fenvilin.leke.core.dfs.multi;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.core.dfs.FileUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.framework.spring.MessageSource;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** zip格式压缩器
 * @ClassName: ZipCompressor
 * @Description: zip格式压缩器，目录不会有多余文件
 */
public class ZipCompressor implements Compressor {
    private static final Logger logger = LoggerFactory.getLogger(ZipCompressor.class);

    /** 压缩文件的后缀*/
    private static final String SUFFIX = ".zip";

    private static final String DIRECTORY_SEPARATOR = "/";

    @Override
    public String compress(List<DFSFile> files , String downloadZipName) {
        String compressFileName = "";
        String compressFilePath = "";
        // 每次压缩使用自己的目录，同名文件的并发下载互不覆盖，文件名保持不变
        String compressDir = DFSFile.DEFAULT_COMPRESS_PATH + UUID.randomUUID() + DIRECTORY_SEPARATOR;
        new File(compressDir).mkdirs();

        // files must be non-empty, since the first element is read at once; MultiFileDownloader
        // returns before calling here on an empty list.
        DFSFile firstFile = files.get(0);
        if (1 == files.size()  && !firstFile.isDirectory()  ) // 下载的是单个文件，直接处理
        {
            compressFileName = firstFile.getFileName();
            compressFilePath = compressDir + firstFile.getFileName();
            try {
                // Retries once when the first download returns null; if both fail, an empty file
                // is created so a path can still be returned.
                byte[] bytes = FileUtils.download(firstFile.getFileId());
                if(bytes==null){
                    bytes=FileUtils.download(firstFile.getFileId());
                }
                if(bytes==null){
                    new File(compressFilePath).createNewFile();
                }else{
                    FileUtils.writeByteArrayToFile(new File(compressFilePath), bytes);
                }
            } catch (IOException e) {
                logger.error(MessageSource.getMessage("file.error"), e);
                throw new LekeRuntimeException("file.error", e);
            }
        } else // 下载的是多个文件，以zip的方式处理
        {
            if (StringUtils.isNotEmpty(downloadZipName))
            {
                compressFileName = downloadZipName;
            }
            else
            {
                // With no name given, a single directory gives the archive its own name, and
                // several items get the current millisecond time, e.g. compressDir + "1234.zip".
                if(1 == files.size()){
                    compressFileName = firstFile.getFileName();
                }else {
                    // 压缩文件名称
                    compressFileName = new Date().getTime() + "";
                }
            }
            compressFilePath = compressDir + compressFileName + SUFFIX;   // 压缩文件后缀为zip
            // 遍历查询文件
            List<DFSFile> allFiles = recursionFileExcludeFolder("", files);      // 查询所有文件和新建的文件夹
            // 执行压缩
            try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(compressFilePath))) {
                Set<String> entryNames = new HashSet<String>();
                for (DFSFile dfsFile : allFiles) {
                    // 同一层级的同名文件依次加上序号，如 a.txt、a(1).txt
                    String entryName = dfsFile.getFileName();
                    // Names are full paths, so only identical paths collide. Each retry rebuilds
                    // from the original name, inserting (i) before the last extension or trailing
                    // '/': a.txt, a(1).txt, a(2).txt, or d/ then d(1)/.
                    for (int i = 1; !entryNames.add(entryName); i++) {
                        entryName = dfsFile.getFileName().replaceFirst("(\\.[^./]*)?(/?)$", "(" + i + ")$1$2");
                    }
                    out.putNextEntry(new ZipEntry(entryName));
                    // Directory entries end in '/' and get no data; a file whose download returns
                    // null becomes an empty entry, with no retry here.
                    if (!dfsFile.isDirectory())
                    {
                        byte[] bytes = FileUtils.download(dfsFile.getFileId());
                        if (bytes != null)
                        {
                            out.write(bytes);
                        }
                    }
                    out.closeEntry();
                }
                out.close();
            } catch (IOException e) {
                logger.error(MessageSource.getMessage("file.compress.error"), e);
                throw new LekeRuntimeException("file.compress.error", e);
            }
        }
        return compressFilePath;
    }

    /**
     * 递归查询文件，不包括文件夹
     * @param basePath  基础路径
     * @param subFiles  文件对象
     * @return 文件列表
     */
    private List<DFSFile> recursionFileExcludeFolder(String basePath, List<DFSFile> subFiles) {

        List<DFSFile> allFiles = new ArrayList<DFSFile>();
        if (CollectionUtils.isEmpty(subFiles))
        {
            // Returns null rather than an empty list on empty input, so the recursive caller
            // checks the result before adding it.
            return null;
        }
        for (DFSFile dfsFile : subFiles)
        {
            List<DFSFile> tempFiles = new ArrayList<DFSFile>();
            if (dfsFile.isDirectory()) // 文件夹
            {
                // A directory adds no entry of its own except when it is empty; then its name with
                // a trailing '/' keeps the folder in the zip.
                String parentPath = basePath  + dfsFile.getFileName() + DIRECTORY_SEPARATOR;   // 文件夹路径
                List<DFSFile> tempSubFiles = dfsFile.getSubFiles();
                if (CollectionUtils.isEmpty(tempSubFiles))  // 空文件夹直接压缩
                {
                    dfsFile.setFileName(parentPath);
                    allFiles.add(dfsFile);
                }
                else    // 递归处理
                {
                    tempFiles = recursionFileExcludeFolder(parentPath,tempSubFiles);
                    if (CollectionUtils.isNotEmpty(tempFiles))
                    {
                        allFiles.addAll(tempFiles);
                    }
                }
                continue;
            }
            // 文件(基础路径+文件名（包含后缀）)
            dfsFile.setFileName(basePath + dfsFile.getFileName());
            allFiles.add(dfsFile);
        }
        return allFiles;
    }

}
