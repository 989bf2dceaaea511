/*
 * Serves workbook tree nodes by passing a query bound from request parameters to the remote
 * workbook node service and returning its list as the JSON body.
 */
package cn.fenvilin.leke.core.business.web.controller;

import cn.fenvilin.leke.model.question.WorkbookNode;
import cn.fenvilin.leke.model.question.querys.WorkbookTreeQuery;
import cn.fenvilin.leke.remote.service.question.IWorkbookNodeRemoteService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 教材树接口
 */
@Controller
@RequestMapping(value = "/auth/common/workbookTree/*")
public class WorkbookTreeController {

    @Autowired
    private IWorkbookNodeRemoteService workbookNodeRemoteService;

    /**
     * The class mapping ends in a wildcard segment, so Spring combines the two patterns and this
     * handler answers at /auth/common/workbookTree/queryTreeNodes.
     */
    @RequestMapping("queryTreeNodes")
    @ResponseBody
    public List<WorkbookNode> queryTreeNodes(WorkbookTreeQuery query) {
        return workbookNodeRemoteService.findWorkbookTreeNodes(query);
    }
}
