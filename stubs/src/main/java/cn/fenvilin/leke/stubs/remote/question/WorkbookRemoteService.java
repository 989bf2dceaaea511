// Stand-in for the question bank's workbook service (IWorkbookRemoteService), over seed/workbooks.json.
package cn.fenvilin.leke.stubs.remote.question;

import cn.fenvilin.leke.model.question.Workbook;
import cn.fenvilin.leke.model.question.querys.RepositoryWorkbookQuery;
import cn.fenvilin.leke.model.repository.RepositoryRecord;
import cn.fenvilin.leke.model.repository.WorkbookRepositoryRecord;
import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.remote.model.common.PageRemote;
import cn.fenvilin.leke.remote.service.question.IWorkbookRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component("workbookRemoteService")
public class WorkbookRemoteService implements IWorkbookRemoteService {

	/**
	 * A workbook of the platform (seed/workbooks.json) with the school stage and subject it is for.
	 */
	static class WorkbookSeed {
		Long schoolStageId;
		Long subjectId;
		Workbook workbook;
	}

	private List<WorkbookSeed> workbooks() {
		return Seed.list("workbooks.json", WorkbookSeed.class);
	}

	@Override
	public Workbook getWorkbookById(Long id) {
		return workbooks().stream().map(w -> w.workbook).filter(w -> w.getWorkbookId().equals(id)).findFirst().orElse(null);
	}

	/**
	 * The workbooks found, in the order of ids; unknown ids are left out.
	 */
	@Override
	public List<Workbook> findWorkbookByIds(Long[] ids) {
		Map<Long, Workbook> all = Seed.byId(workbooks().stream().map(w -> w.workbook).collect(Collectors.toList()), Workbook::getWorkbookId);
		return Arrays.stream(ids).map(all::get).filter(Objects::nonNull).collect(Collectors.toList());
	}

	/**
	 * The platform's workbooks of the query's school stage and subject (either may be left out), one
	 * page of them as repository records; the page is the given one or else the query's.
	 */
	@Override
	public PageRemote<RepositoryRecord> findLekeWorkbooks(RepositoryWorkbookQuery query, PageRemote<RepositoryRecord> page) {
		if (page == null) {
			page = new PageRemote<>(query.getCurPage(), query.getPageSize());
		}
		List<RepositoryRecord> found = new ArrayList<>();
		for (WorkbookSeed seed : workbooks()) {
			if ((query.getSchoolStageId() == null || query.getSchoolStageId().equals(seed.schoolStageId))
					&& (query.getSubjectId() == null || query.getSubjectId().equals(seed.subjectId))) {
				found.add(toRecord(seed.workbook));
			}
		}
		int from = Math.min(Math.max(page.getCurPage() - 1, 0) * page.getPageSize(), found.size());
		int to = Math.min(from + page.getPageSize(), found.size());
		page.setTotalSize(found.size());
		page.setDataList(new ArrayList<>(found.subList(from, to)));
		return page;
	}

	private static RepositoryRecord toRecord(Workbook workbook) {
		WorkbookRepositoryRecord record = new WorkbookRepositoryRecord();
		record.setResType(5);
		record.setResId(String.valueOf(workbook.getWorkbookId()));
		record.setContent(workbook.getWorkbookName());
		record.setDescription(workbook.getDescription());
		record.setSubjectName(workbook.getSubjectName());
		record.setSchoolId(workbook.getSchoolId());
		record.setCreatedBy(workbook.getCreatedBy());
		record.setCreatorName(workbook.getCreatorName());
		record.setCreatedOn(workbook.getCreatedOn());
		record.setUsedCount(workbook.getUsedCount());
		record.setFavCount(workbook.getFavCount());
		record.setPraiseCount(workbook.getPraiseCount());
		record.setWorkbookId(workbook.getWorkbookId());
		record.setWorkbookName(workbook.getWorkbookName());
		record.setPhotoUrl(workbook.getPhotoUrl());
		return record;
	}

	@Override
	public void updatePhoto(Long wbId, User user, String filePath) {
		throw new UnsupportedOperationException();
	}
}
