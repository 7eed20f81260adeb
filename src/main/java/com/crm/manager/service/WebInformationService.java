package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.web.information.WebInformationSearchDto;
import com.crm.rely.backend.core.entity.web.information.WebInformationAddEntity;
import com.crm.rely.backend.core.entity.web.information.WebInformationDeleteEntity;
import com.crm.rely.backend.core.entity.web.information.WebInformationSearchListEntity;
import com.crm.rely.backend.core.entity.web.information.WebInformationUpdateEntity;
import com.crm.rely.backend.core.pojo.table.WebInformationTable;
import com.crm.rely.backend.exception.ServiceException;

import org.springframework.web.multipart.MultipartFile;

/**
* @filename: WebInformationService
* @introduction: 网站消息接口
*/
public interface WebInformationService {

	/**
	 * 查询
	 * 
	 * @param id
	 * @return
	 * @throws ServiceException
	 */
	public BaseResultDto<WebInformationSearchDto> searchSingle(Long id) throws ServiceException;

	/**
	 * 获取
	 * 
	 * @param id
	 * @return
	 * @throws ServiceException
	 */
	public WebInformationTable getById(Long id) throws ServiceException;

	/**
	 * 分页列表
	 * 
	 * @param entity
	 * @return
	 * @throws ServiceException
	 */
	public ResultWithPagerDto<WebInformationSearchDto> pageSearchList(WebInformationSearchListEntity entity) throws ServiceException;

	/**
	 * 添加
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void add(WebInformationAddEntity entity) throws ServiceException;

	/**
	 * 修改
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void update(WebInformationUpdateEntity entity) throws ServiceException;

	/**
	 * 删除
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void delete(WebInformationDeleteEntity entity) throws ServiceException;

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
