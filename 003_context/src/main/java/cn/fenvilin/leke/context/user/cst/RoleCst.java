package cn.fenvilin.leke.context.user.cst;

/**
 * 角色表示常量类
 *
 * @see cn.fenvilin.leke.model.user.Role
 */
public interface RoleCst {

    /**
     * 普通
     */
    Long USER = 0L;

    /**
     * 普通-学生
     */
    Long STUDENT = 100L;

    /**
     * 普通-老师
     */
    Long TEACHER = 101L;

    /**
     * 普通-家长
     */
    Long PARENT = 102L;

    /**
     * 普通-班主任
     */
    Long TEACHER_HEADER = 103L;

    /**
     * 普通-教务长
     */
    Long PROVOST = 104L;

    /**
     * 普通-校长
     */
    Long PRESIDENT = 105L;

    /**
     * 普通-学校研究员
     */
    Long SCHOOL_RESEARCHER = 106L;

    /**
     * 普通教育服务总管
     */
    Long COMPANYLEADER = 108L;

    /**
     * 普通教育顾问总监
     */
    Long EDUCATIONDIRECTOR = 109L;

    /**
     * 普通技术支持 操作员
     */
    Long TECHNICALSUPPORT = 110L;

    /**
     * 普通技术支持 运维员
     */
    Long DEVOPS = 111L;

    /**
     * 普通 销售员
     */
    Long SELLER = 112L;

    /**
     * 普通 助教
     */
    Long ASSISTTEACHER = 113L;

    /**
     * 普通 运营员
     */
    Long OPERATION = 114L;

    /**
     * 教育金融专员
     */
    Long EDUCATION_FINANCE = 115L;

    /**
     * 管理员-教育超级管理员
     */
    Long PLATFORM_ADMIN = 200L;

    /**
     * 管理员-学校管理员
     */
    Long SCHOOL_ADMIN = 201L;

    /**
     * 管理员-平台财务管理员
     */
    Long PLATFORM_FINANCE = 300L;

    /**
     * 管理员-学校财务管理员
     */
    Long SCHOOL_FINANCE = 302L;

    /**
     * 专业-录题员
     */
    Long INPUTER = 400L;

    /**
     * 专业-审核员
     */
    Long CHECKER = 401L;

    /**
     * 专业-研究员
     */
    Long RESEARCHER = 402L;

    /**
     * 专业-管题员
     */
    Long QUESTION_ADMIN = 403L;

    /**
     * 内容-总监
     */
    Long RESEARCH_DIRECTOR = 500L;

    /**
     * 内容-经理
     */
    Long RESEARCH_MANAGER = 501L;

    /**
     * 内容-审核
     */
    Long RESEARCH_MAN = 502L;

    /**
     * 内容-制作人
     */
    Long COURSE_PRODUCER = 503L;

    /**
     * 内容-主理
     */
    Long SUPERVISOR = 504L;

    /**
     * 内容-课程经理
     */
    Long COURSE_MANAGER = 505L;

    /**
     * 内容-课程顾问
     */
    Long COURSE_CONSULTANT = 506L;

    /**
     * 石壳-微课编辑
     */
    Long SHIKE_EDITOR = 599L;
}
