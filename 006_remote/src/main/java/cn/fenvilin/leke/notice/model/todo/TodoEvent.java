package cn.fenvilin.leke.notice.model.todo;

import java.io.Serializable;
import java.util.List;

/**
 * 待办事件：告诉消息系统哪些用户有一件待办，它指向哪个业务对象
 */
public class TodoEvent implements Serializable {

	private static final long serialVersionUID = 6087035513872961934L;

	// 待办人的用户id
	private List<Long> userIds;
	// 业务类型，如作业、备课
	private String bizType;
	// 业务对象id
	private Long bizId;

	/**
	 * 发送前校验：待办人、业务类型和业务对象id都必须有
	 *
	 * @throws IllegalArgumentException 缺少其中一项时
	 */
	public void validate() {
		// Checks run in this order, so a missing user list is reported even when type and id are
		// missing too; an empty list counts as missing.
		if (userIds == null || userIds.isEmpty()) {
			throw new IllegalArgumentException("待办人不能为空");
		}
		// A type made only of spaces counts as missing, because trim() leaves it empty; for
		// example "  " fails here.
		if (bizType == null || bizType.trim().isEmpty()) {
			throw new IllegalArgumentException("待办业务类型不能为空");
		}
		if (bizId == null) {
			throw new IllegalArgumentException("待办业务id不能为空");
		}
	}

	public List<Long> getUserIds() {
		return userIds;
	}

	public void setUserIds(List<Long> userIds) {
		this.userIds = userIds;
	}

	public String getBizType() {
		return bizType;
	}

	public void setBizType(String bizType) {
		this.bizType = bizType;
	}

	public Long getBizId() {
		return bizId;
	}

	public void setBizId(Long bizId) {
		this.bizId = bizId;
	}
}
