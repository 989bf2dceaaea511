/*
 * Single-method contract shared by the Hessian exporter and the client proxy.
 */
package cn.fenvilin.leke.core.webservice.sample;

public interface EchoService {

	String echo(String name);

}
