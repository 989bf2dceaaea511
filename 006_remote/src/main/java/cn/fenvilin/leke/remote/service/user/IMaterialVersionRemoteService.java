/*
 * Declares one remote lookup that returns MaterialVersion entries selected by three Long ids:
 * phase, subject and category.
 */
package cn.fenvilin.leke.remote.service.user;

import cn.fenvilin.leke.user.model.MaterialVersion;

import java.util.List;

public interface IMaterialVersionRemoteService {
	
	public List<MaterialVersion> findMaterialVersion(Long phaseId, Long subjectId, Long categoryId);
}
