package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.promo.code.MarketPromoCodeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeAddEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeSearchPageEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeUpdateEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeUpdateStatusEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
* @filename: MarketPromoCodeService
* @introduction: 优惠码接口
*/
public interface MarketPromoCodeService {

	/**
	 * 添加
	 * 
	 * @param entityList
	 * @throws ServiceException
	 */
	public void add(List<MarketPromoCodeAddEntity> entityList) throws ServiceException;

	/**
	 * 添加
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void add(MarketPromoCodeAddEntity entity) throws ServiceException;

	/**
	 * 修改
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void update(MarketPromoCodeUpdateEntity entity) throws ServiceException;

	/**
	 * 修改状态
	 * 
	 * @param entity
	 * @throws ServiceException
	 */
	public void updateStatus(MarketPromoCodeUpdateStatusEntity entity) throws ServiceException;

	/**
	 * 分页列表
	 * 
	 * @param entity
	 * @return
	 * @throws Exception
	 */
	public ResultWithPagerDto<MarketPromoCodeListDto> searchPageList(MarketPromoCodeSearchPageEntity entity) throws Exception;

	/**
	 * 单条查询
	 * 
	 * @param entity
	 * @return
	 * @throws Exception
	 */
	public MarketPromoCodeListDto searchSingle(SingleLongEntity entity) throws Exception;
}
