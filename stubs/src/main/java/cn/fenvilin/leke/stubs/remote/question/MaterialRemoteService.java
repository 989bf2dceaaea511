// Stand-in for the question bank's teaching material service (IMaterialRemoteService), over seed/materials.json.
package cn.fenvilin.leke.stubs.remote.question;

import cn.fenvilin.leke.model.question.Material;
import cn.fenvilin.leke.remote.service.question.IMaterialRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("materialRemoteService")
public class MaterialRemoteService implements IMaterialRemoteService {

	@Override
	public List<Material> findMaterials() {
		return Seed.list("materials.json", Material.class);
	}

	@Override
	public List<Material> findMaterialsForShike(Long stageId, Long subjectId, Long userId) {
		throw new UnsupportedOperationException();
	}

	@Override
	public List<Material> findMaterialsForShike() {
		throw new UnsupportedOperationException();
	}
}
