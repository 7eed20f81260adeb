package com.crm.manager.service;

import com.crm.rely.backend.core.dto.web.activity.tag.WebActivityTagDto;
import com.crm.rely.backend.core.entity.web.activity.tag.WebActivityTagSaveEntity;
import com.crm.rely.backend.core.pojo.table.WebActivityTagTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
* @filename: WebActivityTagService
* @introduction: 网站活动标签接口
*/
public interface WebActivityTagService {

	/**
	 * 获取
	 * 
	 * @param activityId
	 * @return
	 * @throws ServiceException
	 */
	public List<WebActivityTagDto> getByActivityId(Long activityId) throws ServiceException;

	/**
	 * 保存
	 * 
	 * @param entityList
	 * @param activityId
	 * @throws ServiceException
	 */
	public void save(List<WebActivityTagSaveEntity> entityList, Long activityId) throws ServiceException;

	/**
	 * 删除
	 * 
	 * @param activityIds
	 * @throws ServiceException
	 */
	public void delete(List<Long> activityIds) throws ServiceException;

	/**
	 * 列表
	 * 
	 * @param activityIds
	 * @return
	 * @throws ServiceException
	 */
	public List<WebActivityTagTable> getByActivityIdIn(List<Long> activityIds) throws ServiceException;
}
