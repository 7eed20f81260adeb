package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.CustomGetEmailDto;
import com.crm.rely.backend.core.dto.market.upload.email.detail.MarketUploadEmailDetailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.email.upload.MarketUploadEmailDeleteEntity;
import com.crm.rely.backend.core.entity.market.email.upload.detail.MarketUploadEmailDetailAddEntity;
import com.crm.rely.backend.core.entity.market.email.upload.detail.MarketUploadEmailDetailDeleteEntity;
import com.crm.rely.backend.core.entity.market.email.upload.detail.MarketUploadEmailDetailSearchGetEmailEntity;
import com.crm.rely.backend.core.entity.market.email.upload.detail.MarketUploadEmailDetailSearchPageEntity;
import com.crm.rely.backend.core.entity.market.email.upload.detail.MarketUploadEmailDetailUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
* @filename: MarketUploadEmailDetailService
* @introduction: 邮箱上传详细接口
*/
public interface MarketUploadEmailDetailService {

	/**
	 * 添加
	 * 
	 * @param entityList
	 * @throws ServiceException
	 */
	public void add(List<MarketUploadEmailDetailAddEntity> entityList) throws ServiceException;

	/**
	 * 修改
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void update(MarketUploadEmailDetailUpdateEntity entity) throws ServiceException;

	/**
	 * 删除
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void delete(MarketUploadEmailDetailDeleteEntity entity) throws ServiceException;

	/**
	 * 删除
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void delete(MarketUploadEmailDeleteEntity entity) throws ServiceException;

    /**
	 * 获取邮箱列表
	 * 
	 * @param entity
	 * @return
	 * @throws Exception
	 */
	public List<CustomGetEmailDto> getEmailList(MarketUploadEmailDetailSearchGetEmailEntity entity) throws Exception;

	/**
	 * 分页列表
	 * 
	 * @param entity
	 * @return
	 * @throws Exception
	 */
	public ResultWithPagerDto<MarketUploadEmailDetailListDto> searchPageList(MarketUploadEmailDetailSearchPageEntity entity) throws Exception;

	/**
	 * 单条查询
	 * 
	 * @param entity
	 * @return
	 * @throws Exception
	 */
	public MarketUploadEmailDetailListDto searchSingle(SingleLongEntity entity) throws Exception;
}
