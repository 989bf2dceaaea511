/*
 * Runs one tree operation configured by a TreeDto and returns its result.
 */
package cn.fenvilin.leke.core.tree.context;

import cn.fenvilin.leke.core.tree.TreeDto;

public interface TreeContext {

	Object execute(TreeDto dto);

}
