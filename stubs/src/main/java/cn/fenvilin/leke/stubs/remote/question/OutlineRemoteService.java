// Stand-in for the question bank's outline (syllabus) service (IOutlineRemoteService), over seed/outlines.json.
package cn.fenvilin.leke.stubs.remote.question;

import cn.fenvilin.leke.model.question.Outline;
import cn.fenvilin.leke.remote.service.question.IOutlineRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("outlineRemoteService")
public class OutlineRemoteService implements IOutlineRemoteService {

	@Override
	public List<Outline> findOutlines() {
		return Seed.list("outlines.json", Outline.class);
	}
}
