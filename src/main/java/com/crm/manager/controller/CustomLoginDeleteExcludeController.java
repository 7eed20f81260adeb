/*
 * Manages custom login delete-exclude records through add, delete, update, paged search and single
 * lookup endpoints under /custom/login/delete/exclude. Write endpoints validate the body, call the
 * injected service and reply with a plain success when no exception is thrown; the service's
 * return values are not used. Reads return the service's paged result as is, or wrap the single
 * record in a success result.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CustomLoginDeleteExcludeService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.login.CustomLoginDeleteExcludeListDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.login.delete.CustomLoginDeleteExcludeAddEntity;
import com.crm.rely.backend.core.entity.custom.login.delete.CustomLoginDeleteExcludeDeleteEntitys;
import com.crm.rely.backend.core.entity.custom.login.delete.CustomLoginDeleteExcludeSearchEntity;
import com.crm.rely.backend.core.entity.custom.login.delete.CustomLoginDeleteExcludeUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/login/delete/exclude")
public class CustomLoginDeleteExcludeController {

    /**
     * Field-injected by Spring; all five handlers depend on it.
     */
    @Autowired
    private CustomLoginDeleteExcludeService customLoginDeleteExcludeService;

    /**
     * 添加
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated CustomLoginDeleteExcludeAddEntity infoEntity) throws Exception{

        // Success means only that the service call returned without throwing.
        customLoginDeleteExcludeService.add(infoEntity);

        return BaseResultDto.success();
    }

    /**
     * 删除
     * @param infoEntitys
     * @return
     * @throws Exception
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated CustomLoginDeleteExcludeDeleteEntitys infoEntitys) throws Exception{

        // The whole CustomLoginDeleteExcludeDeleteEntitys body is handed to the service in one
        // call; a thrown exception skips the success reply.
        customLoginDeleteExcludeService.delete(infoEntitys);

        return BaseResultDto.success();
    }

    /**
     * 更新
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated CustomLoginDeleteExcludeUpdateEntity infoEntity) throws Exception{

        // Update, like add, relies on @Validated for input checks and reports failure only through
        // exceptions.
        customLoginDeleteExcludeService.update(infoEntity);

        return BaseResultDto.success();
    }

    /**
     * list
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomLoginDeleteExcludeListDto> pageList(@RequestBody CustomLoginDeleteExcludeSearchEntity infoEntity) throws Exception{

        // The search body carries no @Validated, so Spring binds it without running bean
        // validation before the service is called.
        return customLoginDeleteExcludeService.searchPageList(infoEntity);

    }

    /**
     * 查询单条
     * @param singleLongEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto searchSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception{

        // A null record from the service is still wrapped in a success result, so absence is not
        // reported as an error here.
        CustomLoginDeleteExcludeListDto singleDto = customLoginDeleteExcludeService.searchSingle(singleLongEntity);

        return BaseResultDto.success(singleDto);
    }
}
