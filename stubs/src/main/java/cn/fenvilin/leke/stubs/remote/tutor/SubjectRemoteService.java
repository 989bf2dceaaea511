// Stand-in for the tutor system's subject service (ISubjectRemoteService): the subjects taught in the seed stages.
package cn.fenvilin.leke.stubs.remote.tutor;

import cn.fenvilin.leke.remote.model.tukor.SubjectRemote;
import cn.fenvilin.leke.remote.service.tutor.base.ISubjectRemoteService;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.springframework.stereotype.Component;

@Component("subjectRemoteService")
public class SubjectRemoteService implements ISubjectRemoteService {

	/**
	 * Each subject once, ordered by id.
	 */
	@Override
	public List<SubjectRemote> findSubjectList() {
		Map<Long, SubjectRemote> subjects = new TreeMap<>(Comparator.naturalOrder());
		SchoolStageRemoteService.stages().forEach(s -> s.getSubjects().forEach(sub -> subjects.putIfAbsent(sub.getSubjectId(), sub)));
		return new ArrayList<>(subjects.values());
	}

	@Override
	public List<SubjectRemote> findSubjectListBySchoolStageId(Long id) {
		throw new UnsupportedOperationException();
	}
}
