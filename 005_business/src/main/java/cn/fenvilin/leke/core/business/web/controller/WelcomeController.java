/*
 * Maps /welcome to the view named /common/welcome and returns that name without reading the
 * request, response or locale.
 */
package cn.fenvilin.leke.core.business.web.controller;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class WelcomeController {
	@RequestMapping("/welcome")
	public String change(HttpServletRequest request, HttpServletResponse response, String locale) {
		return "/common/welcome";
	}
}
