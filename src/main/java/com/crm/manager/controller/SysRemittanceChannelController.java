/*
 * Exposes POST endpoints under /remittance/channel for managing remittance channels and
 * per-customer remittance tick values. All but one forward their arguments to
 * SysRemittanceChannelFeignService and return its result unchanged. The icon upload is the only
 * local logic. It checks the path segment, validates the file and stores it under
 * /channel/remittance through CommonService, then returns the stored path. The CRUD bodies are
 * bean-validated, but the two tick endpoints accept their bodies without @Validated. Four
 * send/code endpoints take no input and ask the remote service to send the e-mail codes for add,
 * batch update, update and delete.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CommonService;
import com.crm.manager.service.SysRemittanceChannelFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelAddEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelBatchUpdateEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelByCIdEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelDeleteEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelSearchEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelUpdateCustomByCIdEntity;
import com.crm.rely.backend.core.entity.system.remittance.SysRemittanceChannelUpdateEntity;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.validation.annotation.Validated;
import org.springframework.web.bind.annotation.PathVariable;
import org.springframework.web.bind.annotation.PostMapping;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;
import org.springframework.web.multipart.MultipartFile;

@RestController
@RequestMapping("/remittance/channel")
public class SysRemittanceChannelController {
    @Autowired
    private SysRemittanceChannelFeignService sysRemittanceChannelFeignService;
    @Autowired
    private CommonService commonService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated SysRemittanceChannelAddEntity entity) throws Exception{
        // The validated body goes straight to the remote service, and that service's result,
        // success or error, is the response.
        return sysRemittanceChannelFeignService.add(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated SysRemittanceChannelDeleteEntity entity)throws Exception{
        return sysRemittanceChannelFeignService.delete(entity);
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated SysRemittanceChannelUpdateEntity entity)throws Exception{
        return sysRemittanceChannelFeignService.update(entity);
    }

    @PostMapping("/batch/update")
    public BaseResultDto updateBatch(@RequestBody @Validated SysRemittanceChannelBatchUpdateEntity entity) throws Exception{
        // Batch change of channel settings is forwarded as one body; any per-item handling happens
        // remotely.
        return sysRemittanceChannelFeignService.updateBatch(entity);
    }

    @PostMapping("/search/list")
    public BaseResultDto searchList(@RequestBody @Validated SysRemittanceChannelSearchEntity entity)throws  Exception{
        return sysRemittanceChannelFeignService.searchList(entity);
    }

    @PostMapping("/list")
    public BaseResultDto list() throws Exception{
        // Unlike search/list, this takes no filter body.
        return sysRemittanceChannelFeignService.list();
    }

    @PostMapping("/get/code")
    public BaseResultDto getCodeList()throws Exception {
        return sysRemittanceChannelFeignService.getCodeList();
    }

    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity)throws Exception{
        return sysRemittanceChannelFeignService.single(entity);
    }

    /**
     * 出金渠道图标上传
     * @param method 新建或修改 {add、update}
     * @param file 出金渠道图标
     * @throws Exception
     */
    @PostMapping("/{method}/upload")
    public BaseResultDto upload(@PathVariable("method") String method, @RequestParam(value = "file", required = false) MultipartFile file) throws Exception {

        // Only add and update pass. Unlike the remit controller, a rejected segment here returns
        // system_error rather than not_permit. Beyond this check the segment does not change where
        // the file is stored.
        if (! "add".equals(method) && ! "update".equals(method)) {
            return BaseResultDto.error("system_error");
        }

        // Relative directory handed to uploadFile, separate from the remit channel icons under
        // /channel/remit.
        String middlePath = "/channel/remittance";

        //1.验证
        commonService.validated(file);
        //2.上传图片
        String path = commonService.uploadFile(middlePath, file);
        // The file parameter is optional, so a missing file reaches validated as null. Whatever
        // path uploadFile returns is sent back as data with the upload_success message.
        return BaseResultDto.success("upload_success", path);
    }

    /**
     * 获取客户出金渠道提点
     * @throws Exception
     */
    @PostMapping("/get/custom/remittance/tick")
    public BaseResultDto getCustomRemittanceTick(@RequestBody SysRemittanceChannelByCIdEntity entity) throws Exception{
        // The body is not annotated with @Validated, so it reaches the remote service without bean
        // validation.
        return sysRemittanceChannelFeignService.getCustomRemittanceTick(entity);
    }

    /**
     * 修改客户出金渠道提点
     * @throws Exception
     */
    @PostMapping("/update/custom/remittance/tick")
    public BaseResultDto updateCustomRemittanceTick(@RequestBody SysRemittanceChannelUpdateCustomByCIdEntity entity) throws Exception{
        // As with the read, the update body skips bean validation and is forwarded as received.
        return sysRemittanceChannelFeignService.updateCustomRemittanceTick(entity);
    }

    /**
     * 获取新增渠道时发送邮件验证码公共方法
     * @throws Exception
     */
    @PostMapping("/add/send/code")
    public BaseResultDto addChannelSendEmailCode() throws Exception {
        // No body is taken; the remote service decides what code is sent and to whom.
        return sysRemittanceChannelFeignService.addChannelSendEmailCode();
    }

    /**
     * 获取批量修改渠道状态时发送邮件验证码公共方法
     * @throws Exception
     */
    @PostMapping("/batch/update/send/code")
    public BaseResultDto updateChannelBatchSendEmailCode() throws Exception {
        // Same pattern as the add variant, for batch status changes.
        return sysRemittanceChannelFeignService.updateChannelBatchSendEmailCode();
    }

    /**
     * 获取修改渠道时发送邮件验证码公共方法
     * @throws Exception
     */
    @PostMapping("/update/send/code")
    public BaseResultDto updateChannelSendEmailCode() throws Exception {
        // Same pattern, for a single-channel update.
        return sysRemittanceChannelFeignService.updateChannelSendEmailCode();
    }

    /**
     * 获取删除渠道时发送邮件验证码公共方法
     * @throws Exception
     */
    @PostMapping("/delete/send/code")
    public BaseResultDto deleteChannelSendEmailCode() throws Exception {
        // Same pattern, for deleting a channel.
        return sysRemittanceChannelFeignService.deleteChannelSendEmailCode();
    }

}
