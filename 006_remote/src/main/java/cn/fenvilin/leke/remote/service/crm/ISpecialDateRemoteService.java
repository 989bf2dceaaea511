package cn.fenvilin.leke.remote.service.crm;

import java.util.List;

/**
 * Holiday entries come back as plain strings, selected by type.
 */
public interface ISpecialDateRemoteService {

	/**
	 * 节假日
	 * 
	 * @param type
	 * @return
	 */
	public List<String> queryList(Integer type);

}
