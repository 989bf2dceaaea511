/*
 * Remote contract for chat data: a ChatStatDto looked up by csId, and a student's flower count for
 * one date.
 */
package cn.fenvilin.leke.remote.service.chat;

import cn.fenvilin.leke.model.incentive.ChatStatDto;

import java.util.Date;

public interface IChatRemoteService {
	
	public ChatStatDto findChatStatDtoByCsId(Long csId);
	
	public Integer findOneDayFlower(Long stuId,Date date);

}
