/*
 * Checks that the request carries a ticket as its validation type requires, and for web logins
 * confirms the ticket through CAS. Types TYPE_IDENTITY, TYPE_AUTH, TYPE_LOGIN_M and TYPE_LOGIN_HD
 * need only a non-empty ticket, and any other type, such as the anonymous one, passes. A refusal
 * puts 401 into "status.code" and returns false.
 */
package cn.fenvilin.leke.cas.client.validation;

import cn.fenvilin.leke.cas.client.chain.DefaultChain;
import cn.fenvilin.leke.common.utils.StringUtils;
import cn.fenvilin.leke.core.cas.ValidationCst;
import cn.fenvilin.leke.core.cas.utils.TicketUtils;
import cn.fenvilin.leke.core.cas.validation.CasTicketValidator;
import cn.fenvilin.leke.core.cas.validation.TicketValidator;

import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

public class SessionChain extends DefaultChain
{

	@Override
	protected boolean filter(HttpServletRequest request, HttpServletResponse response,
			Map<String, Object> chainProperties) throws Exception
	{
		String ticket =  TicketUtils.getTicket(request);
		
		// Unboxing throws if no earlier step set "validate.type", so the URL classification must
		// run first.
		int type = (Integer) chainProperties.get("validate.type");
		if (type == ValidationCst.TYPE_IDENTITY || type == ValidationCst.TYPE_AUTH)
		{
			// API校验
			try
			{
				if(!StringUtils.isEmpty(ticket))
				{
					return true;
				}
				else
				{
					chainProperties.put("status.code", HttpServletResponse.SC_UNAUTHORIZED);
					return false;
				}
			}
			catch (Exception e)
			{
				chainProperties.put("status.code", HttpServletResponse.SC_UNAUTHORIZED);
				return false;
			}
		}
		else if (type == ValidationCst.TYPE_LOGIN)
		{
			boolean valid = false;
			// A fresh validator is made per request; only this branch checks the ticket against
			// CAS rather than just checking that it is present.
			TicketValidator ticketValidator = new CasTicketValidator();
			// 使用CAS校验ticket
			try
			{
				valid = ticketValidator.validate(ticket);
			}
			catch (Exception e)
			{
				// Validator failures abort the request with an exception instead of a 401, unlike
				// an invalid ticket.
				throw new IllegalArgumentException("Ticket validate error", e);
			}
			finally
			{
				ticketValidator = null;
			}
			if (!valid)
			{
				chainProperties.put("status.code", HttpServletResponse.SC_UNAUTHORIZED);
				return false;
			}
			return true;
		}
		else
		{
			try
			{
				//M、HD端要求带ticket，其余直接放行
				if ((type == ValidationCst.TYPE_LOGIN_M) || (type == ValidationCst.TYPE_LOGIN_HD))
				{
					if (!StringUtils.isEmpty(ticket))
					{
						return true;
					}
					else
					{
						chainProperties.put("status.code", HttpServletResponse.SC_UNAUTHORIZED);
						return false;
					}
				}
				else
				{
					return true;
				}

			}
			catch (Exception e)
			{
				chainProperties.put("status.code", HttpServletResponse.SC_UNAUTHORIZED);
				return false;
			}
		}
	}
}
