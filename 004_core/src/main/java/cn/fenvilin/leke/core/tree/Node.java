package cn.fenvilin.leke.core.tree;

import java.io.Serializable;

/**
 * Node<br>
 * 节点
 * 
 */
public interface Node extends Serializable {

	/**
	 * 接受客户端的访问
	 * 
	 * @param visitor
	 */
	void accept(Visitor visitor);

}
