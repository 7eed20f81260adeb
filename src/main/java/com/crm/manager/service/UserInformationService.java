package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.user.information.UserInformationSearchPageDto;
import com.crm.rely.backend.core.dto.web.information.WebInformationSearchDto;
import com.crm.rely.backend.core.entity.user.information.UserInformationAllReadEntity;
import com.crm.rely.backend.core.entity.user.information.UserInformationReadEntity;
import com.crm.rely.backend.core.entity.user.information.UserInformationSearchPageEntity;
import com.crm.rely.backend.exception.ServiceException;

/**
* @filename: UserInformationService
* @introduction: 用户消息接口
*/
public interface UserInformationService {

	/**
	 * 列表
	 * 
	 * @param entity
	 * @return
	 * @throws ServiceException
	 */
	public ResultWithPagerDto<UserInformationSearchPageDto> searchList(UserInformationSearchPageEntity entity) throws ServiceException;

	/**
	 * 查询
	 * 
	 * @param entity
	 * @return
	 * @throws ServiceException
	 */
	public BaseResultDto<WebInformationSearchDto> searchSingle(UserInformationReadEntity entity) throws ServiceException;

	/**
	 * 设置所有已读
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void allRead(UserInformationAllReadEntity entity) throws ServiceException;
}
