package cn.fenvilin.leke.core.tree;

import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;

/**
 * TreeDto<br>
 * 构造树的配置元素
 * 
 */
public class TreeDto extends TreeNode {

	/**
	 * Besides being a TreeNode, this object carries every setting AbstractTreeContext needs to
	 * load, build, cache and visit a tree.
	 */
	private final static Logger logger = LoggerFactory.getLogger(TreeDto.class);

	private static final long serialVersionUID = 6216430481432660205L;
	/** 执行树节点查询的服务Bean名称 */
	private String service;
	/** 树节点查询参数 */
	private Object param;
	/** 类型 */
	private String type;
	/** 根节点ID */
	private String rootId;
	/** 元素的主键 */
	private String primaryKey;
	/** 元素的父节点键 */
	private String parentKey;
	/** 元素的树缓存键 */
	private String treeCacheKey;
	/** 树结构缓存的前缀 */
	private String treeCachePrefix;
	/** 树结构构建类型 */
	private Class<? extends Object> structureType;
	/** 查询参数的类型 */
	private Class<? extends Object> paramType;
	/** 根据参数构造树的配置对象，用于将配置属性Map对象转化为具体的构造对象 */
	private Map<String, Object> paramMap;
	/** 访问器对象 */
	private Visitor visitor;

	/**
	 * @return the service
	 */
	public String getService() {
		// The Spring bean name AbstractTreeContext looks up to obtain the TreeService.
		return service;
	}

	/**
	 * @param service
	 *            the service to set
	 */
	public void setService(String service) {
		this.service = service;
	}

	/**
	 * @return the param
	 */
	public Object getParam() {
		return param;
	}

	/**
	 * @param param the param to set
	 */
	public void setParam(Object param) {
		this.param = param;
	}

	/**
	 * @return the primaryKey
	 */
	public String getPrimaryKey() {
		return primaryKey;
	}

	/**
	 * @param primaryKey
	 *            the primaryKey to set
	 */
	public void setPrimaryKey(String primaryKey) {
		this.primaryKey = primaryKey;
	}

	/**
	 * @return the parentKey
	 */
	public String getParentKey() {
		return parentKey;
	}

	/**
	 * @param parentKey
	 *            the parentKey to set
	 */
	public void setParentKey(String parentKey) {
		this.parentKey = parentKey;
	}

	/**
	 * @return the treeCacheKey
	 */
	public String getTreeCacheKey() {
		// Used as a plain cache key alone, or as the hash field when treeCachePrefix is also set.
		return treeCacheKey;
	}

	/**
	 * @param treeCacheKey
	 *            the treeCacheKey to set
	 */
	public void setTreeCacheKey(String treeCacheKey) {
		this.treeCacheKey = treeCacheKey;
	}

	/**
	 * @return the visitor
	 */
	public Visitor getVisitor() {
		return visitor;
	}

	/**
	 * @param visitor
	 *            the visitor to set
	 */
	public void setVisitor(Visitor visitor) {
		this.visitor = visitor;
	}

	/**
	 * @return the structureType
	 */
	public Class<? extends Object> getStructureType() {
		// Must be a Structure with a no-arg constructor; it is instantiated per tree build.
		return structureType;
	}

	/**
	 * @param structureType
	 *            the structureType to set
	 */
	public void setStructureType(Class<? extends Object> structureType) {
		this.structureType = structureType;
	}

	/**
	 * @return the paramMap
	 */
	public Map<String, Object> getParamMap() {
		return paramMap;
	}

	/**
	 * @param paramMap
	 *            the paramMap to set
	 */
	public void setParamMap(Map<String, Object> paramMap) {
		this.paramMap = paramMap;
	}

	/**
	 * @return the paramType
	 */
	public Class<? extends Object> getParamType() {
		return paramType;
	}

	/**
	 * @param paramType
	 *            the paramType to set
	 */
	public void setParamType(Class<? extends Object> paramType) {
		this.paramType = paramType;
		// Spring's BeanUtils.instantiateClass needs a concrete class with a no-arg constructor;
		// any param set earlier is replaced here.
		this.param = BeanUtils.instantiateClass(paramType);
		try {
			// paramMap is copied now, not later, so it must already be set before paramType is
			// assigned; failures become RuntimeException.
			cn.fenvilin.leke.common.utils.BeanUtils.copyProperties(this.param, this.getParamMap());
		} catch (Exception e) {
			logger.error("ParamMap is illegal!", e);
			throw new RuntimeException("ParamMap is illegal!", e);
		}
	}

	/**
	 * @return the type
	 */
	@Override
	public String getType() {
		// Overrides the inherited accessor and stores the type in this class's own field.
		return type;
	}

	/**
	 * @param type
	 *            the type to set
	 */
	@Override
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * @return the rootId
	 */
	public String getRootId() {
		return rootId;
	}

	/**
	 * @param rootId the rootId to set
	 */
	public void setRootId(String rootId) {
		this.rootId = rootId;
	}

	/**
	 * @return the treeCachePrefix
	 */
	public String getTreeCachePrefix() {
		// Only takes effect together with treeCacheKey; the prefix then names a cache hash.
		return treeCachePrefix;
	}

	/**
	 * @param treeCachePrefix the treeCachePrefix to set
	 */
	public void setTreeCachePrefix(String treeCachePrefix) {
		this.treeCachePrefix = treeCachePrefix;
	}

}
