package com.crm.manager.service;

import com.crm.rely.backend.core.dto.web.activity.login.type.WebActivityLoginTypeDto;
import com.crm.rely.backend.core.entity.web.activity.login.type.WebActivityLoginTypeSaveEntity;
import com.crm.rely.backend.core.pojo.table.WebActivityLoginTypeTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
* @filename: WebActivityLoginTypeService
* @introduction: 网站活动登录类型接口
*/
public interface WebActivityLoginTypeService {

	/**
	 * 根据活动id获取所有
	 * 
	 * @param activityId
	 * @return
	 * @throws ServiceException
	 */
	public List<WebActivityLoginTypeDto> getByActivityId(Long activityId) throws ServiceException;

    /**
	 * 存在登录类型
	 * 
	 * @param activityId
	 * @param loginType
	 * @return
	 * @throws ServiceException
	 */
    public boolean existByLoginType(Long activityId, Integer loginType) throws ServiceException;

	/**
	 * 保存
	 * 
	 * @param entityList
	 * @param activityId
	 * @throws ServiceException
	 */
	public void save(List<WebActivityLoginTypeSaveEntity> entityList, Long activityId) throws ServiceException;

	/**
	 * 删除
	 * 
	 * @param activityIds
	 * @throws ServiceException
	 */
	public void delete(List<Long> activityIds) throws ServiceException;

	/**
	 * 获取
	 * 
	 * @param activityIds
	 * @return
	 * @throws ServiceException
	 */
	public List<WebActivityLoginTypeTable> getByActivityIdIn(List<Long> activityIds) throws ServiceException;
}
