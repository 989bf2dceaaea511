package cn.fenvilin.leke.core.webservice.sample;

import org.springframework.stereotype.Component;

/**
 * Implements EchoService through its superclass; core-test.xml wraps it in a proxy.
 */
@Component("loudEchoService")
public class LoudEchoServiceImpl extends EchoServiceImpl {

	@Override
	public String echo(String name) {
		return super.echo(name).toUpperCase();
	}

}
