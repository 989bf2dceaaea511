// Stand-in for the paper system's paper service (IPaperRemoteService), over seed/papers.json.
package cn.fenvilin.leke.stubs.remote.paper;

import cn.fenvilin.leke.model.paper.PaperDTO;
import cn.fenvilin.leke.model.paper.PaperInBeikePkg;
import cn.fenvilin.leke.model.paper.PaperQuery;
import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.remote.model.common.PageRemote;
import cn.fenvilin.leke.remote.model.paper.CreateAnswerSheetForBeikeEvent;
import cn.fenvilin.leke.remote.service.paper.IPaperRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

@Component("paperRemoteService")
public class PaperRemoteService implements IPaperRemoteService {

	@Override
	public PaperDTO getPaperDTO(Long paperId) {
		return Seed.list("papers.json", PaperDTO.class).stream()
				.filter(p -> p.getPaperId().equals(paperId)).findFirst().orElse(null);
	}

	@Override
	public PageRemote<PaperDTO> queryVisiblePapers(PaperQuery paperQuery, PageRemote<PaperDTO> page) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Long createAnswerSheetForBeike(CreateAnswerSheetForBeikeEvent event) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void addLekeBoutique(Long paperId, User user) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void onLekeBoutique(List<Long> paperIds, User user) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void onLekeBoutiqueByWbId(Long workbookId, User user) {
		throw new UnsupportedOperationException();
	}

	@Override
	public Map<Long, PaperDTO> createPaperInBeikePkg(PaperInBeikePkg pib, User user) {
		throw new UnsupportedOperationException();
	}
}
