/*
 * Renders a school logo as an HTML link around an image at the end of a JSP tag, after its body.
 * doEndTag shows a TESOL logo for TESOL access, a per-school logo named after the second-domain
 * prefix when a second domain is known, and otherwise a default logo picked by the currentSchoolId
 * request attribute. The backend attribute switches to backend image variants, and logoId becomes
 * the img id. Image URLs start from the staticServerName context init parameter. When rendering
 * fails, the default logo is written instead.
 */
package cn.fenvilin.leke.tags.school.tags;

import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.context.base.SchoolContext;
import cn.fenvilin.leke.context.base.SchoolDomainContext;
import cn.fenvilin.leke.core.cas.utils.UrlUtils;

import java.io.IOException;
import java.io.Serializable;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.jsp.JspException;
import javax.servlet.jsp.JspWriter;
import javax.servlet.jsp.tagext.TagSupport;

import org.apache.commons.lang.StringEscapeUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <p>
 * 学校二级域名LOGO
 * </p>
 * 
 */
public class SchoolSDLogoTag extends TagSupport implements Cloneable, Serializable {

	private static final long serialVersionUID = 8725828881235850455L;

	private static Logger logger = LoggerFactory.getLogger(SchoolSDLogoTag.class);

	private String logoId;
	private String secondDomain;
	private boolean backend = false;
	private static final String SERVER_NAME = "staticServerName";

	/**
	 * EVAL_BODY_INCLUDE writes the body unchanged, so the logo markup printed in doEndTag follows
	 * it.
	 */
	@Override
	public int doStartTag() throws JspException {
		return TagSupport.EVAL_BODY_INCLUDE;
	}

	@Override
	public int doEndTag() throws JspException {
		JspWriter out = pageContext.getOut();
		String serverName = pageContext.getServletContext().getInitParameter(SERVER_NAME);
		// 默认图片完整路径
		String img = "";
		// 取自请求的二级域名只用于本次，结束时清掉（标签实例会被复用）
		boolean fromRequest = !backend && StringUtils.isEmpty(secondDomain);
		try {
			// 非后台页面,从教学域获取，二级域名为空则从cas获取；只认学校登记的二级域名
			if (fromRequest) {
				// The HTML-escaped parameter is kept only when it resolves to a school id and
				// equals that school's registered second domain, ignoring case. Anything else
				// clears it, and the default logo is used.
				secondDomain = StringEscapeUtils.escapeHtml(pageContext.getRequest().getParameter("secondDomain"));
				Long schoolId = StringUtils.isEmpty(secondDomain) ? null : SchoolDomainContext.getSchoolIdBySecondDomain(secondDomain);
				if (schoolId == null || !secondDomain.equalsIgnoreCase(SchoolContext.getSchoolBySchoolId(schoolId).getSeconddomain())) {
					secondDomain = null;
				}
			}
			// 获取site属性判断
			if (UrlUtils.isAccessTesol((HttpServletRequest) pageContext.getRequest())) {
				img = getTesolImg(serverName);
			} else if (StringUtils.isNotEmpty(secondDomain)) {
				String secondDomainPrefix = null;
				// The prefix is the text after the first "/" when there is one, and otherwise the
				// text before the first ".". For example, "abc.example.com" gives "abc". A value
				// with neither character makes substring throw, and the catch below then prints
				// the default logo.
				if (secondDomain.contains("/")) {
					secondDomainPrefix = secondDomain.substring(secondDomain.indexOf("/") + 1);
				} else {
					secondDomainPrefix = secondDomain.substring(0, secondDomain.indexOf("."));
				}
				img = getImg(serverName, secondDomainPrefix);
			} else {
				img = getDefaultImg(serverName);
			}
			out.print(img);
		} catch (Exception e) {
			// This covers failures in the lookups, the HTML building and the write. If writing the
			// fallback also fails, that error is only logged.
			logger.error(e.getMessage(), e);
			try {
				out.print(getDefaultImg(serverName));
			} catch (IOException e1) {
				logger.error(e1.getMessage(), e1);
			}
		}
		// This sits after the try/catch, so the request-derived value is cleared whether rendering
		// succeeded or not.
		if (fromRequest) {
			secondDomain = null;
		}
		return TagSupport.EVAL_PAGE;
	}

	/**
	 * The image file is the prefix, plus "-backend" on backend pages, inside the cas logo folder.
	 * The onerror handler swaps in the generic logo when that file does not load.
	 */
	private String getImg(String serverName, String secondDomainPrefix) {
		String img = "";
		Long schoolId = SchoolDomainContext.getSchoolIdBySecondDomainPrefix(secondDomainPrefix);
		// An unknown prefix still renders, with data-school-id set to -1. The link goes to the
		// full second domain using the request's scheme.
		schoolId = schoolId == null ? -1L : schoolId;
		// 站点首页地址
		String redirectServerName = (pageContext.getRequest().isSecure() ? "https://" : "http://") + secondDomain;
		// 后台域名页面
		if (backend) {
			img = "<a href=\"" + redirectServerName + "\"><img src=\"" + serverName + "/images/cas/logo/"
					+ secondDomainPrefix + "-backend.png\"  " + "onerror=\"javascript:this.src='" + serverName
					+ "/images/common/header/logo-backend.png';\"  " + "id=\"" + this.logoId + "\" data-school-id=\""
					+ schoolId + "\"></a>";
		} else {
			// 前台教学域名页面
			img = "<a href=\"" + redirectServerName + "\"><img src=\"" + serverName + "/images/cas/logo/"
					+ secondDomainPrefix + ".png\" onerror=\"javascript:this.src='" + serverName
					+ "/images/common/header/logo.png';\" id=\"" + this.logoId + "\" data-school-id=\"" + schoolId
					+ "\"></a>";
		}
		return img;
	}

	private String getDefaultImg(String serverName) {
		String img = "";
		// A value of -1 picks the sclass logo linking to sclassServerName. Null or any other id
		// picks the main logo linking to lekeServerName. The null test precedes the unboxing
		// comparison.
		Long currentSchoolId = (Long) pageContext.getRequest().getAttribute("currentSchoolId");
		if (backend) {
			if (currentSchoolId != null && currentSchoolId == -1) {
				img = "<a href=\""
						+ pageContext.getServletContext().getInitParameter("sclassServerName")
						+ "\"><img src=\""
						+ serverName
						+ "/images/sclass-m/sclass-logo.png\" "
						+ "id=\""
						+ this.logoId
						+ "\" ></a>";
			} else {
				// 默认后台LOGO带跳转居教学域名
				img = "<a href=\"" + pageContext.getServletContext().getInitParameter("lekeServerName")
						+ "\"><img src=\"" + serverName + "/images/common/header/logo-backend.png\" id=\"" + this.logoId
						+ "\" ></a>";
			}

		} else {
			// 前台默认LOGO带跳转居教学域名
			if (currentSchoolId != null && currentSchoolId == -1) {
				img = "<a href=\""
						+ pageContext.getServletContext().getInitParameter("sclassServerName")
						+ "\"><img src=\""
						+ serverName
						+ "/images/sclass-m/sclass-logo.png\" "
						+ "id=\""
						+ this.logoId
						+ "\" ></a>";
			} else {
				img = "<a href=\"" + pageContext.getServletContext().getInitParameter("lekeServerName")
						+ "\"><img src=\"" + serverName + "/images/common/header/logo.png\" id=\"" + this.logoId
						+ "\"></a>";
			}
		}
		return img;
	}

	/**
	 * <p>
	 * 获取TESOL logo
	 * </p>
	 * 
	 * @param serverName
	 */
	private String getTesolImg(String serverName) {
		String redirectServerName = "http://www.school-site.example/browse/tesol.htm";
		return "<a href=\"" + redirectServerName + "\"><img src=\"" + serverName + "/images/tesol/tesol-logo.png"
				+ "\" " + "id=\"" + this.logoId + "\"></a>";
	}

	@Override
	public void release() {
		// Every attribute goes back to its default before the container reuses or discards the
		// instance.
		this.logoId = null;
		this.secondDomain = null;
		this.backend = false;
		super.release();
	}

	@Override
	public Object clone() throws CloneNotSupportedException {

		return super.clone();
	}

	public String getSecondDomain() {

		return secondDomain;
	}

	public void setSecondDomain(String secondDomain) {

		this.secondDomain = secondDomain;
	}

	public String getLogoId() {

		return logoId;
	}

	public void setLogoId(String logoId) {

		this.logoId = logoId;
	}

	public boolean isBackend() {

		return backend;
	}

	public void setBackend(boolean backend) {

		this.backend = backend;
	}

}
