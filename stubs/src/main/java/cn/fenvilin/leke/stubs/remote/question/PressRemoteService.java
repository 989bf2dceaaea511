// Stand-in for the question bank's press (publisher) service (IPressRemoteService), over seed/presses.json and seed/materials.json.
package cn.fenvilin.leke.stubs.remote.question;

import cn.fenvilin.leke.model.question.Material;
import cn.fenvilin.leke.remote.model.question.PressRemote;
import cn.fenvilin.leke.remote.service.question.IPressRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.springframework.stereotype.Component;

@Component("pressRemoteService")
public class PressRemoteService implements IPressRemoteService {

	@Override
	public List<PressRemote> findPressList() {
		return Seed.list("presses.json", PressRemote.class);
	}

	/**
	 * The presses that publish a material of the school stage and subject: the parameters are read as
	 * the callers (PressContext, BasicDataController) mean them.
	 */
	@Override
	public List<PressRemote> findPresses(Long schoolStageId, Long subjectId) {
		Set<Long> pressIds = Seed.list("materials.json", Material.class).stream()
				.filter(m -> m.getSchoolStageId().equals(schoolStageId) && m.getSubjectId().equals(subjectId))
				.map(Material::getPressId).collect(Collectors.toSet());
		return findPressList().stream().filter(p -> pressIds.contains(p.getPressId())).collect(Collectors.toList());
	}
}
