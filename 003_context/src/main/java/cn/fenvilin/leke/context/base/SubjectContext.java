/*
 * Serves subjects through CtxCacheHelper under the cache name "subject"; every lookup passes the
 * same loader, which fetches the whole subject list from the remote service, and the same function
 * that derives a cache key from each subject's id.
 */
package cn.fenvilin.leke.context.base;

import cn.fenvilin.leke.context.CtxCacheHelper;
import cn.fenvilin.leke.framework.exceptions.Validation;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.remote.model.tukor.SubjectRemote;
import cn.fenvilin.leke.remote.service.tutor.base.ISubjectRemoteService;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public class SubjectContext {
	/**
	 * Looked up once, when the class is initialized, not on each call.
	 */
	private static ISubjectRemoteService subjectService = SpringContextHolder.getBean(ISubjectRemoteService.class);
	private static Function<SubjectRemote, String> ID_KEY_FN = CtxCacheHelper.idKeyFn(SubjectRemote::getSubjectId);
	private static Supplier<List<SubjectRemote>> FIND_ALL_FN = subjectService::findSubjectList;

	public static List<SubjectRemote> findSubjects() {
		// The comparator orders the returned subjects by ascending subject id.
		return CtxCacheHelper.findAll("subject", FIND_ALL_FN, ID_KEY_FN, Comparator.comparing(SubjectRemote::getSubjectId));
	}

	public static SubjectRemote getSubject(Long subjectId) {
		Validation.notNull(subjectId, "subjectId should not be null");
		return CtxCacheHelper.getOne("subject", subjectId, FIND_ALL_FN, ID_KEY_FN);
	}

	public static List<SubjectRemote> findSubjects(List<Long> subjectIds) {
		return CtxCacheHelper.findSome("subject", subjectIds, FIND_ALL_FN, ID_KEY_FN);
	}
}
