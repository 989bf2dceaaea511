package cn.fenvilin.leke.remote.service.homework;

import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.notice.model.todo.HwAssignEvent;
import cn.fenvilin.leke.remote.model.homework.DoubtRemote;
import cn.fenvilin.leke.remote.model.homework.HomeworkAssignRemote;
import cn.fenvilin.leke.remote.model.homework.VodHwAssignRemote;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Homework assignment contract. saveAssignHomework is overloaded. The HomeworkAssignRemote list
 * form returns nothing. The VodHwAssignRemote form returns one ResInfo list for the caller.
 * saveFastAssignHomework crosses class ids with paper ids and returns Long ids. findStuHwDtlId
 * limits the homework ids to a single student.
 */
public interface IHomeworkRemoteService {
	
	/**
	 * 作业快速布置
	 * @param classIds
	 * @param paperIds
	 * @param endTime
	 * @param user
	 * @return
	 */
	public List<Long> saveFastAssignHomework(List<Long> classIds, List<Long> paperIds, Date endTime, User user);

	/**
	 * 作业布置
	 * @param homeworkAssigns
	 */
	public void saveAssignHomework(List<HomeworkAssignRemote> homeworkAssigns);
	
	/**
	 * 点播课作业布置
	 * @param vodHwAssign
	 * @return
	 */
	public List<VodHwAssignRemote.ResInfo> saveAssignHomework(VodHwAssignRemote vodHwAssign);

	
	/**
	 * 作业放弃
	 * @param homeworkId
	 */
	public void saveGaveupHomework(Long homeworkId);
	
	/**
	 * 根据直播课单更新作业时间
	 * @param courseSingleId
	 * @param startTime
	 * @param endTime
	 */
	public void updateHomeworkTimeByCourseSingle(Long courseSingleId,Date startTime,Date endTime);
	
	/**
	 * 查找作业id对应的试卷id
	 * @param homeworkIds
	 * @return
	 */
	public List<Long> findPaperIdsByHomeworkIds(List<Long> homeworkIds);
	
	/**
	 * 根据直播单id查找布置时间
	 * @param courseSingleId
	 * @return
	 */
	public List<HwAssignEvent>findHwAssignEventsByCourseSingleId(Long courseSingleId);
	
	/**
	 * 作业提交
	 * @param user
	 * @param stuHomeworkIds
	 */
	public void saveStuHomework(User user,List<Long> stuHomeworkIds);
	/**
	 * 保存疑问点
	 * @param doubtRemote
	 */
	public void saveDoubt(DoubtRemote doubtRemote);
	/**
	 * 查询学生有多少作业和这个直播单有关(用于机器人关联)
	 * @param studentId
	 * @param csId
	 * @return
	 */
	public Map<String,Integer> findStuSubjResByStudentId(Long studentId,Long csId);
	/**
	 * 根据作业id查询学生作业id
	 * @param homeworkIds
	 * @param studentId
	 * @return
	 */
	public List<Long> findStuHwDtlId(List<Long> homeworkIds,Long studentId);
}
