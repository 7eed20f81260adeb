/*
 * Exposes list, single lookup, delete, approve and cancel endpoints for requite activity
 * applications under /custom/activity/requite/apply. Every handler binds the JSON body, lets
 * Spring validate it and returns the injected service's result unchanged. No checks or conversion
 * happen in the controller itself, and the calls are independent of one another.
 */
package com.crm.manager.controller;

import com.crm.manager.service.activity.CustomActivityRequiteApplyFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.base.ResultWithPagerDto;
import com.crm.rely.backend.core.dto.custom.activity.requite.CustomActivityRequiteApplyDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.activity.requite.CustomActivityRequiteApplyApproveEntity;
import com.crm.rely.backend.core.entity.custom.activity.requite.CustomActivityRequiteApplyDeleteEntity;
import com.crm.rely.backend.core.entity.custom.activity.requite.CustomActivityRequiteApplySearchEntity;

import org.apache.log4j.Logger;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping("/custom/activity/requite/apply")
public class CustomActivityRequiteApplyController {

    private static final Logger log = Logger.getLogger(CustomActivityRequiteApplyController.class);

    /**
     * Field-injected by Spring; it is the only collaborator the handlers call.
     */
    @Autowired
    private CustomActivityRequiteApplyFeignService feignService;

    /**
     * 查询列表
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/list")
    public ResultWithPagerDto<CustomActivityRequiteApplyDto> searcherList(@RequestBody @Validated CustomActivityRequiteApplySearchEntity infoEntity) throws Exception {
        // The paged result comes straight from the service, so its paging fields are whatever the
        // service fills in.
        return feignService.searcherList(infoEntity);
    }

    /**
     * 查询单条数据
     * @param singleLongEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/search/single")
    public BaseResultDto searcherSingle(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception {
        // The SingleLongEntity body is validated by Spring before the lookup is forwarded.
        return feignService.searcherSingle(singleLongEntity);
    }

    /**
     * 删除
     * @param infoEntity
     * @return
     */
    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated CustomActivityRequiteApplyDeleteEntity infoEntity) throws Exception {
        return feignService.delete(infoEntity);
    }

    /**
     * 审核
     * @param infoEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/approve")
    public BaseResultDto approve(@RequestBody @Validated CustomActivityRequiteApplyApproveEntity infoEntity) throws Exception {
        // The approval entity goes to the service without the passed-or-rejected status check the
        // other activity controllers apply, so any status that passes bean validation reaches the
        // service.
        return feignService.approve(infoEntity);
    }

    /**
     * 取消
     * @param singleLongEntity
     * @return
     * @throws Exception
     */
    @PostMapping("/cancel")
    public BaseResultDto cancel(@RequestBody @Validated SingleLongEntity singleLongEntity) throws Exception {
        // Exceptions thrown by the service propagate out of the handler to Spring's error
        // handling.
        return feignService.cancel(singleLongEntity);
    }

}
