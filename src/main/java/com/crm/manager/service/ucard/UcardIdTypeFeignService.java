/*
 * Declares an OpenFeign client for ID-type configuration records on the remote card service, with
 * a paged list, a batch add, a single-record update and a batch delete. A batch add posts a JSON
 * array of add entities in one request. An update sends one entity per call, so changing several
 * records takes several requests.
 */
package com.crm.manager.service.ucard;

import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.CardIdTypeConfigDto;
import com.crm.rely.backend.core.entity.base.BaseDeleteEntities;
import com.crm.rely.backend.core.entity.ucard.CardIdTypeConfigAddEntity;
import com.crm.rely.backend.core.entity.ucard.CardIdTypeConfigPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardIdTypeConfigUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.springframework.cloud.openfeign.FeignClient;
import org.springframework.web.bind.annotation.PostMapping;

/**
 * Each mapping resolves under /ucard/id/type/config/manager. For example, batchAddCardIdTypeConfig
 * posts to /ucard/id/type/config/manager/add. The client serializes the list as given, so the
 * remote service decides how an empty list or duplicate entries are handled.
 */
@FeignClient(name = "UCARD-SERVICE", path = "/ucard/id/type/config/manager")
public interface UcardIdTypeFeignService {

    /**
     * 列表展示
     *
     * @param cardIdTypeConfigPageEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/list")
    ResultWithPagerDto<CardIdTypeConfigDto> getCardIdTypeConfigList(CardIdTypeConfigPageEntity cardIdTypeConfigPageEntity)
            throws ServiceException;

    /**
     * 批量添加
     *
     * @param cardIdTypeConfigAddEntities
     * @return
     * @throws ServiceException
     */
    @PostMapping("/add")
    BaseResultDto batchAddCardIdTypeConfig(List<CardIdTypeConfigAddEntity> cardIdTypeConfigAddEntities)
            throws ServiceException;

    /**
     * 更新
     *
     * @param cardIdTypeConfigUpdateEntity
     * @return
     * @throws ServiceException
     */
    @PostMapping("/update")
    BaseResultDto updateCardIdTypeConfig(CardIdTypeConfigUpdateEntity cardIdTypeConfigUpdateEntity)
            throws ServiceException;

    /**
     * 批量删除
     *
     * @param deleteEntities
     * @return
     * @throws ServiceException
     */
    @PostMapping("/delete")
    BaseResultDto deleteCardIdTypeConfig(BaseDeleteEntities deleteEntities)
            throws ServiceException;

}
