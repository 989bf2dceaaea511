/*
 * Lists classes for the current user one page at a time, with an extra "全部课程" entry added to the
 * results. The query is adjusted by role and defaults to virtual classes. It is then sent to the
 * class service, and resolve slices the combined list into the PageSelf and sets its previous and
 * next flags.
 */
package cn.fenvilin.leke.core.business.web.controller;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.context.user.UserContext;
import cn.fenvilin.leke.context.user.cst.RoleCst;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.framework.web.JsonResult;
import cn.fenvilin.leke.lesson.model.ClazzQuery;
import cn.fenvilin.leke.model.base.Clazz;
import cn.fenvilin.leke.model.base.PageSelf;
import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.remote.service.lesson.IKlassRemoteService;

import java.util.Arrays;
import java.util.List;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping("/auth")
public class ClazzSelectController {
    
    @RequestMapping("common/clazz/findBySelf")
    @ResponseBody
    public JsonResult findAllBySelf(ClazzQuery query, PageSelf<Clazz> page) {
        User user = UserContext.user.get();
        // The parent role only forces role STUDENT. userId and schoolId stay as bound from the
        // request.
        if (RoleCst.PARENT.equals(user.getCurrentRole().getId())) {
            query.setRoleId(RoleCst.STUDENT);
        } else {
            query.setUserId(user.getId());
            query.setRoleId(user.getCurrentRole().getId());
            // Without a current school, schoolId stays as bound from the request.
            if (user.getCurrentSchool() != null) {
            	query.setSchoolId(user.getCurrentSchool().getId());
            }
        }
        // A request without a type is limited to Clazz.CLAZZ_VIRTUAL.
        if (query.getType() == null) {
        	query.setType(Clazz.CLAZZ_VIRTUAL);
        }
        List<Clazz> clazzList = getKlassRemoteService().findClazzByQuery(query);
        resolve(clazzList, page);
        JsonResult json = new JsonResult();
        json.addDatas("page", page);
        return json;
    }

    private void resolve(List<Clazz> clazzList, PageSelf<Clazz> page) {
        Clazz defaultClazz = new Clazz();
        defaultClazz.setClassName("全部课程");
        // The default entry has only a class name set. It is combined with the found classes
        // through CollectionUtils.union.
        clazzList = CollectionUtils.union(Arrays.asList(defaultClazz), clazzList);
        // Example with curPage 2 and size 10: end is 20 and start is 10. With 25 items hasNext is
        // true and the slice is 10 to 20. With 15 items the slice is 10 to 15. With 8 items start
        // clamps to 8, giving an empty page.
        int end = page.getCurPage() * page.getPageSize();
        int start = end - page.getPageSize();
        // hasPre depends on the page number alone, not on how many items exist.
        page.setHasPre(page.getCurPage() > 1);
        page.setHasNext(clazzList.size() > end);
        if (clazzList.size() > end) {
            clazzList = clazzList.subList(start, end);
        } else {
            clazzList = clazzList.subList(Math.min(start, clazzList.size()), clazzList.size());
        }
        page.setDataList(clazzList);
    }

    private IKlassRemoteService getKlassRemoteService() {
        return SpringContextHolder.getBean(IKlassRemoteService.class);
    }

}
