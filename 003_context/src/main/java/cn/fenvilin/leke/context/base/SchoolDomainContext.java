/*
 * Maps second-domain prefixes of schools to school ids in the "school.sd" hash. Lookups reduce a
 * full domain to its prefix with substrPrefix and read through to the remote school service.
 * loadAll and replaceCacheData write the same prefix keys, and SchoolContext calls
 * replaceCacheData whenever it caches a school.
 */
package cn.fenvilin.leke.context.base;

import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.base.School;
import cn.fenvilin.leke.remote.service.user.ISchoolRemoteService;

import java.util.List;

/*
 * 系统学校二级域名相关的缓存处理类
 */
@SuppressWarnings("unchecked")
public class SchoolDomainContext {
    private static ISchoolRemoteService schoolRemoteService =
        SpringContextHolder.getBean(ISchoolRemoteService.class);

    public static Long getSchoolIdBySecondDomain(String domain) {
        // Null is rejected here because substrPrefix calls methods on the domain and cannot take
        // null.
        if(domain == null) {
            throw new LekeRuntimeException("二级域名不能为空");
        }
        String domainPrefix = substrPrefix(domain);
        return getSchoolIdBySecondDomainPrefix(domainPrefix);
    }

    public static Long getSchoolIdBySecondDomainPrefix(String domainPrefix) {
        if(domainPrefix == null) {
            throw new LekeRuntimeException("二级域名前辍不能为空");
        }
        Long schoolId = (Long) CacheUtils.hget("school.sd", domainPrefix);
        if(schoolId == null) {
            schoolId = schoolRemoteService.getSchoolIdBySecondDomainPrefix(domainPrefix);
            // Unknown prefixes are not cached, so they reach the remote service every time.
            if(schoolId != null) {
                CacheUtils.hset("school.sd", domainPrefix, schoolId);
            }
        }
        return schoolId;
    }

    /**
     * Takes prefixes rather than full domains, because the hash is keyed by prefix.
     */
    public static void deleteCacheBySecondDomainPrefix(String... prefixs) {
        for(String prefix : prefixs) {
            CacheUtils.hdel("school.sd", prefix);
        }
    }

    /**
     * Pages through schools the same way SchoolContext.loadAll does, stopping at the first page
     * shorter than 1000. Schools with a null or empty second domain are skipped.
     */
    public static void loadAll(){
    	int start = 0;
    	int limit = 1000;
    	while(true){
    		List<School> schoolList = schoolRemoteService.findSchoolListByRange(start, start + limit);
    		for(School school : schoolList){
    			String domain = school.getSeconddomain();
    			if(StringUtils.isNotEmpty(domain)){
    				String key = substrPrefix(domain);
    				CacheUtils.hset("school.sd", key, school.getId());
    			}
    		}
    		if(schoolList.size() < limit){
    			break;
    		}
    		start += limit;
    	}
    }

    /**
     * Package-private so SchoolContext can refresh a school's entry. An empty domain writes
     * nothing, and a prefix already mapped to another school is overwritten.
     */
    static void replaceCacheData(String domain, Long schoolId) {
    	if(StringUtils.isNotEmpty(domain)){
    		String key = substrPrefix(domain);
    		CacheUtils.hset("school.sd", key, schoolId);
    	}
    }
    
    /**
     * The part after the first "/" is used when present, e.g. "x/abc" gives "abc". Otherwise the
     * part before the first "." is used, e.g. "abc.d" gives "abc"; a domain with neither, e.g.
     * "abc", is used whole.
     */
    private static String substrPrefix(String domain){
    	if(domain.contains("/")){
    		return domain.substring(domain.indexOf("/") + 1);
    	}else{
    		return domain.contains(".") ? domain.substring(0, domain.indexOf(".")) : domain;
    	}
    }
}
