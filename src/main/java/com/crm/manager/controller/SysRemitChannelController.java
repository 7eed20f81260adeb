/*
 * Exposes POST endpoints under /remit/channel for managing remit channels; all but one forward
 * their arguments to SysRemitChannelFeignService and return its result unchanged. The icon upload
 * is the only endpoint that does local work. It checks the path segment, validates the file and
 * stores it through CommonService under /channel/remit, then returns the stored path. Four
 * send/code endpoints take no input and ask the remote service to send the e-mail codes for add,
 * batch update, update and delete.
 */
package com.crm.manager.controller;

import com.crm.manager.service.CommonService;
import com.crm.manager.service.SysRemitChannelFeignService;
import com.crm.rely.backend.core.dto.base.BaseResultDto;
import com.crm.rely.backend.core.entity.base.SingleLongEntity;
import com.crm.rely.backend.core.entity.custom.info.InfoEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelAddEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelBatchUpdateEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelDeleteEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelSearchEntity;
import com.crm.rely.backend.core.entity.system.remit.SysRemitChannelUpdateEntity;

import javax.servlet.http.HttpServletRequest;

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
@RequestMapping("/remit/channel")
public class SysRemitChannelController {
    @Autowired
    private SysRemitChannelFeignService sysRemitChannelFeignService;
    @Autowired
    private CommonService commonService;

    @PostMapping("/add")
    public BaseResultDto add(@RequestBody @Validated SysRemitChannelAddEntity entity) throws Exception{
        return sysRemitChannelFeignService.add(entity);
    }

    @PostMapping("/delete")
    public BaseResultDto delete(@RequestBody @Validated SysRemitChannelDeleteEntity entity, InfoEntity infoEntity)throws Exception{
        // infoEntity is bound by the framework but not passed on; only the validated body reaches
        // the remote service.
        return sysRemitChannelFeignService.delete(entity);
    }

    @PostMapping("/update")
    public BaseResultDto update(@RequestBody @Validated SysRemitChannelUpdateEntity entity, InfoEntity infoEntity, HttpServletRequest request)throws Exception{
        // Neither infoEntity nor the servlet request is used; the remote update receives the body
        // alone.
        return sysRemitChannelFeignService.update(entity);
    }

    @PostMapping("/batch/update")
    public BaseResultDto updateBatchRate(@RequestBody @Validated SysRemitChannelBatchUpdateEntity entity, InfoEntity infoEntity)throws Exception{
        // As with delete, infoEntity is ignored and only the batch body is forwarded.
        return sysRemitChannelFeignService.updateBatch(entity);
    }


    @PostMapping("/search/list")
    public BaseResultDto searchList(@RequestBody @Validated SysRemitChannelSearchEntity entity)throws Exception{
        return sysRemitChannelFeignService.searchList(entity);
    }

    @PostMapping("/list")
    public BaseResultDto list()throws Exception{
        return sysRemitChannelFeignService.list();
    }

    @PostMapping("/get/code")
    public BaseResultDto getCodeList()throws Exception {
        return sysRemitChannelFeignService.getCodeList();
    }

    @PostMapping("/search/single")
    public BaseResultDto single(@RequestBody @Validated SingleLongEntity entity)throws Exception{
        return sysRemitChannelFeignService.single(entity);
    }

    /**
     * 入金渠道图标上传
     * @param method 新建或修改 {add、update}
     * @param file 入金渠道图标
     * @throws Exception
     */
    @PostMapping("/{method}/upload")
    public BaseResultDto upload(@PathVariable("method") String method, @RequestParam(value = "file", required = false) MultipartFile file) throws Exception {

        // Only the literal segments add and update pass; for example, /remit/channel/edit/upload
        // gets the not_permit error before the file is examined. Beyond this check the segment is
        // unused, so both values store files under the same directory.
        if (! "add".equals(method) && ! "update".equals(method)) {
            return BaseResultDto.error("not_permit");
        }

        // Relative directory handed to uploadFile; the remittance controller uses
        // /channel/remittance instead.
        String middlePath = "/channel/remit";

        //1.验证
        commonService.validated(file);
        //2.上传图片
        String path = commonService.uploadFile(middlePath, file);
        // The file parameter is optional, so a request without one reaches validated with null.
        // The path returned by uploadFile becomes the response data, alongside the upload_success
        // message.
        return BaseResultDto.success("upload_success", path);
    }

    /**
     * 获取新增渠道时发送邮件验证码公共方法
     * @throws Exception
     */
    @PostMapping("/add/send/code")
    public BaseResultDto addChannelSendEmailCode() throws Exception {
        // No body is taken; the remote service decides what code is sent and to whom.
        return sysRemitChannelFeignService.addChannelSendEmailCode();
    }

    /**
     * 获取批量修改渠道状态时发送邮件验证码公共方法
     * @throws Exception
     */
    @PostMapping("/batch/update/send/code")
    public BaseResultDto updateChannelBatchSendEmailCode() throws Exception {
        // Same pattern as the add variant, but for batch status changes.
        return sysRemitChannelFeignService.updateChannelBatchSendEmailCode();
    }

    /**
     * 获取修改渠道时发送邮件验证码公共方法
     * @throws Exception
     */
    @PostMapping("/update/send/code")
    public BaseResultDto updateChannelSendEmailCode() throws Exception {
        // Same pattern, for a single-channel update.
        return sysRemitChannelFeignService.updateChannelSendEmailCode();
    }

    /**
     * 获取删除渠道时发送邮件验证码公共方法
     * @throws Exception
     */
    @PostMapping("/delete/send/code")
    public BaseResultDto deleteChannelSendEmailCode() throws Exception {
        // Same pattern, for deleting a channel.
        return sysRemitChannelFeignService.deleteChannelSendEmailCode();
    }
}
