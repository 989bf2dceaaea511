/*
 * Lists materials; the shike list has a no-argument form and one keyed by stage, subject and user.
 */
package cn.fenvilin.leke.remote.service.question;

import cn.fenvilin.leke.model.question.Material;

import java.util.List;

public interface IMaterialRemoteService {
    List<Material> findMaterials();

    List<Material> findMaterialsForShike(Long stageId, Long subjectId, Long userId);
    
    List<Material> findMaterialsForShike();
}
