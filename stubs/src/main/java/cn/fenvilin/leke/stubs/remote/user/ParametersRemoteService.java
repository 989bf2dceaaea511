// Stand-in for the user system's parameter service (IParametersRemoteService), over seed/parameters.json.
package cn.fenvilin.leke.stubs.remote.user;

import cn.fenvilin.leke.remote.service.user.IParametersRemoteService;
import cn.fenvilin.leke.stubs.remote.Seed;

import org.springframework.stereotype.Component;

@Component("parametersRemoteService")
public class ParametersRemoteService implements IParametersRemoteService {

	@Override
	public String getValueByCode(String code) {
		return Seed.map("parameters.json", String.class).get(code);
	}

	@Override
	public void setString(String code, String value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setInt(String code, Integer value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setLong(String code, Long value) {
		throw new UnsupportedOperationException();
	}

	@Override
	public void setObject(String code, Object value) {
		throw new UnsupportedOperationException();
	}
}
