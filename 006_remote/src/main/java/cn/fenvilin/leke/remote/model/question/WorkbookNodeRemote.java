/*
 * Describes one node of a workbook's structure: its id and name, the workbook it belongs to, its
 * parent node, a path string and a left value. The class only stores these values; it computes
 * nothing and does not check that parent, path and lft agree with each other.
 */
package cn.fenvilin.leke.remote.model.question;

import java.io.Serializable;

public class WorkbookNodeRemote implements Serializable {
    private static final long serialVersionUID = -7083817356998727273L;

    // 习题本结构id
    private Long workbookNodeId;
    // 习题本结构名称
    private String workbookNodeName;
    // 左值
    private Integer lft;
    // 习题本id
    private Long workbookId;
    // 上一级结构id
    private Long parentId;
    // 结构路径
    private String path;

    public Long getWorkbookNodeId() {
        return workbookNodeId;
    }

    public void setWorkbookNodeId(Long workbookNodeId) {
        this.workbookNodeId = workbookNodeId;
    }

    public String getWorkbookNodeName() {
        return workbookNodeName;
    }

    public void setWorkbookNodeName(String workbookNodeName) {
        this.workbookNodeName = workbookNodeName;
    }

    public Integer getLft() {
        return lft;
    }

    public void setLft(Integer lft) {
        this.lft = lft;
    }

    public Long getWorkbookId() {
        return workbookId;
    }

    public void setWorkbookId(Long workbookId) {
        this.workbookId = workbookId;
    }

    public Long getParentId() {
        return parentId;
    }

    public void setParentId(Long parentId) {
        this.parentId = parentId;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
