/*
 * Lists presses through a remote service, either unfiltered or limited to one subject id and
 * version id pair.
 */
package cn.fenvilin.leke.remote.service.question;

import cn.fenvilin.leke.remote.model.question.PressRemote;

import java.util.List;

public interface IPressRemoteService {

    /**
     * 查询所有出版社
     *
     * @return
     */
    List<PressRemote> findPressList();


    /**
     * 查询所有科目、版本下的出版社
     *
     * @return
     */
    List<PressRemote> findPresses(Long subjectId,Long versionId);
}
