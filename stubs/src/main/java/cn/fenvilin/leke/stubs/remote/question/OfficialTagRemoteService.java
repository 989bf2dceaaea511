// Stand-in for the question bank's official tag service (IOfficialTagRemoteService), over seed/officialtags.json.
package cn.fenvilin.leke.stubs.remote.question;

import cn.fenvilin.leke.model.question.OfficialTag;
import cn.fenvilin.leke.remote.service.question.IOfficialTagRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import java.util.List;

import org.springframework.stereotype.Component;

@Component("officialTagRemoteService")
public class OfficialTagRemoteService implements IOfficialTagRemoteService {

	@Override
	public List<OfficialTag> findOfficialTags() {
		return Seed.list("officialtags.json", OfficialTag.class);
	}
}
