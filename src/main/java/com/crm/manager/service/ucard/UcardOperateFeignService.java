/*
 * Declares an OpenFeign client that reads card operation records from the remote card service,
 * either one page at a time or as a plain list for export, with both calls filtered by the same
 * CardOperatePageEntity.
 */
package com.crm.manager.service.ucard;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.CardOperateDto;
import com.crm.rely.backend.core.entity.ucard.CardOperatePageEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * queryOperatePageList posts to /ucard/operate/manager/page and returns a pager wrapper.
 * cardOperateRecordExport posts to /ucard/operate/manager/record/export and returns a
 * BaseResultDto wrapping a List<CardOperateDto>, with no pager.
 */
@FeignClient(name = "UCARD-SERVICE", path = "/ucard/operate/manager")
public interface UcardOperateFeignService {

    /**
     * 获取卡操作列表
     *
     * @param cardNumberPageEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/page")
    ResultWithPagerDto<CardOperateDto> queryOperatePageList(CardOperatePageEntity cardNumberPageEntity)
            throws ServiceException;

    /**
     * 卡记录导出
     *
     * @param cardNumberPageEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/record/export")
    BaseResultDto<List<CardOperateDto>> cardOperateRecordExport(CardOperatePageEntity cardNumberPageEntity)
            throws ServiceException;

}
