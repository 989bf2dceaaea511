/*
 * Serves grade records from the remote grade service through the "grade" cache hash, keyed by
 * grade id text, with all caching done by CtxCacheHelper.
 */
package cn.fenvilin.leke.context.base;

import cn.fenvilin.leke.context.CtxCacheHelper;
import cn.fenvilin.leke.framework.exceptions.Validation;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.remote.model.tukor.GradeRemote;
import cn.fenvilin.leke.remote.service.tutor.base.IGradeRemoteService;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

/**
 * 年级
 */
public class GradeContext {

	private static IGradeRemoteService gradeService = SpringContextHolder.getBean(IGradeRemoteService.class);

	private static Function<GradeRemote, String> ID_KEY_FN =
			CtxCacheHelper.idKeyFn(GradeRemote::getGradeId);

	/**
	 * This bound method reference reads gradeService when the field is initialized. gradeService
	 * must therefore be declared and set above it, or class initialization throws
	 * NullPointerException.
	 */
	private static Supplier<List<GradeRemote>> FIND_ALL_FN =
			gradeService::findGradeList;

	public static List<GradeRemote> findGrades() {
		// The id comparator only orders lists rebuilt from the cache.
		return CtxCacheHelper.findAll("grade", FIND_ALL_FN, ID_KEY_FN, Comparator.comparing(GradeRemote::getGradeId));
	}

	public static GradeRemote getGrade(Long gradeId) {
		Validation.notNull(gradeId, "gradeId should not be null");
		return CtxCacheHelper.getOne("grade", gradeId, FIND_ALL_FN, ID_KEY_FN);
	}

	public static List<GradeRemote> findGrades(List<Long> gradeIds) {
		return CtxCacheHelper.findSome("grade", gradeIds, FIND_ALL_FN, ID_KEY_FN);
	}
}
