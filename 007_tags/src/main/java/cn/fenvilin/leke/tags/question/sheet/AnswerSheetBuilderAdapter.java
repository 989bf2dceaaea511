/*
 * Picks the answer-sheet builder for a question by its template name, renders the HTML and then
 * resolves the {{i18n:...}} keys left in the markup. The builders are single instances created
 * once and shared by all calls. An unknown template stops the build with an exception.
 */
package cn.fenvilin.leke.tags.question.sheet;

import cn.fenvilin.leke.framework.exceptions.LekeRuntimeException;
import cn.fenvilin.leke.tags.question.tpl.ExpressionUtils;

import java.util.HashMap;
import java.util.Map;

public class AnswerSheetBuilderAdapter {

    /**
     * Filled once by the initializer block of an anonymous HashMap subclass; the map is only read
     * after that.
     */
    private static Map<String, AnswerSheetBuilder> builders = new HashMap<String, AnswerSheetBuilder>() {
        private static final long serialVersionUID = -83205325525769679L;

        {
            put("SingleChoice", new SingleChoiceAnswerSheetBuilder());
            put("MultiChoice", new MultiChoiceAnswerSheetBuilder());
            put("FillBlank", new FillBlankAnswerSheetBuilder());
            put("Judgement", new JudgementChoiceAnswerSheetBuilder());
            put("Openend", new OpenendAnswerSheetBuilder());
            put("Punctuate", new PunctuateAnswerSheetBuilder());
            put("Handwrite", new HandwriteAnswerSheetBuilder());
            //口语
            put("Oral",new OralAnswerSheetBuilder());
            
            // BigQue, Cloze and Reading each get their own instance of the same builder class.
            put("BigQue", new BigQueAnswerSheetBuilder());
            put("Cloze", new BigQueAnswerSheetBuilder());
            put("Reading", new BigQueAnswerSheetBuilder());
            put("Listening", new ListeningAnswerSheetBuilder());
        }
    };

    /**
     * 生成答题卡html
     */
    public static String build(AnswerSheetAttrs attrs) {
        final String template = attrs.getQuestionDTO().getTemplate();
        final AnswerSheetBuilder builder = builders.get(template);
        if (builder == null) {
            // This is reached for a null template or any name not in the map; the template is
            // passed as the message argument.
            throw new LekeRuntimeException("tags.question.notsupport.qtype", new Object[]{template});
        }

        String html = builder.build(attrs);
        // The i18n keys are resolved only after the whole sheet is built, so the keys from every
        // nested template are handled in one pass.
        html = ExpressionUtils.evalI18n(html);
        return html;
    }
}
