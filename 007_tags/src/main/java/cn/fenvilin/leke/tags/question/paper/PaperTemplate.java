/*
 * Holds the placeholder tokens and HTML fragments that the builders fill by plain string
 * replacement. The fragments nest: the body wraps the sheet, the sheet wraps group items, each
 * group wraps question items, and the answer card places the sheet beside an attachment viewer.
 * Tokens have the form {{NAME}}. Text like {{i18n:key}} or {{i18n:key,arg}} is left for
 * ExpressionUtils.evalI18n to resolve after all other replacements.
 */
package cn.fenvilin.leke.tags.question.paper;

/**
 * 试卷构造模板
 */
public interface PaperTemplate {

    //试卷属性
    String PAPER_ID = "{{PAPER_ID}}";
    String PAPER_TYPE = "{{PAPER_TYPE}}";
    String PAPER_ATTACHMENT = "{{PAPER_ATTACHMENT}}";
    /**
     * Replaced by whatever appendSheetContainer returned.
     */
    String PAPER_BODY = "{{PAPER_BODY}}";
    String VIEW_MODE = "{{VIEW_MODE}}";
    //试卷内容
    String QUESTION_GROUPLIST = "{{QUESTION_GROUPLIST}}";
    //题目组
    /**
     * 序号
     */
    String QUESTION_GROUP_ORD = "{{QUESTION_GROUP_ORD}}";
    /**
     * 标题
     */
    String QUESTION_GROUP_TITLE = "{{QUESTION_GROUP_TITLE}}";
    /**
     * 总分
     */
    String QUESTION_GROUP_SCORE = "{{QUESTION_GROUP_SCORE}}";
    /**
     * Appears both in the group template and inside QUESTION_GROUP_SCORED_TPL. The badge's own
     * occurrences are filled first, and the finished badge then replaces the slot in the group
     * template.
     */
    String QUESTION_GROUP_SCORED = "{{QUESTION_GROUP_SCORED}}";
    /**
     * 是否主观题(true/false)
     */
    String QUESTION_GROUP_SUBJECTIVE = "{{QUESTION_GROUP_SUBJECTIVE}}";
    /**
     * 题目详细
     */
    String QUESTION_ITEMLIST = "{{QUESTION_ITEMLIST}}";
    /**
     * 题目
     */
    String QUESTION_CONTENT = "{{QUESTION_CONTENT}}";
    //是否有附件
    String PAPER_ATTACHMENT_HAS = "{{PAPER_ATTACHMENT_HAS}}";
    String PAPER_ATTACHMENT_VIEW = "{{PAPER_ATTACHMENT_VIEW}}";
    /**
     * In ANSWER_SHEET_TPL, ANSWER_SHEET_WIDTH and PAPER_ATTACHMENT_HAS land inside class
     * attributes, and QUESTION_SHEET receives the rendered sheet.
     */
    String ANSWER_SHEET_WIDTH = "{{ANSWER_SHEET_WIDTH}}";
    String ANSWER_SHEET_TITLE = "{{ANSWER_SHEET_TITLE}}";
    String QUESTION_SHEET = "{{QUESTION_SHEET}}";
    /**
     * These five fill the JSON inside the single-quoted data-initparams attribute of
     * PAPER_ATTACHMENT_VIEW_TPL. A value containing a quote would break that JSON or end the
     * attribute early.
     */
    String ATTACHMENT_SERVER_IP = "{{ATTACHMENT_SERVER_IP}}";
    String ATTACHMENT_FILE_SUFFIX = "{{ATTACHMENT_FILE_SUFFIX}}";
    String ATTACHMENT_FILE_PATH = "{{ATTACHMENT_FILE_PATH}}";
    String ATTACHMENT_FILE_PAGES = "{{ATTACHMENT_FILE_PAGES}}";
    String ATTACHMENT_TASK_ID = "{{ATTACHMENT_TASK_ID}}";
    /*
    填写数据到试卷模板
     */
    /*
    试卷头
     */
    String QUESTION_SHEET_HEAD_TPL = "<div class=\"p-exam-head\"><h1>{{PAPER_TITLE}}</h1><div class=\"p-props\"><label>{{i18n:tags.paper.student.name}}：</label><span class=\"p-name\">{{PAPER_STUDENT_NAME}}</span><label>{{i18n:tags.paper.subject.name}}：</label><span>{{PAPER_SUBJECT_NAME}}</span><label>{{i18n:tags.paper.question.num}}：</label><span>{{PAPER_QUESTION_NUM}}题</span><label>{{i18n:tags.paper.total.score}}：</label><span>{{PAPER_TOTAL_SCORE}}分</span>{{PAPER_STUDENT_USEDTIME}}</div><hr>{{PAPER_COMMENT}}{{PAPER_STUDENT_SCORE}}</div>";
    /**
     * Its {{PAPER_COMMENT}} is filled first by buildCommentView. The finished block then replaces
     * the token of the same name in the head template.
     */
    String QUESTION_SHEET_COMMENT_TPL = "<div class=\"p-remark f-clearfix\"><label>{{i18n:tags.paper.homework.comment}}：</label><span>{{PAPER_COMMENT}}</span></div>";
    String QUESTION_SHEET_COMMENT_EDIT_TPL = "<div class=\"p-remark-edit f-clearfix\"><label>{{i18n:tags.paper.homework.comment}}：</label><textarea id=\"j-comment\">{{PAPER_COMMENT}}</textarea></div>";
    /*
    试卷
     */
    String QUESTION_SHEET_BODY_TPL = "<div class=\"p-exam-body\">{{PAPER_BODY}}</div>";
    /**
     * The data attributes carry the paper id, type, attachment flag and view mode into the page,
     * and the group list lands inside the ul.
     */
    String QUESTION_SHEET_TPL = "<div class=\"j-sheet p-sheet\" data-paper-id=\"{{PAPER_ID}}\" data-paper-type=\"{{PAPER_TYPE}}\" data-attachment=\"{{PAPER_ATTACHMENT}}\" data-view-mode=\"{{VIEW_MODE}}\"><ul>{{QUESTION_GROUPLIST}}</ul></div>";
    /*
    题目组
     */
    String QUESTION_GROUP_TPL = "<li><div class=\"p-group-title f-clearfix\" data-subjective=\"{{QUESTION_GROUP_SUBJECTIVE}}\"><i class=\"j-arrow p-arrow\"></i>{{QUESTION_GROUP_SCORED}}<dfn>{{QUESTION_GROUP_TITLE}}</dfn><em>（{{i18n:tags.paper.group.score,{{QUESTION_GROUP_SCORE}}}}）</em></div><div class=\"p-group-detail\"><ul>{{QUESTION_ITEMLIST}}</ul></div></li>";

    /*
    题目组总成绩
    */
    /**
     * 该组下面题目的总得分
     */
    String QUESTION_GROUP_SCORED_TPL = "<span class=\"p-group-score\" data-score=\"{{QUESTION_GROUP_SCORED}}\" data-objscore=\"{{QUESTION_GROUP_OBJSCORED}}\"><span class=\"p-group-score-prefix\">+</span><span class=\"p-group-score-value\">{{QUESTION_GROUP_SCORED}}</span></span>";
    /*
    题目
     */
    String QUESTION_ITEM_TPL = "<li class=\"p-group-body {{QUESTION_INCORRECT}}\">{{QUESTION_CONTENT}}</li>";
    /*
    答题卡
     */
    String ANSWER_SHEET_TPL = "<div class=\"p-card\"><div class=\"p-card-left\"><h5>{{i18n:tags.paper.paper.region}}</h5>{{PAPER_ATTACHMENT_VIEW}}</div><div class=\"p-card-right j-card-right {{ANSWER_SHEET_WIDTH}}\"><h5>{{ANSWER_SHEET_TITLE}}<i class=\"{{PAPER_ATTACHMENT_HAS}} j-card-maxmin\"></i></h5><div class=\"scrollbar-outer p-card-scrollbar j-card-scrollbar\">{{QUESTION_SHEET}}</div></div></div>";
    /*
    试卷附件查看
     */
    String PAPER_ATTACHMENT_VIEW_TPL = "<dfn class=\"j-doc\" data-type=\"document\" data-width=\"780\" data-height=\"1060\" data-initparams='{\"index\":1,\"serverIp\":\"{{ATTACHMENT_SERVER_IP}}\",\"taskId\":\"{{ATTACHMENT_TASK_ID}}\",\"transType\":\"{{ATTACHMENT_FILE_SUFFIX}}\",\"filePath\":\"{{ATTACHMENT_FILE_PATH}}\",\"count\":\"{{ATTACHMENT_FILE_PAGES}}\"}'></dfn>";
}
