/*
 * Handles the /mam/apply list, approve and delete requests by forwarding them to
 * MamApplyFeignService. Approval stamps the current server time and the id from
 * infoEntity.getIbInfo() onto the entity before sending it. Delete repackages the incoming id into
 * a MamApplyDeleteEntity.
 */
package com.crm.manager.controller;

import com.crm.manager.service.MamApplyFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.dto.mam.MamApplyDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.mam.MamApplyApproveEntity;
import com.crm.rely.backend.core.entity.mam.MamApplyDeleteEntity;
import com.crm.rely.backend.core.entity.mam.MamApplyListEntity;

import java.util.Date;
import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RestController;

/**
 * Mam Apply controller
 **/
@RestController
@RequestMapping("/mam/apply")
public class MamApplyController {

    @Autowired
    private MamApplyFeignService mamApplyFeignService;

    @PostMapping("/list")
    public BaseResultDto<List<MamApplyDto>> applyList(@RequestBody MamApplyListEntity mamApplyListEntity, InfoEntity infoEntity) throws Exception{
        return mamApplyFeignService.applyList(mamApplyListEntity);
    }

    @PostMapping("/approve")
    public BaseResultDto<Object> applyApprove(@RequestBody MamApplyApproveEntity mamApplyApproveEntity, InfoEntity infoEntity) throws Exception{
        // Approval time and approver are set on this server and overwrite any values sent in the
        // body, so the stored approver is always the id from infoEntity.
        mamApplyApproveEntity.setApproveTime(new Date());
        mamApplyApproveEntity.setApproveUser(infoEntity.getIbInfo().getId());
        return mamApplyFeignService.approveApply(mamApplyApproveEntity);
    }

    @PostMapping("/delete")
    public BaseResultDto<Object> deleteApply(@RequestBody SingleLongEntity entity, InfoEntity infoEntity) throws Exception{
        // Only the id is carried over from the request, and the delete entity's other fields stay
        // at their defaults.
        MamApplyDeleteEntity mamApplyDeleteEntity = new MamApplyDeleteEntity();
        mamApplyDeleteEntity.setId(entity.getId());
        return mamApplyFeignService.deleteApply(mamApplyDeleteEntity);
    }
}
