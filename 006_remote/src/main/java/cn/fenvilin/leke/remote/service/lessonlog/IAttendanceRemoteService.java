package cn.fenvilin.leke.remote.service.lessonlog;

import cn.fenvilin.leke.remote.model.tukor.AttendanceStatusRemote;
import cn.fenvilin.leke.remote.model.tukor.ExceedRemote;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Remote contract for attendance data. The Boolean result is boxed, so callers must check it for
 * null before unboxing. haveBeenInClass returns a map of maps, both keyed by Long.
 */
public interface IAttendanceRemoteService {
	/***
	 * @Title: validUserMatchStarModel
	 * @Description:验证学生或老师 操作模式 默认否
	 * @param userId
	 * @return
	 * @throws
	 */
	public Boolean validUserMatchStarModel(Long userId);

	/***
	 * @Title: queryExceedAvg
	 * @Description:查询超越均分、超越积极(留神程度)
	 * @param subjectId
	 * @return
	 * @throws
	 */
	public ExceedRemote queryExceedAvg(Long subjectId);

	/**
	 * 查询学生考勤状态
	 * 
	 * @param userId
	 * @param classId
	 * @param startTime
	 * @param endTime
	 * @return
	 */
	AttendanceStatusRemote findAttendanceStatus(Long userId, Long classId, Date startTime, Date endTime);

    /**
     * 计算班级出场率（班级应该到场人次 & 出场人次）
     *
     * @param classStudentIds 班级对应的学生Id列表
     * @return
     */
    Map<Long, Map<Long, Integer>> haveBeenInClass(Map<Long, List<Long>> classStudentIds);

}
