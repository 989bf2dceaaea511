/*
 * Fetches workbooks by id or id array, pages platform workbooks as repository records, and updates
 * a workbook's photo.
 */
package cn.fenvilin.leke.remote.service.question;

import cn.fenvilin.leke.model.question.Workbook;
import cn.fenvilin.leke.model.question.querys.RepositoryWorkbookQuery;
import cn.fenvilin.leke.model.repository.RepositoryRecord;
import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.remote.model.common.PageRemote;

import java.util.List;

public interface IWorkbookRemoteService {

	Workbook getWorkbookById(Long id);

	/**
	 * Takes the ids as a Long array instead of a List.
	 */
	List<Workbook> findWorkbookByIds(Long[] ids);

	/**
	 * 查询平台的可见习题册(精选,正式等)
	 *
	 * @param repositoryWorkbookQuery
	 * @param page
	 * @return
	 */
	PageRemote<RepositoryRecord> findLekeWorkbooks(RepositoryWorkbookQuery repositoryWorkbookQuery,
			PageRemote<RepositoryRecord> page);

	/**
	 * Sets a workbook photo from a file path and passes the acting user.
	 */
	void updatePhoto(Long wbId, User user, String filePath);
}
