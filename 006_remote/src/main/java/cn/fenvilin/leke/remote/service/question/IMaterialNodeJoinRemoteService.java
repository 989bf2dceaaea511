/*
 * One remote lookup returning the Long ids joined to a knowledge id.
 */
package cn.fenvilin.leke.remote.service.question;

import java.util.List;

public interface IMaterialNodeJoinRemoteService {

    List<Long> findMaterialNodeJoins(Long knowledgeId);

}
