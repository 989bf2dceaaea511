package cn.fenvilin.leke.remote.service.paper;

import cn.fenvilin.leke.model.paper.PaperDTO;
import cn.fenvilin.leke.model.paper.PaperInBeikePkg;
import cn.fenvilin.leke.model.paper.PaperQuery;
import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.remote.model.common.PageRemote;
import cn.fenvilin.leke.remote.model.paper.CreateAnswerSheetForBeikeEvent;

import java.util.List;
import java.util.Map;

/**
 * Remote contract for papers. queryVisiblePapers takes a PageRemote and returns one, so paging
 * state goes out and back with the call. The three boutique methods share one Javadoc but take
 * different targets: a single paper id, a list of paper ids, or a workbook id.
 */
public interface IPaperRemoteService {

	/**
	 * 查询所有可见件试卷
	 *
	 * @param paperQuery
	 * @param page
	 * @return
	 */
	PageRemote<PaperDTO> queryVisiblePapers(PaperQuery paperQuery, PageRemote<PaperDTO> page);

	/**
	 * 根据试卷id返回PaperDTO
	 *
	 * @param paperId
	 * @return
	 */
	PaperDTO getPaperDTO(Long paperId);

	/**
	 * 创建答题卡
	 * 
	 * @param event
	 * @return
	 */
	Long createAnswerSheetForBeike(CreateAnswerSheetForBeikeEvent event);

	/**
	 * 增加乐课精选的试卷 服务调用
	 * 
	 * @param paperId
	 * @param user
	 */
	public void addLekeBoutique(Long paperId, User user);

	/**
	 * 增加乐课精选的试卷 服务调用
	 * 
	 * @param paperIds
	 * @param user
	 */
	public void onLekeBoutique(List<Long> paperIds, User user);

	/**
	 * 增加乐课精选的试卷 服务调用
	 * 
	 * @param workbookId
	 * @param user
	 */
	public void onLekeBoutiqueByWbId(Long workbookId, User user);
	
	/**
	 * 在备课包中创建试卷
	 * @param pib
	 * @param user
	 * @return
	 */
	public Map<Long,PaperDTO> createPaperInBeikePkg(PaperInBeikePkg pib,User user);
}
