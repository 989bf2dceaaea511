/*
 * One call returning a student coupon count as a String, per user and subject.
 */
package cn.fenvilin.leke.remote.service.pay;

public interface IStudentCouponRemoteService {
		
	public String StudentCouponCount(Long userId,Long subjectId);
}
