/*
 * Tree context whose preparation step does nothing before the shared execution.
 */
package cn.fenvilin.leke.core.tree.context;

import cn.fenvilin.leke.core.tree.TreeDto;

public class DefaultTreeContext extends AbstractTreeContext {

	@Override
	public void initContext(TreeDto dto) {
		// Do nothing here.
	}

}
