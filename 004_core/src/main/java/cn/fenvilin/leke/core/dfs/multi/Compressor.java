package cn.fenvilin.leke.core.dfs.multi;

import java.util.List;

/** 压缩器
 * @ClassName: Compressor
 * @Description: 压缩器，主要是压缩文件
 */
public interface Compressor {
    /**
     * 压缩文件
     * @return 返回压缩包地址
     */
    String compress(List<DFSFile> files , String downloadZipName);
}
