// Stand-in for the tutor system's school stage service (ISchoolStageRemoteService), over seed/schoolstages.json.
package cn.fenvilin.leke.stubs.remote.tutor;

import cn.fenvilin.leke.remote.model.tukor.GradeRemote;
import cn.fenvilin.leke.remote.model.tukor.SchoolStageRemote;
import cn.fenvilin.leke.remote.service.tutor.base.ISchoolStageRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("schoolStageRemoteService")
public class SchoolStageRemoteService implements ISchoolStageRemoteService {

	/**
	 * The stages with their grades and subjects; each grade is told its stage.
	 */
	static List<SchoolStageRemote> stages() {
		List<SchoolStageRemote> stages = Seed.list("schoolstages.json", SchoolStageRemote.class);
		for (SchoolStageRemote stage : stages) {
			for (GradeRemote grade : stage.getGrades()) {
				grade.setSchoolStageId(stage.getSchoolStageId());
				grade.setSchoolStageName(stage.getSchoolStageName());
			}
		}
		return stages;
	}

	@Override
	public List<SchoolStageRemote> findSchoolStageList() {
		return stages();
	}

	@Override
	public SchoolStageRemote getSchoolStage(Long id) {
		throw new UnsupportedOperationException();
	}
}
