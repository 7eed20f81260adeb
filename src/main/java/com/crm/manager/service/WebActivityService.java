package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.activity.WebActivitySearchDto;
import com.crm.rely.backend.core.entity.web.activity.WebActivityAddEntity;
import com.crm.rely.backend.core.entity.web.activity.WebActivityDeleteEntity;
import com.crm.rely.backend.core.entity.web.activity.WebActivitySearchListEntity;
import com.crm.rely.backend.core.entity.web.activity.WebActivityUpdateEntity;
import com.crm.rely.backend.core.pojo.table.WebActivityTable;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.web.multipart.MultipartFile;

/**
* @filename: WebActivityService
* @introduction: 网站活动接口
*/
public interface WebActivityService {

	/**
	 * 查询
	 * 
	 * @param activityId
	 * @return
	 * @throws ServiceException
	 */
	public BaseResultDto<WebActivitySearchDto> searchSingle(Long activityId) throws ServiceException;

	/**
	 * 获取
	 * 
	 * @param activityId
	 * @return
	 * @throws ServiceException
	 */
	public WebActivityTable getById(Long activityId) throws ServiceException;

	/**
	 * 分页列表
	 * 
	 * @param entity
	 * @return
	 * @throws ServiceException
	 */
	public ResultWithPagerDto<WebActivitySearchDto> pageSearchList(WebActivitySearchListEntity entity) throws ServiceException;

	/**
	 * 添加
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void add(WebActivityAddEntity entity) throws ServiceException;

	/**
	 * 修改
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void update(WebActivityUpdateEntity entity) throws ServiceException;

	/**
	 * 删除
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void delete(WebActivityDeleteEntity entity) throws ServiceException;

	/**
	 * 验证文件
	 * 
	 * @param file
	 * @throws ServiceException
	 */
	public void validated(MultipartFile file) throws ServiceException;

	/**
	 * 上传文件
	 * 
	 * @param file
	 * @return
	 * @throws Exception
	 */
	public String uploadFile(MultipartFile file) throws Exception;
}
