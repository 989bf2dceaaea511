/*
 * Checks how the framework exceptions build their messages. A code is looked up in the locale
 * bound to the current thread through ThreadLocalHolder, text that isn't a code is kept as given,
 * and {0}-style placeholders are filled from arguments. All bindings are cleared after each test
 * so that a locale can't leak into other tests on the same thread.
 */
package cn.fenvilin.leke.framework.exceptions;

import static org.junit.Assert.*;

import cn.fenvilin.leke.common.thread.ThreadLocalHolder;

import java.io.IOException;
import java.util.Locale;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.test.context.ContextConfiguration;
import org.springframework.test.context.junit4.SpringJUnit4ClassRunner;

@RunWith(SpringJUnit4ClassRunner.class)
@ContextConfiguration("classpath:core-test.xml")
public class LekeRuntimeExceptionTest {

	@After
	public void unbind() {
		ThreadLocalHolder.unBindAll();
	}

	@Test
	public void codesAreResolvedInTheRequestLocale() {
		IOException cause = new IOException("disk");
		// The locale is read from the thread-bound resource keyed by Locale's class name.
		ThreadLocalHolder.bindResource(Locale.class.getName(), Locale.US);
		LekeRuntimeException e = new LekeRuntimeException("file.error", cause);
		assertEquals("File download failed", e.getMessage());
		assertSame(cause, e.getCause());

		ThreadLocalHolder.bindResource(Locale.class.getName(), Locale.CHINA);
		assertEquals("消息发送失败", new InternalException("1004", cause).getMessage());
		assertEquals("用户ID不能为空", new LekeRuntimeException("用户ID不能为空").getMessage());
		// The placeholder is filled: {0} becomes 7.
		assertEquals("no id 7", new LekeRuntimeException("no id {0}", 7).getMessage());
	}

	@Test
	public void validationFailuresAreNotIllegalArguments() {
		try {
			// An empty string fails hasLength, and the error is a ValidateException carrying the
			// given text.
			Validation.hasLength("", "请上传图片内容");
			fail();
		} catch (ValidateException e) {
			assertEquals("请上传图片内容", e.getMessage());
		}
		Validation.notNull(1, "x");
		Validation.isTrue(true, "x");
	}

}
