/*
 * Feeds a class tree for the current teacher. The data endpoint returns the teacher's classes in
 * the current school when id is null or 0, and otherwise the students of that class. Each row is a
 * map with id, name and type. Class rows carry isParent true and student rows carry pid, which
 * lets a client nest them. The class service is looked up from the Spring context on every call.
 */
package cn.fenvilin.leke.core.business.web.controller;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.context.base.UserBaseContext;
import cn.fenvilin.leke.context.user.UserContext;
import cn.fenvilin.leke.context.user.cst.RoleCst;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.framework.web.JsonResult;
import cn.fenvilin.leke.lesson.model.ClazzQuery;
import cn.fenvilin.leke.model.base.Clazz;
import cn.fenvilin.leke.model.user.User;
import cn.fenvilin.leke.model.user.UserBase;
import cn.fenvilin.leke.remote.service.lesson.IKlassRemoteService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping
public class ClassTreeController {

    @ResponseBody
    @RequestMapping("/auth/teacher/classtree/data")
    public JsonResult data(@RequestParam("id") Long classId, @RequestParam("type") Integer classType) {
        JsonResult json = new JsonResult();
        List<Map<String, Object>> list;
        // An id of 0 or null acts as the root request. Any other id means expanding that class.
        if (classId == null || classId == 0)
            list = buildTeacherClassList();
        else
            list = buildStudentList(classId, classType);
        json.addDatas("list", list);
        return json;
    }

    private List<Map<String, Object>> buildTeacherClassList() {
        // Needs a logged-in user with a current school. A null user or school throws
        // NullPointerException here.
        User user = UserContext.user.get();
        Long teacherId = user.getId();
        Long schoolId = user.getCurrentSchool().getId();
        ClazzQuery query = new ClazzQuery();
        query.setUserId(teacherId);
        query.setRoleId(RoleCst.TEACHER);
        query.setSchoolId(schoolId);
        List<Clazz> clazzList = getKlassRemoteService().findClazzByQuery(query);
        List<Map<String, Object>> list = new ArrayList<>();
        // A null result from the service yields an empty list rather than an error.
        if (clazzList != null) {
            for (Clazz clazz : clazzList) {
                Map<String, Object> item = new HashMap<>();
                item.put("isParent", true);
                item.put("id", clazz.getClassId());
                item.put("name", clazz.getClassName());
                // Class rows always get Clazz.CLAZZ_ORGAN as their type, whatever the class's own
                // type.
                item.put("type", Clazz.CLAZZ_ORGAN);
                list.add(item);
            }
        }
        return list;
    }

    private List<Map<String, Object>> buildStudentList(Long classId, Integer classType) {
        List<Long> userIds = getKlassRemoteService().findStudentIdsByClassId(classId);
        List<Map<String, Object>> list = new ArrayList<>();
        // With no student ids, the user lookup is skipped and an empty list is returned.
        if (CollectionUtils.isNotEmpty(userIds)) {
            List<UserBase> userBaseList = UserBaseContext.findUserBaseByUserId(userIds.toArray(new Long[0]));
            for (UserBase userBase : userBaseList) {
                Map<String, Object> item = new HashMap<>();
                item.put("pid", classId);
                item.put("id", userBase.getId());
                item.put("name", userBase.getUserName());
                // Student rows echo the type the caller sent, so the client gets back the same
                // type it asked with.
                item.put("type", classType);
                list.add(item);
            }
        }
        return list;
    }

    private IKlassRemoteService getKlassRemoteService() {
        // Fetched from Spring on each call instead of being injected.
        return SpringContextHolder.getBean(IKlassRemoteService.class);
    }
}
