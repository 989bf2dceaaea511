package cn.fenvilin.leke.core.webservice.sample;

import org.springframework.stereotype.Component;

/**
 * Exported over Hessian by the WebServiceServerProvider of core-test.xml.
 */
@Component("echoService")
public class EchoServiceImpl implements EchoService {

	@Override
	public String echo(String name) {
		return "hello " + name;
	}

}
