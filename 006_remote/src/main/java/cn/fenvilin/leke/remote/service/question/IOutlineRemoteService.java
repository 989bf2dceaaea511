/*
 * One remote read of outlines that takes no arguments and returns a list.
 */
package cn.fenvilin.leke.remote.service.question;

import cn.fenvilin.leke.model.question.Outline;

import java.util.List;

public interface IOutlineRemoteService {

    /**
     * 查询所有大纲目录
     * @return
     */
    List<Outline> findOutlines();
}
