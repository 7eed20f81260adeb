/*
 * Exposes create, list, update and delete endpoints for card ID type configuration under
 * /ucard/id/type/config. Each handler passes its request body straight to UcardIdTypeFeignService
 * and returns that result unchanged, with no checks or transformation here. The injected service
 * is the only state.
 */
package com.crm.manager.controller;

import com.crm.manager.service.ucard.UcardIdTypeFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.ucard.CardIdTypeConfigDto;
import com.crm.rely.backend.core.entity.base.BaseDeleteEntities;
import com.crm.rely.backend.core.entity.ucard.CardIdTypeConfigAddEntity;
import com.crm.rely.backend.core.entity.ucard.CardIdTypeConfigPageEntity;
import com.crm.rely.backend.core.entity.ucard.CardIdTypeConfigUpdateEntity;
import com.crm.rely.backend.exception.ServiceException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/ucard/id/type/config")
public class UcardIdTypeController {

    private static final Logger log = LoggerFactory.getLogger(UcardIdTypeController.class);

    @Autowired
    private UcardIdTypeFeignService ucardIdTypeFeignService;

    @PostMapping(value = "/list")
    public ResultWithPagerDto<CardIdTypeConfigDto> getCardIdTypeConfigList(@RequestBody CardIdTypeConfigPageEntity entity) throws ServiceException {
        return ucardIdTypeFeignService.getCardIdTypeConfigList(entity);
    }

    /**
     * Accepts a JSON array and forwards the whole list in a single call, so the service receives
     * every entry of the batch together.
     */
    @PostMapping(value = "/add")
    public BaseResultDto batchAddCardIdTypeConfig(@RequestBody List<CardIdTypeConfigAddEntity> entitys) throws ServiceException {
        return ucardIdTypeFeignService.batchAddCardIdTypeConfig(entitys);
    }

    /**
     * Update takes its own entity type, separate from the add entity, so the fields accepted for a
     * change can differ from those accepted at creation.
     */
    @PostMapping(value = "/update")
    public BaseResultDto updateCardIdTypeConfig(@RequestBody CardIdTypeConfigUpdateEntity entity) throws ServiceException {
        return ucardIdTypeFeignService.updateCardIdTypeConfig(entity);
    }

    /**
     * The body uses the shared BaseDeleteEntities type, the same one the card number delete
     * endpoint takes.
     */
    @PostMapping(value = "/delete")
    public BaseResultDto deleteCardIdTypeConfig(@RequestBody BaseDeleteEntities entity) throws ServiceException {
        return ucardIdTypeFeignService.deleteCardIdTypeConfig(entity);
    }
}
