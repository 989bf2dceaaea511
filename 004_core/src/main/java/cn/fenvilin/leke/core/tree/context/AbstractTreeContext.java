package cn.fenvilin.leke.core.tree.context;

import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.core.nosql.CacheUtils;
import cn.fenvilin.leke.core.tree.Structure;
import cn.fenvilin.leke.core.tree.Tree;
import cn.fenvilin.leke.core.tree.TreeDto;
import cn.fenvilin.leke.core.tree.TreeService;
import cn.fenvilin.leke.framework.spring.SpringContextHolder;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * 抽象的树操作拓扑结构<br>
 */
public abstract class AbstractTreeContext implements TreeContext {

	private final static Logger logger = LoggerFactory.getLogger(AbstractTreeContext.class);

	/**
	 * 执行树的初始化或准备工作，包括树查询条件数据的补充或修改、树缓存键的创建，树访问器的创建，等
	 * 
	 * @param dto
	 *            树的访问配置
	 */
	public abstract void initContext(TreeDto dto);

	/**
	 * 按照如下步骤执行树的访问:
	 *   1、对树查询对象或树缓存Key的准备工作；
	 *   2、树的获取或创建：*当树缓存中没有树结构时根据树节点查询服务创建树结构并放入缓存；
	 *   3、使用树访问器遍历树结构进行相关操作；
	 * 
	 * @return
	 */
	@Override
	public final Object execute(TreeDto dto) {
		// Init context before execute.
		initContext(dto);
		// initContext runs first because subclasses may fill in cache keys, params or visitor that
		// getTree and visit read.
		Tree tree = getTree(dto);
		visit(tree, dto);
		// Return the default tree object.
		if (null == dto.getVisitor()) {
			// Without a visitor the caller gets the tree's own target object.
			return tree.getTarget();
		}
		// Return customization result.
		return dto.getVisitor().getRetval();
	}

	/**
	 * 获取树：优先从缓存中获取，缓存中没有时通过树构建工厂创建树并放入缓存
	 * 
	 * @param dto
	 *            树配置元素
	 * @return
	 */
	public final Tree getTree(TreeDto dto) {
		Tree tree = null;
		// Get tree from cache.
		if (StringUtils.isNotEmpty(dto.getTreeCachePrefix()) && StringUtils.isNotEmpty(dto.getTreeCacheKey())) {
			// Prefix plus key reads a hash field; key alone reads a plain key; with no key the
			// tree is rebuilt on every call.
			tree = (Tree) CacheUtils.hget(dto.getTreeCachePrefix(), dto.getTreeCacheKey());
		} else if (StringUtils.isNotEmpty(dto.getTreeCacheKey())) {
			tree = (Tree) CacheUtils.get(dto.getTreeCacheKey());
		}

		// Create new tree and put it to cache.
		if (null == tree) {
			// The bean must implement TreeService; dto.getParam() is passed unchecked through the
			// raw type.
			TreeService treeService = (TreeService) SpringContextHolder.getBean(dto.getService());
			List<?> items = treeService.queryTreeNodes(dto.getParam());
			// Create new tree structure to get the tree object.
			Structure st = null;
			try {
				// Any instantiation failure is rethrown as IllegalArgumentException.
				st = (Structure) dto.getStructureType().newInstance();
			} catch (Exception e) {
				logger.error("Instance structure error,please check the structure type!");
				throw new IllegalArgumentException("Instance structure error,please check the structure type!");
			}
			tree = st.build(items, dto);

			// Put to tree cache.
			if (StringUtils.isNotEmpty(dto.getTreeCachePrefix()) && StringUtils.isNotEmpty(dto.getTreeCacheKey())) {
				// Stored using the same layout it was read from, so the next call finds it.
				CacheUtils.hset(dto.getTreeCachePrefix(), dto.getTreeCacheKey(), tree);
			} else if (StringUtils.isNotEmpty(dto.getTreeCacheKey())) {
				CacheUtils.set(dto.getTreeCacheKey(), tree);
			}
		}
		return tree;
	}

	/**
	 * 访问树
	 * 
	 * @param tree
	 * @param dto
	 */
	public final void visit(Tree tree, TreeDto dto) {
		if (null != tree) {
			// The dto's visitor is passed as is, even when it is null.
			tree.accept(dto.getVisitor());
		}
	}

}
