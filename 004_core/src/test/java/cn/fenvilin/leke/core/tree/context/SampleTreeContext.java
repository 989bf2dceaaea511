/*
 * Feeds AbstractTreeContext a fixed four-node tree. initContext tells the shared tree code which
 * properties link child to parent, which type the request parameter is and where the built tree is
 * cached, and queryTreeNodes returns the rows. Tests read the queries counter to see how often
 * rows were actually loaded rather than taken from the cache.
 */
package cn.fenvilin.leke.core.tree.context;

import cn.fenvilin.leke.core.tree.TreeDto;
import cn.fenvilin.leke.core.tree.TreeService;
import cn.fenvilin.leke.core.tree.structure.TreeStructure;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * A tree service over four items of one group: 1 is the root, 2 and 3 its children, 4 under 2.
 * The tree is cached in the hash "test_tree_build", field = group; the caller sets the visitor.
 */
public class SampleTreeContext extends AbstractTreeContext implements TreeService<SampleTreeContext.Item> {

	/**
	 * Counts loads; a call served from the cached tree leaves it unchanged.
	 */
	final AtomicInteger queries = new AtomicInteger();

	@Override
	public void initContext(TreeDto dto) {
		dto.setPrimaryKey("id");
		dto.setParentKey("parentId");
		dto.setService("sampleTreeContext");
		dto.setStructureType(TreeStructure.class);
		dto.setParamType(Item.class);
		dto.setTreeCachePrefix("test_tree_build");
		dto.setTreeCacheKey(String.valueOf(((Item) dto.getParam()).getGroup()));
	}

	@Override
	public List<Item> queryTreeNodes(Item query) {
		queries.incrementAndGet();
		List<Item> items = new ArrayList<Item>();
		// Each row pairs an id with its parent id; the root's parent is 0.
		long[][] rows = { { 1, 0 }, { 2, 1 }, { 3, 1 }, { 4, 2 } };
		for (long[] row : rows) {
			Item item = new Item();
			item.setId(row[0]);
			item.setParentId(row[1]);
			// Every item takes the asked group, so all four belong to the queried group.
			item.setGroup(query.getGroup());
			items.add(item);
		}
		return items;
	}

	public static class Item implements Serializable {
		private static final long serialVersionUID = 1L;
		private Long id;
		private Long parentId;
		private Long group;

		public Long getId() {
			return id;
		}

		public void setId(Long id) {
			this.id = id;
		}

		public Long getParentId() {
			return parentId;
		}

		public void setParentId(Long parentId) {
			this.parentId = parentId;
		}

		public Long getGroup() {
			return group;
		}

		public void setGroup(Long group) {
			this.group = group;
		}
	}

}
