// Stand-in for the tutor system's grade service (IGradeRemoteService): the grades of the seed stages.
package cn.fenvilin.leke.stubs.remote.tutor;

import cn.fenvilin.leke.remote.model.tukor.GradeRemote;
import cn.fenvilin.leke.remote.service.tutor.base.IGradeRemoteService;

import java.util.List;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component("gradeRemoteService")
public class GradeRemoteService implements IGradeRemoteService {

	@Override
	public List<GradeRemote> findGradeList() {
		return SchoolStageRemoteService.stages().stream().flatMap(s -> s.getGrades().stream()).collect(Collectors.toList());
	}

	@Override
	public List<GradeRemote> findGradeListBySchoolStageId(Long id) {
		throw new UnsupportedOperationException();
	}
}
