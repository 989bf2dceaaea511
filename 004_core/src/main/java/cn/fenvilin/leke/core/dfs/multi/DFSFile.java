/*
 * A node of a download tree: either a file, identified by fileId, or a directory holding child
 * nodes in subFiles. uuid and puuid are plain index values set by the caller. ZipCompressor walks
 * the tree through isDirectory and getSubFiles and rewrites each fileName into its path inside the
 * archive.
 */
package cn.fenvilin.leke.core.dfs.multi;

import java.util.ArrayList;
import java.util.List;

/** 文件类（相当于目录）
 * @ClassName: DFSFile
 * @Description: 文件类（相当于目录）
 */
public class DFSFile{

    /**压缩文件的默认路径前缀*/
    public static final String DEFAULT_COMPRESS_PATH = "";

    /**文件的索引*/
    private Integer uuid;

    /**文件的父目录的索引*/
    private Integer puuid;

    /**文件的ID*/
    private String fileId;

    /**文件的名称*/
    private String fileName;

    /**是否是目录*/
    private boolean isDirectory = false;

    /**子文件对象*/
    private List<DFSFile> subFiles;


    public DFSFile() {
        super();
    }

    /**
     * Ignores null and creates the child list on first use, so subFiles stays null until a child
     * is added.
     */
    public void addSubFiles(DFSFile dfs) {
        if (dfs == null)
        {
            return;
        }

        if (this.subFiles == null)
        {
            this.subFiles = new ArrayList<>();
        }

        this.subFiles.add(dfs);
    }

    /**
     * 目录
     */
    public DFSFile(Integer uuid, Integer puuid, String fileName) {
        super();
        this.uuid = uuid;
        this.puuid = puuid;
        this.fileName = fileName;
        // Only this constructor and setDirectory mark a node as a directory; fileId stays null
        // here.
        this.isDirectory = true;
    }

    /**
     * 文件
     */
    public DFSFile(Integer uuid, Integer puuid, String fileId, String fileName) {
        super();
        this.uuid = uuid;
        this.puuid = puuid;
        this.fileId = fileId;
        this.fileName = fileName;
    }

    public Integer getUuid() {
        return uuid;
    }

    public void setUuid(Integer uuid) {
        this.uuid = uuid;
    }

    public Integer getPuuid() {
        return puuid;
    }

    public void setPuuid(Integer puuid) {
        this.puuid = puuid;
    }

    public String getFileId() {
        return fileId;
    }

    public void setFileId(String fileId) {
        this.fileId = fileId;
    }

    public String getFileName() {
        return fileName;
    }

    /**
     * ZipCompressor calls this to replace the name with its full archive path, so a node passed to
     * it no longer holds the bare name afterwards.
     */
    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public boolean isDirectory() {
        return isDirectory;
    }

    public void setDirectory(boolean isDirectory) {
        this.isDirectory = isDirectory;
    }

    public List<DFSFile> getSubFiles() {
        return subFiles;
    }

    public void setSubFiles(List<DFSFile> subFiles) {
        this.subFiles = subFiles;
    }

}
