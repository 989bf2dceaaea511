package cn.fenvilin.leke.model.incentive;

/**
 * 激励类型常量，按角色分组。
 * <p>
 * 常量为基本类型 long，所以与 Long 值用 == 比较时按数值比较；
 * 声明顺序即数值升序（学生在前，老师在后），可直接放入有序数组做二分查找。
 */
public interface IncentiveTypes {

	/**
	 * 学生的激励类型
	 */
	interface STUDENT {

		/**
		 * 完成任务
		 */
		long INC_TASK_FINISH = 1001L;

		/**
		 * 作业提问
		 */
		long HW_STUDENT_DOUBT = 1002L;
	}

	/**
	 * 老师的激励类型
	 */
	interface TEACHER {

		/**
		 * 回答学生的作业提问
		 */
		long HW_STUDENT_DOUBT = 2001L;
	}
}
