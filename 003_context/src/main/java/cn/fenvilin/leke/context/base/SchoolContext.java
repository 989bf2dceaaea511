/*
 * Caches school records in the "user.school" hash keyed by school id, and personal school ids per
 * user in "user.userid.pschoolid". Every school written through a lookup or loadAll also has its
 * second domain registered with SchoolDomainContext, which keeps the domain map in step with this
 * cache. deleteSchoolForCacheBySchoolId removes school entries only, and their domain entries
 * remain.
 */
package cn.fenvilin.leke.context.base;

import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.exceptions.Validation;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.base.School;
import cn.fenvilin.leke.remote.model.user.SchoolAreaRemote;
import cn.fenvilin.leke.remote.service.user.ISchoolRemoteService;

import java.util.List;

/*
 * 系统学校模型相关的缓存处理类
 */
@SuppressWarnings("unchecked")
public class SchoolContext {
    private static ISchoolRemoteService schoolRemoteService =
        SpringContextHolder.getBean(ISchoolRemoteService.class);

    public static School getSchoolBySchoolId(Long schoolId) {
        Validation.notNull(schoolId, "学校ID不能为空");
        // 从缓存获取学校信息
        String key = String.valueOf(schoolId);
        School school = (School) CacheUtils.hget("user.school", key);
        if(school == null) {
            school = schoolRemoteService.getSchoolBySchoolId(schoolId);
            // A school not found remotely is not cached, so it is looked up again on the next
            // call.
            if(school != null) {
                // 将学校信息加入缓存
                CacheUtils.hset("user.school", key, school);
                if(school.getSeconddomain()!=null){
                    SchoolDomainContext.replaceCacheData(school.getSeconddomain(), school.getId());
                }
            }
        }
        return school;
    }

    public static void deleteSchoolForCacheBySchoolId(Long... schoolIds) {
        for(Long schoolId : schoolIds) {
            CacheUtils.hdel("user.school", String.valueOf(schoolId));
        }
    }

    public static void loadAll(){
    	int start = 0;
    	int limit = 1000;
    	while(true){
    		// Loads every school page by page, asking for start to start + 1000. With 2500 schools
    		// the pages hold 1000, 1000 and 500, and the short third page ends the loop. With
    		// exactly 2000 schools, a third empty call is needed to stop.
    		List<School> schoolList = schoolRemoteService.findSchoolListByRange(start, start + limit);
    		for(School school : schoolList){
    			String key = String.valueOf(school.getId());
                CacheUtils.hset("user.school", key, school);
                if(school.getSeconddomain()!=null){
                    SchoolDomainContext.replaceCacheData(school.getSeconddomain(), school.getId());
                }
    		}
    		if(schoolList.size() < limit){
    			break;
    		}
    		start += limit;
    	}
    }

    public static SchoolAreaRemote getSchoolArea(Long schoolId) {
        return schoolRemoteService.getSchoolArea(schoolId);
    }

    /**
     * 获取用户个人学校ID
     */
    public Long getPersonalSchoolIdByUserId(Long userId) {
        if(null == userId) {
            return null;
        }
        // A null result is not cached, so users without a personal school reach the remote service
        // on each call.
        Long schoolId = (Long) CacheUtils.hget("user.userid.pschoolid", userId + "");
        if(null == schoolId) {
            schoolId = schoolRemoteService.getPersonalSchoolIdByUserId(userId);
            if(null != schoolId) {
                CacheUtils.hset("user.userid.pschoolid", userId + "", schoolId);
            }
        }
        return schoolId;

    }

}
