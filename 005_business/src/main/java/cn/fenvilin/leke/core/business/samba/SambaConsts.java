/*
 * Holds constants shared by the Samba classes. They cover business type codes, the two output
 * targets matching doChange's transType, path pieces used by SambaBusService to build storage
 * paths, the method code wrapped around conversion requests, and courseware status values.
 */
package cn.fenvilin.leke.core.business.samba;

public class SambaConsts {

    // 业务ID类型
    public static final int BUSI_DATA_TYPE_CW = 10;
    public static final int BUSI_DATA_TYPE_CW_ATTACH = 11;
    public static final int BUSI_DATA_TYPE_ML = 20;
    public static final int BUSI_DATA_TYPE_TP = 30;
    public static final int BUSI_DATA_TYPE_PAPER_ATTACH = 40;
    public static final int BUSI_DATA_TYPE_MC = 50;
    public static final int BUSI_DATA_TYPE_MATERIAL = 60;

    // 文件转换输出位置
    public static final int TRANS_TYPE_SERVER = 1;
    public static final int TRANS_TYPE_TRAY = 2;

    public static final String DEFAULT_APP_ID = "school";
    public static final String SEPARATOR = "/";
    public static final String PREFIX_PATH = "/upload/courseware/";
    /**
     * The pattern contains slashes, so a formatted date adds three nested folders (year, month,
     * day) to a path.
     */
    public static final String PATTERN_DATE = "yyyy/MM/dd";
    public static final String BUS_INVOKE_M_TRANS_REQUEST = "1000001";

    // 课件状态
    public static final Long CW_STATUS_PROCESS = 0L;        // 转换中
    public static final Long CW_STATUS_SUCCESS = 1L;        // 转换成功
    public static final Long CW_STATUS_FAILED = 2L;         // 转换失败
}
