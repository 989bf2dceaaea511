package cn.fenvilin.leke.remote.service.note;

import cn.fenvilin.leke.remote.model.note.NoteRemote;
import cn.fenvilin.leke.remote.model.note.NoteSummaryRemote;
import cn.fenvilin.leke.remote.model.note.PreNoteSummaryRemote;

import java.util.Date;
import java.util.List;

/**
 * Remote note service. hasNoteShare returns a boxed Boolean, so handle null before unboxing.
 */
public interface INoteRemoteService {
	/***
	 * @Title: findStuNodeCount
	 * @Description:查询学生的笔记
	 * @param studentId
	 * @return
	 * @throws
	 */
	List<NoteRemote> findStuNodeCount(Long studentId);
	/***
	* @Title: hasNoteShare 
	* @Description:校验用户是否有笔记
	* @param userId
	* @return   
	* @throws
	 */
	public Boolean hasNoteShare(Long userId);
	/**
	 * @param noteSummary
	 * 	匿名引用学生风采
	 */
	public void saveNote(NoteSummaryRemote noteSummary);
	/**
	 * Returns a boxed Integer, so check for null before using it in arithmetic.
	 */
	public Integer findOneDayNodeNum(Long userId,Date startTime);
	/**
	 * 查询学生风采中，笔记上传人的笔记总结
	 * @param ids
	 * @param studentId
	 * @return
	 */
	public List<PreNoteSummaryRemote> findPreNoteSummary(List<Long> ids,Long studentId);

}
