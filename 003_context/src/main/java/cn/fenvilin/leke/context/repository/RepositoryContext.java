/*
 * Turns lists of resource ids into RepositoryRecord subclasses for six resource kinds, filling
 * display fields such as subject, type name, icon and usage counts from each kind's DTO.
 * findRepositoryRecords is the mixed entry point: it groups identities by resource type and
 * dispatches each group to the matching of* method. It then indexes the non-null records by id and
 * reads them back in the caller's order. Questions and papers are fetched one id at a time, while
 * coursewares, microcourses, workbooks and beike packages each go through retrieve with one
 * batched map lookup. The numeric type each converter sets matches the switch case that routes to
 * it.
 */
package cn.fenvilin.leke.context.repository;

import cn.fenvilin.leke.beike.model.BeikePkgDTO;
import cn.fenvilin.leke.beike.model.CoursewareDTO;
import cn.fenvilin.leke.beike.model.MicrocourseDTO;
import cn.fenvilin.leke.beike.model.Types;
import cn.fenvilin.leke.common.utils.CollectionUtils;
import cn.fenvilin.leke.common.utils.ListUtils;
import cn.fenvilin.leke.context.base.SubjectContext;
import cn.fenvilin.leke.context.beike.BeikePkgContext;
import cn.fenvilin.leke.context.beike.CoursewareContext;
import cn.fenvilin.leke.context.beike.MicrocourseContext;
import cn.fenvilin.leke.context.paper.PaperContext;
import cn.fenvilin.leke.context.question.QuestionContext;
import cn.fenvilin.leke.context.question.QuestionTypeContext;
import cn.fenvilin.leke.context.question.WorkbookContext;
import cn.fenvilin.leke.model.paper.PaperAttachment;
import cn.fenvilin.leke.model.paper.PaperDTO;
import cn.fenvilin.leke.model.question.QuestionDTO;
import cn.fenvilin.leke.model.question.QuestionType;
import cn.fenvilin.leke.model.question.Workbook;
import cn.fenvilin.leke.model.repository.BeikePkgRepositoryRecord;
import cn.fenvilin.leke.model.repository.CoursewareRepositoryRecord;
import cn.fenvilin.leke.model.repository.MicrocourseRepositoryRecord;
import cn.fenvilin.leke.model.repository.PaperRepositoryRecord;
import cn.fenvilin.leke.model.repository.QuestionRepositoryRecord;
import cn.fenvilin.leke.model.repository.RepositoryRecord;
import cn.fenvilin.leke.model.repository.ResRecord;
import cn.fenvilin.leke.model.repository.ResType;
import cn.fenvilin.leke.model.repository.WorkbookRepositoryRecord;
import cn.fenvilin.leke.remote.model.tukor.SubjectRemote;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

import org.apache.commons.lang.StringUtils;

/**
 * Holds no state; all methods are static and gather their data through the other context classes.
 */
public class RepositoryContext {

    /**
     * 根据问题查找资源问题记录
     *
     * @param questionIds
     * @return
     */
    public static List<RepositoryRecord> ofQuestions(List<Long> questionIds) {
        // The subject and question type tables are built once per batch and shared by every
        // ofQuestion call, instead of being loaded per question.
        Map<Long, String> subjects = getSubjectMap();
        Map<Long, String> types = getQuestionTypeMap();
        return ListUtils.map(questionIds, qid -> ofQuestion(qid, subjects, types));
    }

    /**
     * 问题类型：QuestionTypeId => QuestionTypeName
     *
     * @return 问题类型映射
     */
    private static Map<Long, String> getQuestionTypeMap() {
        Map<Long, String> result = new HashMap<>();
        List<QuestionType> types = QuestionTypeContext.findAllQuestionTypes();
        for (QuestionType qt : types) {
            // If two types share an id, the later one in the list overwrites the earlier.
            result.put(qt.getQuestionTypeId(), qt.getQuestionTypeName());
        }
        return result;
    }

    /**
     * 学科：SubjectId => SubjectName
     *
     * @return 学科映射
     */
    private static Map<Long, String> getSubjectMap() {
        // Built fresh on each call from SubjectContext, keyed by subject id.
        Map<Long, String> result = new HashMap<>();
        List<SubjectRemote> subjects = SubjectContext.findSubjects();
        for (SubjectRemote sbj : subjects) {
            result.put(sbj.getSubjectId(), sbj.getSubjectName());
        }
        return result;
    }

    /**
     * 将 `questionId` 转换为资源库记录表证<br/>
     * 本方法依赖远程调用获取数据，作为底层方法使用的时候需要注意性能
     *
     * @param qid
     * @param subjects  学科映射：ID=> 名称 key
     * @param types     问题类型映射表：ID=> 类型名称 key
     * @return 资源项
     */
    private static QuestionRepositoryRecord ofQuestion(Long qid, Map<Long, String> subjects, Map<Long, String> types) {
        // One lookup per question, plus one more for its paper when it has one; a missing question
        // maps to null, which findRepositoryRecords later skips.
        QuestionDTO dto = QuestionContext.getQuestionDTO(qid);
        if (dto == null) {
            return null;
        }
        QuestionRepositoryRecord result = new QuestionRepositoryRecord();
        // Type 1 must stay equal to the case in findRepositoryRecords(int, List) that routes back
        // here.
        result.setResType(1);
        result.setResId(String.valueOf(qid));
        // Ids absent from the lookup maps leave the subject or type name null.
        result.setSubjectName(subjects.get(dto.getSubjectId()));
        result.setTypeName(types.get(dto.getQuestionTypeId()));
        result.setTypeIcon(ResType.QUESTION.icon);
        result.setSchoolId(dto.getSchoolId());
        result.setCreatedBy(dto.getCreatedBy());
        result.setCreatorName(dto.getCreatorName());
        result.setCreatedOn(dto.getCreatedOn());
        //copy counts
        result.setUsedCount(dto.getUsedCount());
        result.setFavCount(dto.getFavCount());
        result.setPraiseCount(dto.getPraiseCount());
        //question
        result.setQuestionId(qid);
        result.setQuestionTypeId(dto.getQuestionTypeId());
        result.setTemplate(dto.getTemplate());
        result.setHasSub(dto.getHasSub());
        result.setSubjective(dto.getSubjective());
        result.setHandwritten(dto.getHandwritten());
        //source 若来自试卷本身则通过 paperId 获取试卷的标题，否则取 dto.source
        result.setSource(dto.getSource());
        // Example: a question with source "X" and paperId 9 whose paper title is "Y" ends with
        // source "Y"; if paper 9 cannot be found, "X" stays.
        Long paperId = dto.getPaperId();
        result.setPaperId(paperId);
        if (paperId != null) {
            PaperDTO paper = PaperContext.getPaperDTO(paperId);
            if (paper != null) {
                result.setSource(paper.getTitle());
            }
        }
        return result;
    }

    /**
     * 根据试卷查找资源库简略记录
     *
     * @param paperIds
     * @return
     */
    public static List<RepositoryRecord> ofPapers(List<Long> paperIds) {
        // Unlike the batched kinds, each paper id triggers its own fetch, so cost grows with the
        // list length.
        return ListUtils.map(paperIds, RepositoryContext::ofPaper);
    }

    /**
     * 将 `paperId` 转换为资源库记录表证<br/>
     * 本方法依赖远程调用获取数据，作为底层方法使用的时候需要注意性能
     *
     * @param paperId
     * @return 资源项
     */
    private static RepositoryRecord ofPaper(Long paperId) {
        PaperDTO dto = PaperContext.getPaperDTO(paperId);
        if (dto == null) {
            return null;
        }
        // Type 2 lines up with case 2 in the dispatch, whatever the paper subtype.
        PaperRepositoryRecord result = new PaperRepositoryRecord();
        result.setResType(2);
        result.setResId(String.valueOf(paperId));
        result.setContent(dto.getTitle());
        result.setDescription(dto.getDescription());
        result.setSubjectName(dto.getSubjectName());
        //paper-type 1.测试卷 2.答题卡
        Integer paperType = dto.getPaperType();
        // Only paperType 2 selects the answer-sheet type; 1, any other value or null falls back to
        // PAPER.
        boolean isAnswerSheet = paperType != null && paperType.equals(2);
        ResType resType = isAnswerSheet ? ResType.ANSWERSHEET : ResType.PAPER;
        result.setTypeName(resType.name);
        result.setTypeIcon(resType.icon);
        //copy
        result.setSchoolId(dto.getSchoolId());
        result.setOn(dto.getOn());
        result.setCreatedBy(dto.getCreatedBy());
        result.setCreatorName(dto.getCreatorName());
        result.setCreatedOn(dto.getCreatedOn());
        //copy counts
        result.setUsedCount(dto.getUsedCount());
        result.setFavCount(dto.getFavCount());
        result.setDownCount(dto.getDownCount());
        result.setPraiseCount(dto.getPraiseCount());
        result.setPaperId(paperId);
        result.setTitle(dto.getTitle());
        result.setPaperType(dto.getPaperType());
        result.setSubjective(dto.getSubjective());
        result.setPaperAttachmentId(dto.getPaperAttachmentId());
        result.setIsDraft(dto.getIsDraft());
        result.setPaperStatus(dto.getPaperStatus());
        PaperAttachment att = dto.getAttachment();
        // sourceExt is left unset for papers without an attachment.
        if(att != null){
            result.setSourceExt(att.getSourceExt());
        }
        return result;
    }

    public static List<RepositoryRecord> ofCoursewares(List<Long> coursewareIds) {
        // Coursewares are fetched in one batch; ids the map lacks reach the converter as null and
        // come back as null entries.
        return retrieve(coursewareIds, CoursewareContext::findCoursewaresAsMap, RepositoryContext::toRepositoryRecord);
    }

    private static RepositoryRecord toRepositoryRecord(CoursewareDTO data) {
        // A null here means the batched lookup had no entry for that id; the null passes through
        // to the result list.
        if(data == null){
            return null;
        }
        CoursewareRepositoryRecord result = new CoursewareRepositoryRecord();
        Long coursewareId = data.getCoursewareId();
        result.setResType(3);
        result.setResId(String.valueOf(coursewareId));
        result.setContent(data.getName());
        result.setSubjectName(data.getSubjectName());
        String type = data.getType();
        Types tp = null;
        // A blank type string leaves tp null, and ResType.from then picks the name and icon for
        // that case.
        if(StringUtils.isNotBlank(type)){
            tp = Types.valueOf(type);
        }
        ResType resType = ResType.from(tp);
        result.setTypeName(resType.name);
        result.setTypeIcon(resType.icon);
        //copy
        result.setSchoolId(data.getSchoolId());
        result.setCreatedBy(data.getCreatedBy());
        result.setCreatorName(data.getCreatedName());
        result.setCreatedOn(data.getCreatedOn());
        //copy counts
        result.setUsedCount(data.getUsedCount());
        result.setFavCount(data.getFavCount());
        result.setDownCount(data.getDownCount());
        result.setPraiseCount(data.getPraiseCount());
        //content
        result.setFileUrl(data.getFileUrl());
        // The courseware id is stored both as the resId string and as a Long.
        result.setCoursewareId(coursewareId);
        return result;
    }

    public static List<RepositoryRecord> ofMicrocourses(List<Long> microcourseIds) {
        // Same batched path as coursewares, via MicrocourseContext.
        return retrieve(microcourseIds, MicrocourseContext::findMicrocoursesAsMap, RepositoryContext::toRepositoryRecord);
    }


    private static RepositoryRecord toRepositoryRecord(MicrocourseDTO data) {
        if(data == null){
            return null;
        }
        MicrocourseRepositoryRecord result = new MicrocourseRepositoryRecord();
        Long microcourseId = data.getMicrocourseId();
        result.setResType(4);
        result.setResId(String.valueOf(microcourseId));
        result.setContent(data.getMicrocourseName());
        result.setSubjectName(data.getSubjectName());
        // Microcourses show their time string in place of a type name while keeping the fixed
        // microcourse icon.
        result.setTypeName(data.getTimeStr());
        result.setTypeIcon(ResType.MICROCOURSE.icon);
        //copy
        result.setSchoolId(data.getSchoolId());
        result.setCreatedBy(data.getCreatedBy());
        result.setCreatorName(data.getCreatedName());
        result.setCreatedOn(data.getCreatedOn());
        //copy counts
        result.setUsedCount(data.getUsedCount());
        result.setFavCount(data.getFavCount());
        result.setPraiseCount(data.getPraiseCount());
        //content
        result.setMicrocourseId(microcourseId);
        result.setThumbnail(data.getThumbnail());
        return result;
    }

    public static List<RepositoryRecord> ofWorkbooks(List<Long> workbookIds) {
        // Workbooks use WorkbookContext's batched lookup, which makes no remote call for an empty
        // id list.
        return retrieve(workbookIds, WorkbookContext::findWorkbooksAsMap, RepositoryContext::toRepositoryRecord);
    }

    private static RepositoryRecord toRepositoryRecord(Workbook data) {
        if(data == null){
            return null;
        }
        WorkbookRepositoryRecord result = new WorkbookRepositoryRecord();
        Long workbookId = data.getWorkbookId();
        result.setResType(5);
        result.setResId(String.valueOf(workbookId));
        result.setContent(data.getWorkbookName());
        result.setDescription(data.getDescription());
        result.setSubjectName(data.getSubjectName());
        // Workbooks always use the fixed WORKBOOK name and icon.
        ResType resType = ResType.WORKBOOK;
        result.setTypeName(resType.name);
        result.setTypeIcon(resType.icon);
        //copy
        result.setPhotoUrl(data.getPhotoUrl());
        result.setSchoolId(data.getSchoolId());
        result.setCreatedBy(data.getCreatedBy());
        result.setCreatorName(data.getCreatorName());
        result.setCreatedOn(data.getCreatedOn());
        //copy counts
        result.setUsedCount(data.getUsedCount());
        result.setFavCount(data.getFavCount());
        result.setPraiseCount(data.getPraiseCount());
        //content
        result.setWorkbookId(workbookId);
        result.setWorkbookName(data.getWorkbookName());
        return result;
    }

    public static List<RepositoryRecord> ofBeikePkgs(List<Long> beikePkgIds) {
        return retrieve(beikePkgIds, BeikePkgContext::findBeikePkgsAsMap, RepositoryContext::toRepositoryRecord);
    }

    private static RepositoryRecord toRepositoryRecord(BeikePkgDTO data) {
        if(data == null){
            return null;
        }
        BeikePkgRepositoryRecord result = new BeikePkgRepositoryRecord();
        Long beikePkgId = data.getBeikePkgId();
        // Type 6 here and case 6 in the dispatch have to agree, as for the other kinds.
        result.setResType(6);
        result.setResId(String.valueOf(beikePkgId));
        result.setContent(data.getBeikePkgName());
        result.setDescription(data.getDescription());
        result.setSubjectName(data.getSubjectName());
        ResType resType = ResType.BEIKEPKG;
        result.setTypeName(resType.name);
        result.setTypeIcon(resType.icon);
        //copy
        result.setSchoolId(data.getSchoolId());
        result.setOn(data.getOn());
        result.setCreatedBy(data.getCreatedBy());
        result.setCreatorName(data.getCreatedName());
        result.setCreatedOn(data.getCreatedOn());
        //copy counts
        result.setUsedCount(data.getUsedCount());
        result.setFavCount(data.getFavCount());
        result.setPraiseCount(data.getPraiseCount());
        //content
        result.setBeikePkgId(beikePkgId);
        result.setResources(data.getResources());
        return result;
    }


    /**
     * 将投递到maper( | provider)中的key转化为对应的data，再通过fn计算得到最终要返回的内容；
     * !!! => 注意：不能丢失key的顺序 <= !!!
     *
     * @param keys      所有的key，在本类中则是统一对应的actualId.
     * @param provider  key => data 采集方法；这个方法可能产生乱序
     * @param fn        data => result 转化方法；有些数据结构是无法转化的，这时转化方法应该返回null
     * @param <K>       key.type
     * @param <S>       data.type
     * @param <T>       result.type
     * @return result 最终要返回的数据；可能包含null
     */
    private static <K, S, T> List<T> retrieve(List<K> keys, Function<List<K>, Map<K, S>> provider, Function<S, T> fn) {
        // The provider gets the whole key list in one call. The output is then rebuilt by walking
        // the keys, so a key missing from the map passes null to fn, which is why every converter
        // starts with a null check.
        Map<K, S> map = provider.apply(keys);
        return ListUtils.map(keys, key -> fn.apply(map.get(key)));
    }

    public static List<RepositoryRecord> findRepositoryRecords(List<? extends ResRecord> identities) {
        // Null or empty input returns an empty list before any lookup.
        if(CollectionUtils.isEmpty(identities)){
            return Collections.emptyList();
        }
        //res.id => RepositoryRecord
        Map<String, RepositoryRecord> map = new HashMap<>();
        //以种类来进行进行管理
        ListUtils.group(identities, ResRecord::getResType, ResRecord::getResId).forEach((rt, ids) -> {
            // Example: identities (1,"7"), (2,"9"), (1,"8") form group 1 with ["7","8"] and group
            // 2 with ["9"], giving two dispatches; each record found is stored under its id().
            List<RepositoryRecord> items = findRepositoryRecords(rt, ids);
            for(RepositoryRecord item : items){ //遍历
                // Null records, for ids that were not found, are skipped so they never enter the
                // map.
                if(item != null){
                    map.put(item.id(), item);
                }
            }
        });
        // Output follows the original identity order via res.id(), so this relies on a record's
        // id() matching the identity it came from; duplicate identities both receive the same
        // record, and unmatched ones get null.
        return ListUtils.map(identities, res -> map.get(res.id()));
    }

    private static List<RepositoryRecord> findRepositoryRecords(int resType, List<String> ids) {
        // Unknown resource types produce no records, so their identities come back as null.
        switch(resType){
            case 1: return ofQuestions(toLongList(ids));
            case 2 : return ofPapers(toLongList(ids));
            case 3 : return ofCoursewares(toLongList(ids));
            case 4 : return ofMicrocourses(toLongList(ids));
            case 5 : return ofWorkbooks(toLongList(ids));
            case 6 : return ofBeikePkgs(toLongList(ids));
            default: return Collections.emptyList();
        }
    }
    private static List<Long> toLongList(List<String> ids){
        // Ids must be numeric strings; otherwise Long.valueOf throws NumberFormatException and the
        // whole call fails.
        return ListUtils.map(ids, id -> Long.valueOf(id));
    }
}
