package com.crm.manager.service;

import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.CustomGetEmailDto;
import com.crm.rely.backend.core.dto.market.promo.code.email.MarketPromoCodeEmailListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.promo.code.email.MarketPromoCodeEmailAddEntity;
import com.crm.rely.backend.core.entity.market.promo.code.email.MarketPromoCodeEmailSearchPageEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

/**
* @filename: MarketPromoCodeEmailService
* @introduction: 优惠码邮件接口
*/
public interface MarketPromoCodeEmailService {

	/**
	 * 添加
	 * 
	 * @param entity
	 * @param userEmailList
	 * @throws ServiceException
	 */
	public void add(MarketPromoCodeEmailAddEntity entity, List<CustomGetEmailDto> userEmailList) throws ServiceException;

	/**
	 * 分页列表
	 * 
	 * @param entity
	 * @return
	 * @throws Exception
	 */
	public ResultWithPagerDto<MarketPromoCodeEmailListDto> searchPageList(MarketPromoCodeEmailSearchPageEntity entity) throws Exception;

	/**
	 * 单条查询
	 * 
	 * @param entity
	 * @return
	 * @throws Exception
	 */
	public MarketPromoCodeEmailListDto searchSingle(SingleLongEntity entity) throws Exception;
}
