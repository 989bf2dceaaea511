/*
 * Fetches workbooks from a remote workbook service, either singly by id or in one batched call
 * whose result is keyed by workbook id. The service bean is taken from the Spring context when the
 * class is first initialised, so that context must be ready before either method is reached.
 */
package cn.fenvilin.leke.context.question;

import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.ListUtils;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;
import cn.fenvilin.leke.model.question.Workbook;
import cn.fenvilin.leke.remote.service.question.IWorkbookRemoteService;

import java.util.Collections;
import java.util.List;
import java.util.Map;

public class WorkbookContext {

    private static IWorkbookRemoteService workbookService = SpringContextHolder.getBean(IWorkbookRemoteService.class);

    public static Workbook getWorkbook(Long workbookId) {
        // A null id returns null without calling the remote service.
        if(workbookId == null){
            return null;
        }
        return workbookService.getWorkbookById(workbookId);
    }

    public static Map<Long, Workbook> findWorkbooksAsMap(List<Long> workbookIds) {
        if(CollectionUtils.isEmpty(workbookIds)){
            return Collections.emptyMap();
        }
        Long[] ids = workbookIds.toArray(new Long[workbookIds.size()]);
        List<Workbook> source = workbookService.findWorkbookByIds(ids);
        return ListUtils.toMap(source, it -> it.getWorkbookId());
    }
}
