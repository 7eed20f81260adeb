package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.upload.email.MarketUploadEmailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.email.upload.MarketUploadEmailAddEntity;
import com.crm.rely.backend.core.entity.market.email.upload.MarketUploadEmailDeleteEntity;
import com.crm.rely.backend.core.entity.market.email.upload.MarketUploadEmailSearchPageEntity;
import com.crm.rely.backend.core.entity.market.email.upload.MarketUploadEmailUpdateNumberEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
* @filename: MarketUploadEmailService
* @introduction: 邮箱上传记录接口
*/
public interface MarketUploadEmailService {

	/**
	 * 添加
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void add(MarketUploadEmailAddEntity entity) throws ServiceException;

	/**
	 * 删除
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void delete(MarketUploadEmailDeleteEntity entity) throws ServiceException;

	/**
	 * 修改数量
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void updateNumber(MarketUploadEmailUpdateNumberEntity entity) throws ServiceException;

	/**
	 * 分页列表
	 * 
	 * @param entity
	 * @return
	 * @throws Exception
	 */
	public ResultWithPagerDto<MarketUploadEmailListDto> searchPageList(MarketUploadEmailSearchPageEntity entity) throws Exception;

	/**
	 * 列表
	 * 
	 * @param entity
	 * @return
	 * @throws Exception
	 */
	public BaseResultDto<List<MarketUploadEmailListDto>> searchList(MarketUploadEmailSearchPageEntity entity) throws Exception;

	/**
	 * 获取单条
	 * 
	 * @param entity
	 * @return
	 * @throws Exception
	 */
	public MarketUploadEmailListDto searchSingle(SingleLongEntity entity) throws Exception;
}
