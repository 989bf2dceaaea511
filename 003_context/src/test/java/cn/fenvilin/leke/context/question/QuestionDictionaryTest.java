/*
 * Checks the press, material, outline, official-tag and question-type contexts, which read through
 * Redis. Their hashes are cleared around every test. The tests cover lookups by id, lists filtered
 * by stage, subject, grade or press, and how list order differs between a fresh load and a read
 * from the cache.
 */
package cn.fenvilin.leke.context.question;

import static org.junit.Assert.assertEquals;

import cn.fenvilin.leke.context.TestCache;
import cn.fenvilin.leke.model.question.Material;
import cn.fenvilin.leke.model.question.QuestionType;
import cn.fenvilin.leke.model.question.querys.MaterialFilter;
import cn.fenvilin.leke.model.question.querys.OutlineFilter;
import cn.fenvilin.leke.remote.model.question.PressRemote;

import java.util.List;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

/**
 * Presses, materials, outlines, official tags and question types read through Redis from the
 * stand-ins.
 */
@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("/cn/fenvilin/leke/context/context-test.xml")
public class QuestionDictionaryTest {

	@Before
	@After
	public void clearCache() {
		TestCache.clear("press", "stgsbj_press", "material", "outline", "officialtag", "questiontype", "subjectquestiontype");
	}

	/**
	 * Maps each item to its id, so a list can be compared in order as a list of ids.
	 */
	private static <T> List<Long> ids(List<T> items, Function<T, Long> idFn) {
		return items.stream().map(idFn).collect(Collectors.toList());
	}

	@Test
	public void dictionariesReadThroughTheCache() {
		// For stage 2 and subject 2, presses 1 and 2 match and press 3 is left out.
		assertEquals(List.of(1L, 2L), ids(PressContext.findPresses(2L, 2L), PressRemote::getPressId));
		assertEquals("江苏教育出版社", PressContext.getPress(3L).getPressName());
		assertEquals(3, OfficialTagContext.findOfficialTages().size());
		assertEquals("判断题", QuestionTypeContext.getQuestionType(3L).getQuestionTypeName());
		List<QuestionType> chinese = QuestionTypeContext.findQuestionTypesBySubjectId(1L);
		// Subject 1 has question types 1, 4 and 5, in that order.
		assertEquals(List.of(1L, 4L, 5L), ids(chinese, QuestionType::getQuestionTypeId));
		assertEquals(5, QuestionTypeContext.findAllSubjectQuestionTypeMap().size());
		assertEquals("初中数学课程标准", OutlineContext.getOutline(1L).getOutlineName());
		assertEquals(4, MaterialContext.findMaterials().size());
	}

	@Test
	public void freshLoadKeepsTheServiceOrderAndCacheReadsAreSorted() {
		// presses sort by code ignoring case: BS, rj, SJ
		assertEquals(List.of(1L, 2L, 3L), ids(PressContext.findPresses(), PressRemote::getPressId));
		// The second call reads the cache and sorts, giving 2, 1, 3, while the first call kept the
		// source's order, 1, 2, 3.
		assertEquals(List.of(2L, 1L, 3L), ids(PressContext.findPresses(), PressRemote::getPressId));
		// a missing stage or subject gives every press
		assertEquals(3, PressContext.findPresses(null, 2L).size());
	}

	@Test
	public void filtersMatchOnlyTheFieldsSet() {
		MaterialFilter filter = new MaterialFilter();
		filter.setSubjectId(2L);
		// Only the fields that are set filter. Subject 2 alone matches materials 1 and 2, adding
		// press 2 narrows that to 2, and a null filter returns all 4.
		assertEquals(List.of(1L, 2L), ids(MaterialContext.findMaterials(filter), Material::getMaterialId));
		filter.setPressId(2L);
		assertEquals(List.of(2L), ids(MaterialContext.findMaterials(filter), Material::getMaterialId));
		assertEquals(4, MaterialContext.findMaterials((MaterialFilter) null).size());

		OutlineFilter outlines = new OutlineFilter();
		outlines.setGradeId(10L);
		// Grade 10 alone finds an outline, but adding subject 2 leaves none, so both conditions
		// must hold.
		assertEquals("高中物理课程标准", OutlineContext.findOutlines(outlines).get(0).getOutlineName());
		outlines.setSubjectId(2L);
		assertEquals(0, OutlineContext.findOutlines(outlines).size());
	}
}
