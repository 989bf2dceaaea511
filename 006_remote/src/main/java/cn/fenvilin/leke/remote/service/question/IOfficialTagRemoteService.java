/*
 * Single remote read that returns official tags as a list, with no filter arguments.
 */
package cn.fenvilin.leke.remote.service.question;

import cn.fenvilin.leke.model.question.OfficialTag;

import java.util.List;

public interface IOfficialTagRemoteService {

    /**
     * 查询所有官方标签
     * @return
     */
    List<OfficialTag> findOfficialTags();
}
