/*
 * Forwards promo code changes and reads to a remote client and turns its replies into results or
 * ServiceExceptions. Each write and the single read pass through check. check rethrows a
 * ServiceException unchanged, turns any other failure or a null reply into system_error, and
 * throws the reply's msg when its code is not 200. The page search returns the client's reply
 * without that check.
 */
package com.crm.manager.service.impl;

import com.crm.manager.service.MarketPromoCodeFeignService;
import com.crm.manager.service.MarketPromoCodeService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.market.promo.code.MarketPromoCodeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeAddEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeSearchPageEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeUpdateEntity;
import com.crm.rely.backend.core.entity.market.promo.code.MarketPromoCodeUpdateStatusEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

/**
 * Promo codes are kept by MARKETS-SERVICE; a refusal of it is thrown with its msg.
 */
@Service
public class MarketPromoCodeServiceImpl implements MarketPromoCodeService {
    @Autowired
    private MarketPromoCodeFeignService marketPromoCodeFeignService;

    @Override
    public void add(List<MarketPromoCodeAddEntity> entityList) throws ServiceException {
        // Codes go one remote call at a time. A refusal stops the loop, and codes already sent are
        // not undone here.
        for (MarketPromoCodeAddEntity entity : entityList) {
            add(entity);
        }
    }

    @Override
    public void add(MarketPromoCodeAddEntity entity) throws ServiceException {
        check(() -> marketPromoCodeFeignService.add(entity));
    }

    @Override
    public void update(MarketPromoCodeUpdateEntity entity) throws ServiceException {
        check(() -> marketPromoCodeFeignService.update(entity));
    }

    @Override
    public void updateStatus(MarketPromoCodeUpdateStatusEntity entity) throws ServiceException {
        check(() -> marketPromoCodeFeignService.status(entity));
    }

    @Override
    public ResultWithPagerDto<MarketPromoCodeListDto> searchPageList(MarketPromoCodeSearchPageEntity entity) throws Exception {
        // The reply is returned unchecked, so a non-200 reply reaches the caller as data rather
        // than as an exception.
        return marketPromoCodeFeignService.pageList(entity);
    }

    @Override
    public MarketPromoCodeListDto searchSingle(SingleLongEntity entity) throws Exception {
        // check has already thrown on a null reply or a code other than 200, so getData is read
        // only from a successful reply.
        return check(() -> marketPromoCodeFeignService.single(entity)).getData();
    }

    /**
     * Lets check accept a lambda that throws checked exceptions, which java.util.function.Supplier
     * does not allow.
     */
    private interface Call<T> {
        T call() throws Exception;
    }

    private <T extends BaseResultDto<?>> T check(Call<T> call) throws ServiceException {
        T result;
        try {
            result = call.call();
        } catch (ServiceException e) {
            // A ServiceException from the call is passed on unchanged, so its own message is kept
            // rather than replaced by system_error.
            throw e;
        } catch (Exception e) {
            throw ServiceException.exception("system_error");
        }
        // Example: a reply with code 500 and msg M throws ServiceException.exception(M).
        if (result == null || result.getCode() != 200) {
            throw ServiceException.exception(result == null ? "system_error" : result.getMsg());
        }
        return result;
    }
}
