/*
 * Serves school stages from the remote service through the "schoolstage" cache hash, keyed by
 * stage id, using the same helper pattern as grades. getSchoolStageByGradeId finds the stage that
 * contains a grade by scanning the full stage list.
 */
package cn.fenvilin.leke.context.base;

import cn.fenvilin.leke.context.CtxCacheHelper;
import cn.fenvilin.leke.framework.exceptions.Validation;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.remote.model.tukor.GradeRemote;
import cn.fenvilin.leke.remote.model.tukor.SchoolStageRemote;
import cn.fenvilin.leke.remote.service.tutor.base.ISchoolStageRemoteService;

import java.util.Comparator;
import java.util.List;
import java.util.function.Function;
import java.util.function.Supplier;

public class SchoolStageContext {

	private static ISchoolStageRemoteService schoolStageService =
			SpringContextHolder.getBean(ISchoolStageRemoteService.class);

	private static Function<SchoolStageRemote, String> ID_KEY_FN =
			CtxCacheHelper.idKeyFn(SchoolStageRemote::getSchoolStageId);

	/**
	 * Declared after schoolStageService because this bound method reference reads that field at
	 * initialization.
	 */
	private static Supplier<List<SchoolStageRemote>> FIND_ALL_FN =
			schoolStageService::findSchoolStageList;

	public static List<SchoolStageRemote> findSchoolStages() {
		return CtxCacheHelper.findAll("schoolstage", FIND_ALL_FN, ID_KEY_FN, Comparator.comparing(SchoolStageRemote::getSchoolStageId));
	}

	public static SchoolStageRemote getSchoolStage(Long schoolStageId) {
		Validation.notNull(schoolStageId, "schoolStageId should not be null");
		return CtxCacheHelper.getOne("schoolstage", schoolStageId, FIND_ALL_FN, ID_KEY_FN);
	}
	
	/**
	 * Returns the first stage, in list order, whose grades contain gradeId, or null if none does.
	 * A null gradeId never equals a stored Long id, so it also yields null.
	 */
	public static SchoolStageRemote getSchoolStageByGradeId(Long gradeId) {
		List<SchoolStageRemote> stages = findSchoolStages();
		for(SchoolStageRemote stg: stages){
			for(GradeRemote grd: stg.getGrades()){
				if(grd.getGradeId().equals(gradeId)){
					return stg;
				}
			}
		}
		return null;
	}
}
