/*
 * Contract for storing a batch of commission configuration entries and listing them. It has no
 * Feign annotation, so calls reach whatever class implements it rather than a remote service.
 */
package com.crm.manager.service.follow;

import com.crm.rely.backend.core.dto.follow.config.FollowCommissionConfigDto;
import com.crm.rely.backend.core.entity.follow.config.FollowCommissionConfigAddEntity;

import java.util.List;

/**
 * add takes the whole list in one call, and getList returns DTOs rather than the add entities it
 * was given.
 */
public interface FollowCommissionConfigService {

	/**
	 * 添加游戏返佣配置
	 * 
	 * @param configEntityList
	 */
	void add(List<FollowCommissionConfigAddEntity> configEntityList) throws Exception;

	/**
	 * 查询游戏返佣配置
	 * 
	 * @return
	 */
	List<FollowCommissionConfigDto> getList() throws Exception;

}
