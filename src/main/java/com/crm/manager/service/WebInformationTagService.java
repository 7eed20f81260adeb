package com.crm.manager.service;

import com.crm.rely.backend.core.dto.web.information.tag.WebInformationTagDto;
import com.crm.rely.backend.core.entity.web.information.tag.WebInformationTagSaveEntity;
import com.crm.rely.backend.core.pojo.table.WebInformationTagTable;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
* @filename: WebInformationTagService
* @introduction: 网站消息标签接口
*/
public interface WebInformationTagService {

	/**
	 * 获取
	 * 
	 * @param id
	 * @return
	 * @throws ServiceException
	 */
	public List<WebInformationTagDto> getByInformationId(Long id) throws ServiceException;

	/**
	 * 保存
	 * 
	 * @param entityList
	 * @param activityId
	 * @throws ServiceException
	 */
	public void save(List<WebInformationTagSaveEntity> entityList, Long activityId) throws ServiceException;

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
	public List<WebInformationTagTable> getByInformationIdIn(List<Long> activityIds) throws ServiceException;
}
